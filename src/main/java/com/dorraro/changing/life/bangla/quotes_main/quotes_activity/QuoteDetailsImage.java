/*
 * Shows image quotes as pager pages and adds a set-as-wallpaper button. Each page is an ImageView
 * that Picasso fills from apiClient.buildImageUrl. Like and favourite send server requests through
 * StatusCheckTask and pass the page position, so their callbacks update that quote. Report, delete
 * and download use the image variants. setAsWallpaper downloads the current image off the main
 * thread into the cache, then on the UI thread puts its Uri in AppConfig.imageUri and starts
 * SetWallpaperActivity.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorraro.changing.life.bangla.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

import app.quotes.StatusCheckTask;
import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.listeners.DeleteImageDialogListener;
import app.quotes.listeners.ImageFavouriteCallback;
import app.quotes.listeners.ImageDetailsLikeCallback;
import app.quotes.listeners.ReportImageClickListener;
import models.Quote;

/** The details of image quotes (QuoteDetails), which can also be set as the wallpaper. */
public class QuoteDetailsImage extends QuoteDetails {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View wallpaper = findViewById(R.id.iv_details_wallpaper);
        wallpaper.setVisibility(View.VISIBLE);
        // The current item is read when the button is clicked, not when the listener is made, so
        // the button acts on whichever page is shown after swiping.
        wallpaper.setOnClickListener(v -> setAsWallpaper(quotes.get(viewPager.getCurrentItem())));
    }

    @Override
    public View createPage(ViewGroup container, Quote quote) {
        ImageView page = (ImageView) LayoutInflater.from(this).inflate(R.layout.layout_details_image, container, false);
        // The placeholder drawable stays in the view until Picasso has the image, and the empty
        // second argument is passed as it stands.
        Picasso.get().load(apiClient.buildImageUrl(quote.imageUrl, "")).placeholder(R.drawable.placeholder).into(page);
        return page;
    }

    @Override
    public void like(int position) {
        Quote quote = quotes.get(position);
        // Sends the opposite of the current like state: a liked quote sends "0" and an unliked one
        // "1". The callback gets the position so it updates the right quote.
        new StatusCheckTask(new ImageDetailsLikeCallback(this, position), apiClient.buildRequest("get_image_like", 0, quote.id,
                "", quote.liked ? "0" : "1", "", "", "", "", "", "", "", "", "", "", session.getUid(), "", null)).execute();
    }

    @Override
    public void favourite(int position) {
        // "image" marks the quote type for the server; the text details screen sends the same
        // request with "text" in this slot.
        new StatusCheckTask(new ImageFavouriteCallback(this, position), apiClient.buildRequest("favourite", 0,
                quotes.get(position).id, "", "", "", "image", "", "", "", "", "", "", "", "", session.getUid(), "",
                null)).execute();
    }

    @Override
    public View.OnClickListener reportListener(EditText input) {
        return new ReportImageClickListener(this, input);
    }

    @Override
    public DialogInterface.OnClickListener deleteListener() {
        return new DeleteImageDialogListener(this);
    }

    @Override
    public void download(Quote quote) {
        apiClient.shareQuote("download", quote.imageUrl, "");
    }

    /** Fetches the image into the cache and opens the wallpaper screen on it (AppConfig.imageUri). */
    public void setAsWallpaper(Quote quote) {
        // The dialog is shown before the thread starts and dismissed on the UI thread whether the
        // download succeeds or fails.
        progressDialog.show();
        new Thread(() -> {
            // One fixed file name in the cache, so each call overwrites the image the previous
            // call saved.
            File file = new File(getCacheDir(), "wallpaper.png");
            boolean saved = false;
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(ApiClient.download(apiClient.buildImageUrl(quote.imageUrl, "")));
                saved = true;
            } catch (Exception e) {
                // Any failure, network or file, leaves saved false, and the server error toast
                // appears instead of the wallpaper screen.
                e.printStackTrace();
            }
            // Copied into an effectively final local so the UI-thread lambda can read it.
            boolean done = saved;
            runOnUiThread(() -> {
                progressDialog.dismiss();
                if (done) {
                    // Set before startActivity so the value is already in place when the wallpaper
                    // screen starts.
                    AppConfig.imageUri = Uri.fromFile(file);
                    startActivity(new Intent(this, SetWallpaperActivity.class));
                } else {
                    apiClient.showToast(getString(R.string.err_server));
                }
            });
        }).start();
    }
}
