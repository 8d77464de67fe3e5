/*
 * Applies the server's answer to a like or unlike of one image quote: it updates the quote's liked
 * flag and count, rebinds the row and shows the server's message.
 */
package adapters;

import callbacks.ActionResultListener;

public final class ImageQuoteLikeCallback implements ActionResultListener {
    public final ImageQuotesAdapter owner;
    /**
     * The position is fixed when the request was made, and it indexes owner.quotes, where null
     * entries mark ad slots.
     */
    public final int position;

    public ImageQuoteLikeCallback(ImageQuotesAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onStart() { }

    /**
     * Acts only when status is "1". If success is "1" the count rises by one, otherwise it falls by one; for
     * example "7" becomes "8" or "6".
     */
    @Override
    public final void onActionResult(String status, String success, String msg) {
        if (status.equals("1")) {
            String count;
            if (success.equals("1")) {
                // The count is a string, so it is parsed, shifted and stored back; non-numeric
                // text throws NumberFormatException.
                count=String.valueOf(Integer.parseInt(owner.quotes.get(position).likeCount) + 1);
                owner.quotes.get(position).liked = true;
                owner.quotes.get(position).likeCount = count;
            }
            else {
                count=String.valueOf(Integer.parseInt(owner.quotes.get(position).likeCount) - 1);
                owner.quotes.get(position).liked = false;
                owner.quotes.get(position).likeCount = count;
            }
            // Rebinding redraws the heart icon and the formatted count from the updated quote.
            owner.notifyItemChanged(position);
            owner.helper.showToast(msg);
        }
    }
}
