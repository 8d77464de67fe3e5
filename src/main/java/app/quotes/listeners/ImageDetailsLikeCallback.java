/*
 * Applies the server's like or unlike answer for the quote at one page of the image details pager,
 * and only when result is "1". It sets the new liked flag and like count on both the screen's list
 * and the matching QuoteRegistry entry. The page's count is redrawn if that page is on screen. The
 * pending items are refilled and a sticky event and toast follow.
 */
package app.quotes.listeners;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsImage;

import callbacks.ActionResultListener;
import app.quotes.data.QuoteRegistry;
import events.LikeChangeEvent;
import org.greenrobot.eventbus.EventBus;

public final class ImageDetailsLikeCallback implements ActionResultListener {

    public final QuoteDetailsImage activity;
    public final int position;

    public ImageDetailsLikeCallback(QuoteDetailsImage activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onActionResult(String result, String state, String message) {
        if (!result.equals("1")) {
            return;
        }
        boolean liked;
        // registryIndex gives this quote's place in QuoteRegistry.instance.loadedItems, where the
        // same changes are written below.
        int index = QuoteDetailsImage.registryIndex(activity, this.activity.quotes.get(this.position));
        String newLikeCount;
        // A state of "1" means liked, so a likeCount of "12" becomes "13". Any other state means
        // unliked, giving "11". likeCount must parse as an int.
        if (state.equals("1")) {
            newLikeCount = String.valueOf(Integer.parseInt(this.activity.quotes.get(this.position).likeCount) + 1);
            liked = true;
        } else {
            newLikeCount = String.valueOf(Integer.parseInt(this.activity.quotes.get(this.position).likeCount) - 1);
            liked = false;
        }
        // Keep the shared registry in step with this screen's list
        QuoteRegistry.instance.loadedItems.get(index).liked = liked;
        this.activity.quotes.get(this.position).liked = liked;
        QuoteRegistry.instance.loadedItems.get(index).likeCount = newLikeCount;
        this.activity.quotes.get(this.position).likeCount = newLikeCount;
        // Only the page showing now gets its count label redrawn here.
        if (this.activity.viewPager.getCurrentItem() == this.position) {
            this.activity.setLikeCount(newLikeCount);
        }
        // pendingItems is replaced by this screen's whole list, which already holds the new
        // values.
        QuoteRegistry.instance.pendingItems.clear();
        QuoteRegistry.instance.pendingItems.addAll(this.activity.quotes);
        // Listeners receive the position, the quote id and the "image" kind; the event is sticky,
        // so the lists, stopped while this screen is on top, get it when they start again.
        EventBus.getDefault().postSticky(new LikeChangeEvent(this.position, this.activity.quotes.get(this.position).id, "image"));
        this.activity.apiClient.showToast(message);
    }
}
