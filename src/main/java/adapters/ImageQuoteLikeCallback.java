package adapters;

import callbacks.ActionResultListener;

public final class ImageQuoteLikeCallback implements ActionResultListener {
    public final ImageQuotesAdapter owner;
    public final int position;

    public ImageQuoteLikeCallback(ImageQuotesAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onStart() { }

    /**
     * Acts only when r is "1". If lk is "1" the count rises by one, otherwise it falls by one; for
     * example "7" becomes "8" or "6".
     */
    @Override
    public final void onActionResult(String r, String lk, String msg) {
        if (r.equals("1")) {
            String count;
            if (lk.equals("1")) {
                count=String.valueOf(Integer.parseInt(owner.quotes.get(position).likeCount) + 1);
                owner.quotes.get(position).liked = true;
                owner.quotes.get(position).likeCount = count;
            }
            else {
                count=String.valueOf(Integer.parseInt(owner.quotes.get(position).likeCount) - 1);
                owner.quotes.get(position).liked = false;
                owner.quotes.get(position).likeCount = count;
            }
            owner.notifyItemChanged(position);
            // The message is shown only after a successful result.
            owner.helper.showToast(msg);
        }
    }
}
