/*
 * Runs QuoteListTask against the local quotes server and checks what reaches its callback. load
 * gives the task a fresh Page, lets onResult fill it, and polls through runUntil until status is
 * set. The server comes from the first ServerTasks.start and is reused by later tests, so
 * noReplyGivesStatusZero has to start it again on the same port.
 */
package app.quotes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.quotes.data.ApiClient;
import callbacks.QuotesCallback;
import models.Quote;
import okhttp3.RequestBody;

import static app.quotes.ServerTasks.request;
import static app.quotes.ServerTasks.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The paged lists (QuoteListTask): by category, latest with its next page, search, and the server's statuses. */
@RunWith(RobolectricTestRunner.class)
public class QuoteListTaskTest {
    ApiClient api;

    @Before
    public void setUp() throws Exception {
        api = ServerTasks.start();
    }

    /** What the task hands its callback: status, success, msg, the quotes and the total. */
    static final class Page {
        String status, success, msg;
        ArrayList<Quote> quotes;
        int total;

        List<String> ids() {
            List<String> ids = new ArrayList<>();
            for (Quote quote : quotes) ids.add(quote.id);
            return ids;
        }
    }

    /**
     * A task that never calls back fails through runUntil's twenty-second limit with an
     * AssertionError instead of hanging the run.
     */
    static Page load(RequestBody request) throws Exception {
        Page page = new Page();
        new QuoteListTask(new QuotesCallback() {
            public void onStart() {
            }

            public void onResult(String status, String success, String msg, ArrayList<Quote> quotes, int total) {
                page.success = success;
                page.msg = msg;
                page.quotes = quotes;
                page.total = total;
                // Must stay last: load waits for status != null, so every other field has to be
                // written before it.
                page.status = status;
            }
        }, request).execute();
        runUntil(() -> page.status != null);
        return page;
    }

    @Test
    public void aCategoryPageAndTheLatestPageThenTheNextPage() throws Exception {
        // Category 2 for user 1; the expected ids also pin the server's descending order.
        Page category = load(request(api, "get_image_quotes_cat_id", 1, "", "", "", "2", "", "1"));
        assertEquals("1", category.status);
        assertEquals(List.of("4", "3"), category.ids());
        assertEquals(2, category.total);
        Quote quote = category.quotes.get(1);
        assertTrue(quote.imageUrl.endsWith("/images/quote_3.png"));
        assertEquals("200", quote.viewCount);
        assertEquals("0", quote.likeCount);

        Page first = load(request(api, "image_quotes_latest", 1, "", "", "", "", "", ""));
        Page second = load(request(api, "image_quotes_latest", 2, "", "", "", "", "", ""));
        assertEquals(5, first.quotes.size());
        // Latest pages hold five, so page two holds min(5, total - 5): a total of 12 gives 5, a
        // total of 7 gives 2.
        assertEquals(Math.min(5, first.total - 5), second.quotes.size());
        Set<String> seen = new HashSet<>(first.ids());
        seen.addAll(second.ids());
        // The set keeps the sum of both sizes only when no id appears on both pages.
        assertEquals(first.quotes.size() + second.quotes.size(), seen.size());
        // (total + 4) / 5 is the page count rounded up, so one more is past the end: total 12
        // gives 16 / 5 = 3, so page 4, which still answers status 1 with an empty list.
        Page end = load(request(api, "image_quotes_latest", 1 + (first.total + 4) / 5, "", "", "", "", "", ""));
        assertEquals("1", end.status);
        assertEquals(0, end.quotes.size());
    }

    @Test
    public void searchFindsTextQuotesWithTheirStyle() throws Exception {
        // The upper-case query still finds the lower-case text, so matching ignores case.
        Page found = load(request(api, "search_text_quotes", 1, "", "FRIEND", "", "", "", ""));
        assertEquals(List.of("9"), found.ids());
        Quote quote = found.quotes.get(0);
        assertEquals("A friend shares the road.", quote.text);
        assertEquals("#1E88E5", quote.background);
        assertEquals("#FFFFFF", quote.fontColor);
        assertEquals(0, load(request(api, "search_image_quotes", 1, "", "no such words", "", "", "", "")).quotes.size());
    }

    @Test
    public void anUnknownUserGetsTheServersMessageAsMinusTwo() throws Exception {
        Page page = load(request(api, "get_favourite_list", 1, "", "", "", "", "image", "999"));
        assertEquals("1", page.status);
        assertEquals("-2", page.success);
        assertEquals("This account no longer exists", page.msg);
        assertEquals(0, page.quotes.size());
    }

    @Test
    public void noReplyGivesStatusZero() throws Exception {
        // The port is kept so the restarted server answers where AppConfig.SERVER_URL still points
        // for later tests.
        int port = ServerTasks.server.port();
        ServerTasks.server.stop();
        try {
            Page page = load(request(api, "image_quotes_latest", 1, "", "", "", "", "", ""));
            // Without a reply, status and success are 0 and total is -1, which tells a failure
            // apart from an empty page with status 1.
            assertEquals("0", page.status);
            assertEquals("0", page.success);
            assertEquals(0, page.quotes.size());
            assertEquals(-1, page.total);
        } finally {
            ServerTasks.server.start(port);
        }
    }
}
