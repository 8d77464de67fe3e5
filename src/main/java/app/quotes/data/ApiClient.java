package app.quotes.data;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.sdk.AppLovinSdk;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.LoginActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import app.quotes.callbacks.ItemActionListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds the quotes server's requests and shows its answers. A request is a multipart form whose
 * fields are named in FIELDS, plus the salt and sign of a SignedToken.
 */
public final class ApiClient implements DialogController {
    /** The form's field names, in the order of buildRequest's arguments. */
    public static final String[] FIELDS = {"method", "page", "quote_id", "search_text", "like", "cat_id", "type",
            "tags", "quote_bg", "quote_font", "quote_font_color", "email", "password", "name", "phone", "user_id",
            "report", "image"};

    public final Context context;
    /** Receives openQuote's taps; null when the screen has no list actions. */
    public final ItemActionListener itemActionListener;

    public ApiClient(Context context) {
        this(context, null);
    }

    public ApiClient(Context context, ItemActionListener itemActionListener) {
        this.context = context;
        this.itemActionListener = itemActionListener;
    }

    /** A tap on a list item: hands its position and action to the screen's listener. */
    public void openQuote(int position, String action) {
        itemActionListener.onAction(position, action);
    }

    /**
     * The request for one server method. tags carries an image quote's tags or a text quote's text;
     * userId carries the social sign-in id on login and registration; image, if not null, is sent
     * as a file.
     */
    public MultipartBody buildRequest(String method, int page, String quoteId, String search, String like,
                                      String catId, String type, String tags, String background, String font,
                                      String fontColor, String email, String password, String name, String phone,
                                      String userId, String report, File image) {
        String[] values = {method, String.valueOf(page), quoteId, search, like, catId, type, tags, background, font,
                fontColor, email, password, name, phone, userId, report};
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < values.length; i++) {
            // A value not chosen yet (null, e.g. no category) is sent empty.
            form.addFormDataPart(FIELDS[i], values[i] == null ? "" : values[i]);
        }
        JsonObject token = new Gson().toJsonTree(new SignedToken()).getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> field : token.entrySet()) {
            form.addFormDataPart(field.getKey(), field.getValue().getAsString());
        }
        if (image != null) {
            form.addFormDataPart(FIELDS[17], image.getName(), RequestBody.create(image, MediaType.parse("image/*")));
        }
        return form.build();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The server's own message (status -2), in a dialog. */
    public void showServerMessage(String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** An error with its title (e.g. unauthorised access, status -1), in a dialog. */
    public void showErrorDialog(String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Lets the window draw the status bar's background, which applyWindowTheme colours. */
    public static void setupWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** The status bar in the app's dark colour, black in night mode. */
    public void applyWindowTheme(Window window) {
        window.setStatusBarColor(isDarkMode() ? Color.BLACK : ContextCompat.getColor(context, R.color.colorPrimaryDark));
    }

    public boolean isDarkMode() {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Reading images from the gallery: true when allowed, otherwise asks for it and gives false. */
    public boolean checkPermission() {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 101);
        return false;
    }

    /** A picked image's path: its content is copied to the cache, since a content Uri has no path of its own. */
    public String getPathFromUri(Uri uri) throws Exception {
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".png");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    /** Whether notifications may be shown (always before Android 13). */
    public boolean isPermissionGranted() {
        return Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /** The notification-permission dialog's button: asks for the permission. */
    @Override
    public void onConfirm() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 102);
    }

    /** Starts the ad SDKs that the ad settings name besides AdMob (AppLovin MAX for "applovins"). */
    public void applySettings() {
        if ((AppConfig.bannerNetwork + AppConfig.interstitialNetwork + AppConfig.nativeNetwork).contains("applovins")) {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, configuration -> {
            });
        }
    }

    /** Offers the app's store page; a forced update cannot be put off. */
    public void showUpdateDialog(String message, boolean forced) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle(R.string.update_title)
                .setMessage(message).setCancelable(!forced)
                .setPositiveButton(R.string.update, (d, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))));
        if (!forced) {
            dialog.setNegativeButton(R.string.later, null);
        }
        dialog.show();
    }

    /** A count as shown: 950, 1.2K, 3.4M. */
    public String formatCount(double count) {
        if (count < 1000) {
            return String.valueOf((long) count);
        }
        String[] units = {"K", "M", "B"};
        int unit = 0;
        for (count /= 1000; count >= 1000 && unit < units.length - 1; unit++) {
            count /= 1000;
        }
        return String.format(java.util.Locale.US, "%.1f", count).replace(".0", "") + units[unit];
    }

    /** An image's URL: the server sends full URLs, which stay; a bare file name is under images/. */
    public String buildImageUrl(String name, String folder) {
        return name.contains("://") ? name : AppConfig.IMAGE_URL + name;
    }

    /** Opens the login screen, which returns here after signing in. */
    public void promptLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", "app");
        context.startActivity(intent);
    }

    /**
     * Shares a quote: its text alone when it has no image, otherwise its image (saved to the
     * gallery first) with the text. The action "download" only saves the image.
     */
    public void shareQuote(String action, String imageUrl, String text) {
        if (imageUrl.isEmpty()) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(send, context.getString(R.string.share)));
            return;
        }
        new Thread(() -> {
            Uri saved = null;
            try {
                saved = saveImage(download(imageUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Uri image = saved;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (image == null) {
                    showToast(context.getString(R.string.err_server));
                } else if (action.equals("share")) {
                    Intent send = new Intent(Intent.ACTION_SEND).setType("image/*")
                            .putExtra(Intent.EXTRA_STREAM, image).putExtra(Intent.EXTRA_TEXT, text);
                    context.startActivity(Intent.createChooser(send, context.getString(R.string.share)));
                } else {
                    showToast(context.getString(R.string.image_saved));
                }
            });
        }).start();
    }

    /** Shares an image the app keeps (a content Uri), letting the chosen app read it. */
    public void shareImage(Uri image) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, image)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)));
    }

    /** The bytes at a URL (an image on the quotes server). */
    public static byte[] download(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code() + " for " + url);
            }
            return response.body().bytes();
        }
    }

    /** Adds a PNG to the gallery, under Pictures/ and the app's name; gives its content Uri. */
    public Uri saveImage(byte[] png) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "quote_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name));
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(png);
        }
        return uri;
    }
}
