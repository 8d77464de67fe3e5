/*
 * Applies the server's like or unlike answer to one quote of the home screen's featured list. With
 * status "1", the quote's liked flag and like count follow result, the featured adapter is redrawn
 * and the message is toasted.
 */
package app.quotes.ui;

import callbacks.ActionResultListener;

public final class FeaturedLikeCallback implements ActionResultListener {
    public final HomeFragment host;
    public final int position;

    public FeaturedLikeCallback(HomeFragment host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onActionResult(String status, String result, String message) {
        HomeFragment host = this.host;
        // Nothing is updated or shown while host.getActivity() is null.
        if (host.getActivity() == null)
            return;

        if (status.equals("1")) {
            String voteCount;
            int position = this.position;
            // A result of "1" raises the count, so "7" becomes "8". Any other result lowers it to
            // "6". likeCount must parse as an int.
            if (result.equals("1")) {
                voteCount = String.valueOf(Integer.parseInt(host.featuredQuotes.get(position).likeCount) + 1);
                host.featuredQuotes.get(position).liked = true;
            } else {
                voteCount = String.valueOf(Integer.parseInt(host.featuredQuotes.get(position).likeCount) - 1);
                host.featuredQuotes.get(position).liked = false;
            }
            host.featuredQuotes.get(position).likeCount = voteCount;

            // The whole featured adapter is refreshed, not only this position.
            host.featuredAdapter.notifyDataSetChanged();

            host.requestHelper.showToast(message);
        }
    }
}
