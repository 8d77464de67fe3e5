package app.quotes.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the quotes server's requests and shows its answers. A request is a multipart form whose
 * fields are named in FIELDS, plus the salt and sign of a SignedToken.
 */
public final class ApiClient {
    /** The form's field names, in the order of buildRequest's arguments. */
    public static final String[] FIELDS = {"method", "page", "quote_id", "search_text", "like", "cat_id", "type",
            "tags", "quote_bg", "quote_font", "quote_font_color", "email", "password", "name", "phone", "user_id",
            "report", "image"};

    public final Context context;

    public ApiClient(Context context) {
        this.context = context;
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
            form.addFormDataPart(FIELDS[i], values[i]);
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
}
