/*
 * Applies the server's like or unlike answer to the home screen's quote of the day, acting only on
 * success "1". It updates that quote's liked flag, like count and like icon, then toasts the
 * message.
 */
package app.quotes.ui;

import com.dorraro.changing.life.bangla.R;

import callbacks.ActionResultListener;

public final class QuoteOfDayLikeCallback implements ActionResultListener {
    public final HomeFragment home;
    public final int position;

    public QuoteOfDayLikeCallback(HomeFragment home) {
        this.home = home;
        // The quote of the day is read from the first item of quoteOfDayList, so position stays 0.
        this.position = 0;
    }

    @Override
    public void onActionResult(String success, String isLiked, String message) {

        if (success.equals("1")) {
            String newCount;
            // An isLiked of "1" turns a count of "4" into "5" and shows ic_like_hover. Any other
            // value gives "3" and shows ic_like. likeCount must parse as an int.
            if (isLiked.equals("1")) {
                newCount = String.valueOf(Integer.parseInt(home.quoteOfDayList.get(position).likeCount) + 1);
                home.quoteOfDayList.get(position).liked = true;
                home.likeQotdImage.setImageResource(R.drawable.ic_like_hover);
            } else {
                newCount = String.valueOf(Integer.parseInt(home.quoteOfDayList.get(position).likeCount) - 1);
                home.quoteOfDayList.get(position).liked = false;
                home.likeQotdImage.setImageResource(R.drawable.ic_like);
            }

            home.quoteOfDayList.get(position).likeCount = newCount;
            home.requestHelper.showToast(message);
        }

    }

    @Override
    public void onStart() {

    }
}
