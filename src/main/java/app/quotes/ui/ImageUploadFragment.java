/*
 * Lets a logged-in user upload an image quote with tags and a category. onCreateView creates two
 * non-cancelable progress dialogs and requests the category list through QuoteTask, with the reply
 * handled by ImageUploadCategoriesListener. It also sets imageUri from an "image" path argument,
 * and the browse button, a tap on the preview, or the picker result can replace it later. On
 * submit, the fragment checks login, network and imageUri in that order, turns the URI into a
 * File, and sends "upload_image_quote" through MessageTask, with the result handled by
 * ImageUploadResultListener.
 */
package app.quotes.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.dorraro.changing.life.bangla.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import app.quotes.MessageTask;
import app.quotes.QuoteTask;
import app.quotes.data.ApiClient;
import app.quotes.data.SessionPrefs;

public class ImageUploadFragment extends Fragment {

    /**
     * imageUri stays null until an image arrives as an argument or from the picker, and submit
     * refuses to send while it is null.
     */
    public Uri imageUri = null;
    public AppCompatButton browseButton, submitButton;
    public AppCompatEditText tagsInput;
    public ImageView imagePreview;
    /**
     * The spinner listener uses the selected position as an index into categoryIds, so categoryIds
     * must follow the same order as the spinner's entries.
     */
    public ArrayList<String> categoryNames, categoryIds;
    public String selectedCategory;
    public Spinner categorySpinner;
    public ApiClient api;
    public SessionPrefs session;
    /**
     * The launcher is registered in a field initialiser, which runs during construction, before
     * the fragment is created, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
            // A cancelled pick, or a result with no data or no URI, leaves the previous imageUri
            // and preview as they were.
            if (result.getResultCode() == Activity.RESULT_OK &&
                    result.getData() != null) {
                Intent data = result.getData();
                if (data.getData() != null) {
                    try {
                        imageUri = data.getData();
                        imagePreview.setImageURI(imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    public ProgressDialog submitDialog, uploadDialog;

    public ImageUploadFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_uploads, container, false);
        api = new ApiClient(getActivity());
        session = new SessionPrefs(getActivity());

        uploadDialog = new ProgressDialog(getActivity());
        uploadDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        uploadDialog.setCancelable(false);
        submitDialog = new ProgressDialog(getActivity());
        submitDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        submitDialog.setCancelable(false);

        browseButton = rootView.findViewById(R.id.button_upload_wall_browse);
        submitButton = rootView.findViewById(R.id.button_upload_wall_submit);
        tagsInput = rootView.findViewById(R.id.et_upload_tags);
        imagePreview = rootView.findViewById(R.id.iv_upload_wall_submit);
        categoryNames = new ArrayList<>();
        categoryIds = new ArrayList<>();
        categorySpinner = rootView.findViewById(R.id.spinner_upload_wallcat);
        // An image handed in by UploadQuotes (its "image" extra, a file path) is the one to upload.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString("image") != null) {
            // The argument is a file path, so it is wrapped as a file URI. On submit it is
            // converted back to a path through api.getPathFromUri.
            File image = new File(arguments.getString("image"));
            imageUri = Uri.fromFile(image);
            // Picasso scales the image to fit the preview and crops it to fill the view.
            Picasso.get().load(image).fit().centerCrop().into(imagePreview);
        }
        if (api.isNetworkAvailable()) {
            // The category list is requested with page 0 and no file. Without a connection it is
            // never requested, and the spinner stays empty.
            new QuoteTask(new ImageUploadCategoriesListener(this), api.buildRequest("get_category_users", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute(new String[0]);
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
        }

        browseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // If checkPermission returns false, the picker is not opened by this click.
                if (api.checkPermission()) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    pickImageLauncher.launch(intent);
                }
            }
        });
        // Tapping the preview opens the same picker as the browse button.
        imagePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (api.checkPermission()) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    pickImageLauncher.launch(intent);
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order: without a login, the login prompt is shown and
                // neither the network nor the image is checked.
                if (!session.isLogged()) {
                    api.promptLogin();
                } else if (api.isNetworkAvailable()) {
                    if (imageUri == null) {
                        api.showToast(getResources().getString(R.string.select_wallpaper));
                        return;
                    }
                    // If the path cannot be resolved, the user is asked to pick an image again and
                    // nothing is sent.
                    File imageFile = null;
                    if (imageUri != null) {
                        try {
                            imageFile = new File(api.getPathFromUri(imageUri));
                        } catch (Exception e) {
                            e.printStackTrace();
                            api.showToast(getResources().getString(R.string.select_wallpaper));
                            return;
                        }
                    }
                    // The category is the first loaded id or the spinner choice. It is null if
                    // categories never loaded; the server then asks for one.
                    new MessageTask(new ImageUploadResultListener(ImageUploadFragment.this), api.buildRequest("upload_image_quote", 0, "", "", "", selectedCategory, "", tagsInput.getText().toString(), "", "", "", "", "", "", "", session.getUid(), "", imageFile), 1).execute(new String[0]);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
                }
            }
        });
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // The position is used to look up the id in categoryIds, so the spinner index and
                // the list index must match.
                selectedCategory = categoryIds.get(i);
            }

            // When nothing is selected, the previously selected category is kept.
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        return rootView;
    }
}
