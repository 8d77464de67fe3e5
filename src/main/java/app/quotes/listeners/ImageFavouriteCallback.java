/*
 * Applies the server's favourite answer for one page of the image details pager, acting only on
 * result "1". A state of "1" marks the quote as a favourite and any other state clears it. The
 * icon is redrawn only if that page is on screen, then the message is toasted.
 */
package app.quotes.listeners;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsImage;

import callbacks.ActionResultListener;

public final class ImageFavouriteCallback implements ActionResultListener {

    public final QuoteDetailsImage activity;
    public final int position;

    public ImageFavouriteCallback(QuoteDetailsImage activity, int position) {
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
        activity.quotes.get(this.position).favorite = state.equals("1");
        if (activity.viewPager.getCurrentItem() == this.position)
            activity.setFavoriteState(activity.quotes.get(this.position).favorite);
        activity.apiClient.showToast(message);
    }
}
