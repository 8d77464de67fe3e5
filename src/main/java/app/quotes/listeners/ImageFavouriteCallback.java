package app.quotes.listeners;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsImage;

import callbacks.ActionResultListener;

/**
 * Applies a favourite toggle result to the image quote at a fixed position.
 */
public final class ImageFavouriteCallback implements ActionResultListener {

    public final QuoteDetailsImage image;
    public final int position;

    public ImageFavouriteCallback(QuoteDetailsImage image, int position) {
        this.image = image;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onActionResult(String result, String state, String message) {
        // Any result other than "1" leaves the local flag unchanged and shows no message.
        if (!result.equals("1")) {
            return;
        }
        image.quotes.get(this.position).favorite = state.equals("1");
        // The icon is redrawn only when the toggled quote is the page on screen.
        if (image.viewPager.getCurrentItem() == this.position)
            image.setFavoriteState(image.quotes.get(this.position).favorite);
        image.apiClient.showToast(message);
    }
}
