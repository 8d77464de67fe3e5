/*
 * Toggles a like on a quote when its button is tapped. A user who is not logged in is sent to
 * LoginActivity, and with no network a toast is shown. Otherwise a get_text_like request runs in
 * StatusCheckTask, and an ImageQuoteLikeCallback receives the result for that position.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.quotes.StatusCheckTask;
import app.quotes.data.ApiClient;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.LoginActivity;

public final class LikeClickListener implements View.OnClickListener {
    public final ImageQuotesAdapter owner;
    public final ImageQuotesAdapter.QuoteViewHolder holder;

    public LikeClickListener(ImageQuotesAdapter adapter, ImageQuotesAdapter.QuoteViewHolder viewHolder) {
        this.owner = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        Intent loginIntent;
        if (this.owner.user.isLogged()) {
            RecyclerView.ViewHolder rvViewHolder = this.holder;
            // The position is read at tap time, so it follows rows moved since binding; a row no
            // longer in the adapter gives -1, and get then throws.
            String quotesId = this.owner.quotes.get(rvViewHolder.getAdapterPosition()).id;
            int position = rvViewHolder.getAdapterPosition();
            ApiClient helper = this.owner.helper;
            if (helper.isNetworkAvailable()) {
                String like;
                // The flag sent is the opposite of the current state: an unliked quote sends "1"
                // and a liked one sends "0".
                if (!this.owner.quotes.get(position).liked) like = "1";
                else like = "0";
                ImageQuoteLikeCallback callback = new ImageQuoteLikeCallback(this.owner, position);
                String userId = this.owner.user.getUid();
                // Arguments are positional: the quote id is third, the like flag fifth and the
                // user id sixteenth, with empty strings elsewhere and null last.
                new StatusCheckTask(callback, helper.buildRequest("get_text_like", 0, quotesId, "", like, "", "", "", "", "", "", "", "", "", "", userId, "", null)).execute(new String[0]);
            } else {
                helper.showToast(this.owner.context.getString(R.string.err_internet_not_conn));
            }
        } else {
            // The login screen is started from the adapter's context.
            loginIntent = new Intent(this.owner.context, LoginActivity.class);
            loginIntent.putExtra("from", "app");
            this.owner.context.startActivity(loginIntent);
        }
    }
}
