/*
 * Shows text quotes as pager pages and can turn the page on screen into a picture for download.
 * Each page is a TextView filled by TextQuotesAdapter.showText and tagged with its quote id, which
 * download uses to find that view again inside the ViewPager. Like requests go through
 * StatusCheckTask with TextDetailsLikeCallback. Favourite uses an inline listener that updates the
 * quote's flag from the server's answer. download draws the page into a bitmap, compresses it to
 * PNG, hands the bytes to apiClient.saveImage and reports the outcome by toast.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorraro.changing.life.bangla.R;

import java.io.ByteArrayOutputStream;

import adapters.TextQuotesAdapter;
import app.quotes.StatusCheckTask;
import app.quotes.listeners.DeleteTextDialogListener;
import app.quotes.listeners.ReportTextClickListener;
import app.quotes.listeners.TextDetailsLikeCallback;
import callbacks.ActionResultListener;
import models.Quote;

/** The details of text quotes (QuoteDetails): each on its colours; the download is a picture of the page. */
public class QuoteDetailsText extends QuoteDetails {

    @Override
    public View createPage(ViewGroup container, Quote quote) {
        TextView page = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_details_text, container, false);
        TextQuotesAdapter.showText(page, quote);
        // The tag links this view to its quote so download can find it later with findViewWithTag.
        page.setTag(quote.id);
        return page;
    }

    @Override
    public void like(int position) {
        Quote quote = quotes.get(position);
        // Toggles the like: a liked quote sends "0" and an unliked one sends "1".
        new StatusCheckTask(new TextDetailsLikeCallback(this, position), apiClient.buildRequest("get_text_like", 0, quote.id,
                "", quote.liked ? "0" : "1", "", "", "", "", "", "", "", "", "", "", session.getUid(), "", null)).execute();
    }

    /** As ImageFavouriteCallback does for image quotes: the server's answer sets the favourite flag. */
    @Override
    public void favourite(int position) {
        new StatusCheckTask(new ActionResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onActionResult(String status, String success, String msg) {
                // Only status "1" changes anything; any other answer leaves the flag as it was and
                // shows no toast.
                if (status.equals("1")) {
                    quotes.get(position).favorite = success.equals("1");
                    // The heart icon is redrawn only if that page is still the one on screen; the
                    // flag in quotes is updated either way.
                    if (viewPager.getCurrentItem() == position) setFavoriteState(quotes.get(position).favorite);
                    apiClient.showToast(msg);
                }
            }
        }, apiClient.buildRequest("favourite", 0, quotes.get(position).id, "", "", "", "text", "", "", "", "", "", "",
                "", "", session.getUid(), "", null)).execute();
    }

    @Override
    public View.OnClickListener reportListener(EditText input) {
        return new ReportTextClickListener(this, input);
    }

    @Override
    public DialogInterface.OnClickListener deleteListener() {
        return new DeleteTextDialogListener(this);
    }

    /** Draws the page on screen into a picture and saves it to the gallery. */
    @Override
    public void download(Quote quote) {
        View page = viewPager.findViewWithTag(quote.id);
        // createBitmap rejects zero sizes, so a page that has not been measured gives a bitmap of
        // at least one pixel instead of an exception. For example, width 0 and height 800 become 1
        // by 800.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(page.getWidth(), 1), Math.max(page.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        try {
            apiClient.saveImage(png.toByteArray());
            apiClient.showToast(getString(R.string.image_saved));
        } catch (Exception e) {
            // Any save failure shows the server error toast instead of the saved message.
            e.printStackTrace();
            apiClient.showToast(getString(R.string.err_server));
        }
    }
}
