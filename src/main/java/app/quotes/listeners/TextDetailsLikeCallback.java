package app.quotes.listeners;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsText;

import callbacks.ActionResultListener;
import app.quotes.data.QuoteRegistry;
import events.LikeChangeEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Applies a like or unlike result to one text quote, both here and in the shared registry.
 */
public final class TextDetailsLikeCallback implements ActionResultListener {

    public final int position;
    public final QuoteDetailsText activity;

    public TextDetailsLikeCallback(QuoteDetailsText activity, int position) {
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
        // The registry index is looked up from the quote before any field changes.
        int index = QuoteDetailsText.registryIndex(activity, activity.quotes.get(this.position));
        boolean liked;
        String newLikeCount;
        if (state.equals("1")) {
            // likeCount is a decimal string, so "7" becomes "8". A non-numeric value makes
            // parseInt throw.
            newLikeCount = String.valueOf(Integer.parseInt(this.activity.quotes.get(this.position).likeCount) + 1);
            liked = true;
        } else {
            // With an unlike, "7" becomes "6".
            newLikeCount = String.valueOf(Integer.parseInt(this.activity.quotes.get(this.position).likeCount) - 1);
            liked = false;
        }
        // Keep the shared registry in step with this screen's list
        QuoteRegistry.instance.loadedItems.get(index).liked = liked;
        this.activity.quotes.get(this.position).liked = liked;
        QuoteRegistry.instance.loadedItems.get(index).likeCount = newLikeCount;
        this.activity.quotes.get(this.position).likeCount = newLikeCount;
        // pendingItems is emptied and refilled with this screen's whole list.
        QuoteRegistry.instance.pendingItems.clear();
        QuoteRegistry.instance.pendingItems.addAll(this.activity.quotes);
        // Listeners receive the position, the quote id and the "text" kind; the event is sticky,
        // so the lists, stopped while this screen is on top, get it when they start again.
        EventBus.getDefault().postSticky(new LikeChangeEvent(this.position, this.activity.quotes.get(this.position).id, "text"));
        if (this.activity.viewPager.getCurrentItem() == this.position) {
            this.activity.setLikeCount(newLikeCount);
        }
        this.activity.apiClient.showToast(message);
    }
}
