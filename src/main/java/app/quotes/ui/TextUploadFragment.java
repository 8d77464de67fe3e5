package app.quotes.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.dorraro.changing.life.bangla.R;

import java.util.ArrayList;

import app.quotes.MessageTask;
import app.quotes.QuoteTask;
import app.quotes.data.ApiClient;
import app.quotes.data.SessionPrefs;

/**
 * The text page of UploadQuotes: a logged-in user writes a quote and its tags, chooses a category
 * and sends them as "upload_text_quote" (the quote in the tags field, the tags in the report field).
 */
public class TextUploadFragment extends Fragment {
    public AppCompatEditText quoteInput, tagsInput;
    public Spinner categorySpinner;
    public final ArrayList<String> categoryNames = new ArrayList<>(), categoryIds = new ArrayList<>();
    /** The first loaded category or the spinner's choice; null while no category has loaded. */
    public String selectedCategoryId;
    public ProgressDialog progressDialog;
    public ApiClient helper;
    public SessionPrefs session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_text, container, false);
        helper = new ApiClient(getActivity());
        session = new SessionPrefs(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        quoteInput = view.findViewById(R.id.et_upload_quote);
        tagsInput = view.findViewById(R.id.et_upload_text_tags);
        categorySpinner = view.findViewById(R.id.spinner_upload_textcat);
        if (helper.isNetworkAvailable()) {
            new QuoteTask(new TextUploadCategoriesListener(this), helper.buildRequest("get_category_users", 0, "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        } else {
            helper.showToast(getString(R.string.err_internet_not_conn));
        }
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                selectedCategoryId = categoryIds.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view.findViewById(R.id.button_upload_text_submit).setOnClickListener(v -> upload());
        return view;
    }

    /** As the image page: login first, then the network, then the quote itself; the server checks the category. */
    public void upload() {
        String quote = quoteInput.getText().toString().trim();
        if (!session.isLogged()) {
            helper.promptLogin();
        } else if (!helper.isNetworkAvailable()) {
            helper.showToast(getString(R.string.err_internet_not_conn));
        } else if (quote.isEmpty()) {
            helper.showToast(getString(R.string.enter_quote));
        } else {
            new MessageTask(new TextUploadResultListener(this), helper.buildRequest("upload_text_quote", 0, "", "", "",
                    selectedCategoryId, "text", quote, "", "", "", "", "", "", "", session.getUid(),
                    tagsInput.getText().toString().trim(), null), 1).execute();
        }
    }
}
