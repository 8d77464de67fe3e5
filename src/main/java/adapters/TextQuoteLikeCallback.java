package adapters;

import callbacks.ActionResultListener;

public final class TextQuoteLikeCallback implements ActionResultListener {
    public final TextQuotesAdapter adapter;
    public final int position;

    public TextQuoteLikeCallback(TextQuotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onStart() { }

    /**
     * Acts only when status is "1". If success is "1" the count rises by one, otherwise it falls by one; for
     * example "12" becomes "13" or "11". The position is the one captured when the request
     * started.
     */
    @Override
    public final void onActionResult(String status, String success, String msg) {
        if (status.equals("1")) {
            String likedCount;
            if (success.equals("1")) {
                likedCount = String.valueOf(Integer.parseInt(adapter.quotes.get(position).likeCount) + 1);
                adapter.quotes.get(position).liked = true;
                adapter.quotes.get(position).likeCount = likedCount;
            } else {
                likedCount = String.valueOf(Integer.parseInt(adapter.quotes.get(position).likeCount) - 1);
                adapter.quotes.get(position).liked = false;
                adapter.quotes.get(position).likeCount = likedCount;
            }
            adapter.notifyItemChanged(position);
            // The message is shown only after a successful result.
            adapter.helper.showToast(msg);
        }
    }
}
