/*
 * Exercises the quote actions end to end under Robolectric, building requests with
 * ServerTasks.request or api.buildRequest and reading lists back through QuoteListTaskTest.load.
 * Result collects an ActionResultListener reply, and check runs StatusCheckTask with it;
 * inCategory looks a quote up to confirm a like changed its listed count. The upload test depends
 * on order: categories are fetched first, the upload goes to the third one, and a search by a
 * unique tag finds the quote that is then deleted.
 */
package app.quotes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.quotes.data.ApiClient;
import callbacks.CategoryListener;
import callbacks.ActionResultListener;
import models.Category;
import models.Quote;
import okhttp3.RequestBody;

import static app.quotes.QuoteListTaskTest.load;
import static app.quotes.ServerTasks.request;
import static app.quotes.ServerTasks.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Like, favourite (StatusCheckTask), report (ActionStatusTask), the category list (QuoteTask), upload (MessageTask) and delete (StatusTask). */
@RunWith(RobolectricTestRunner.class)
public class QuoteActionsTest {
    ApiClient api;

    @Before
    public void setUp() throws Exception {
        api = ServerTasks.start();
    }

    static final class Result implements ActionResultListener {
        /**
         * Starts as three nulls, so await keeps polling until onActionResult swaps in the reply
         * array.
         */
        String[] out = new String[3];

        public void onStart() {
        }

        public void onActionResult(String status, String success, String msg) {
            // Replaces the whole array in one assignment, so await never sees a status without its
            // success and msg.
            out = new String[]{status, success, msg};
        }

        String[] await() throws Exception {
            runUntil(() -> out[0] != null);
            return out;
        }
    }

    String[] check(RequestBody request) throws Exception {
        Result result = new Result();
        new StatusCheckTask(result, request).execute();
        return result.await();
    }

    /**
     * Scans page 1 of category catId's image quotes for quoteId and returns null when it is not on
     * that page.
     */
    Quote inCategory(String catId, String quoteId) throws Exception {
        for (Quote quote : load(request(api, "get_image_quotes_cat_id", 1, "", "", "", catId, "", "1")).quotes) {
            if (quote.id.equals(quoteId)) return quote;
        }
        return null;
    }

    @Test
    public void likeThenUnlike() throws Exception {
        // The third argument switches between like ("1") and unlike ("0"), and an empty last
        // argument is refused with Login required.
        assertArrayEquals(new String[]{"1", "1", "Added to likes"},
                check(request(api, "get_image_like", 0, "6", "", "1", "", "", "1")));
        // Quote 6 is looked up in category 3, where its like count should now read 1.
        Quote liked = inCategory("3", "6");
        assertTrue(liked.liked);
        assertEquals("1", liked.likeCount);
        assertArrayEquals(new String[]{"1", "0", "Removed from likes"},
                check(request(api, "get_image_like", 0, "6", "", "0", "", "", "1")));
        assertEquals("0", inCategory("3", "6").likeCount);
        assertArrayEquals(new String[]{"1", "0", "Login required"},
                check(request(api, "get_image_like", 0, "6", "", "1", "", "", "")));
    }

    @Test
    public void favouriteTogglesTheFavouriteList() throws Exception {
        // favourite takes no on/off flag: the same request adds the favourite, and sending it
        // again removes it.
        assertArrayEquals(new String[]{"1", "1", "Added to favourites"},
                check(request(api, "favourite", 0, "2", "", "", "", "image", "1")));
        QuoteListTaskTest.Page favourites = load(request(api, "get_favourite_list", 1, "", "", "", "", "image", "1"));
        // ids gives the listed quote ids in order; only quote 2 is expected here.
        assertEquals(List.of("2"), favourites.ids());
        assertTrue(favourites.quotes.get(0).favorite);
        assertArrayEquals(new String[]{"1", "0", "Removed from favourites"},
                check(request(api, "favourite", 0, "2", "", "", "", "image", "1")));
        assertEquals(0, load(request(api, "get_favourite_list", 1, "", "", "", "", "image", "1")).quotes.size());
    }

    @Test
    public void reportIsSent() throws Exception {
        Result result = new Result();
        new ActionStatusTask(result, api.buildRequest("quotes_report", 0, "4", "", "", "", "image", "", "", "", "", "",
                "", "", "", "1", "Not a quote", null)).execute();
        // await polls for the reply after execute, because the task answers asynchronously.
        assertArrayEquals(new String[]{"1", "1", "Thanks, your report was sent"}, result.await());
    }

    @Test
    public void uploadToACategoryThenDeleteOwnQuoteOnly() throws Exception {
        ArrayList<Category> categories = new ArrayList<>();
        String[] listed = new String[1];
        new QuoteTask(new CategoryListener() {
            public void onStart() {
            }

            public void onCategoriesLoaded(String status, String success, String msg, ArrayList<Category> list) {
                categories.addAll(list);
                listed[0] = status + success;
            }
        }, request(api, "get_category_users", 0, "", "", "", "", "", "")).execute();
        runUntil(() -> listed[0] != null);
        // Status and success are concatenated, so "11" means both are "1".
        assertEquals("11", listed[0]);
        assertEquals(3, categories.size());
        assertEquals("Friendship", categories.get(2).name);
        assertTrue(categories.get(2).imageUrl.endsWith("/images/cat_friends.png"));

        // A nanoTime tag makes the later search match only this run's upload.
        String tag = "sunset" + System.nanoTime();
        Result uploaded = new Result();
        new MessageTask(uploaded, api.buildRequest("upload_image_quote", 0, "", "", "", categories.get(2).id, "",
                tag, "", "", "", "", "", "", "", "1", "", new File("stubs/quotesserver/images/quote_5.png")), 1)
                .execute();
        assertArrayEquals(new String[]{"1", "1", "Quote uploaded"}, uploaded.await());
        List<Quote> found = load(request(api, "search_image_quotes", 1, "", tag, "", "", "", "1")).quotes;
        assertEquals(1, found.size());
        // quoteStatus is true on the found quote, which is the uploader's own.
        assertTrue(found.get(0).quoteStatus);

        Result notOwn = new Result();
        // Quote 1 is not the uploader's, so the delete is refused with success "0".
        new StatusTask(notOwn, request(api, "delete_quote", 0, "1", "", "", "", "image", "1"), 1).execute();
        assertArrayEquals(new String[]{"1", "0", "Only your own quotes can be deleted"}, notOwn.await());
        Result deleted = new Result();
        new StatusTask(deleted, request(api, "delete_quote", 0, found.get(0).id, "", "", "", "image", "1"), 1).execute();
        assertArrayEquals(new String[]{"1", "1", "Quote deleted"}, deleted.await());
        // Searching the same tag again shows the delete took effect: no quotes remain.
        assertEquals(0, load(request(api, "search_image_quotes", 1, "", tag, "", "", "", "1")).quotes.size());
    }
}
