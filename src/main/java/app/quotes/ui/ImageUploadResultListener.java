package app.quotes.ui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dorraro.changing.life.bangla.R;

import callbacks.ActionResultListener;

/**
 * Handles the upload response for ImageUploadFragment. On success it resets the form and shows a
 * dialog; otherwise it shows a toast. The progress dialog shown in onStart is dismissed on every
 * path except detachment.
 */
public final class ImageUploadResultListener implements ActionResultListener {
    public final ImageUploadFragment owner;

    public ImageUploadResultListener(ImageUploadFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onActionResult(String success, String isValid, String message) {
        // Once the fragment is detached, it returns before touching any view or dialog.
        if (owner.getActivity() == null) return;

        // success "1" means the server answered. isValid "1" means the upload was accepted;
        // otherwise message gives the reason.
        if (success.equals("1")) {
            if (isValid.equals("1")) {

                owner.imagePreview.setImageResource(R.drawable.placeholder_upload);
                owner.imageUri = null;
                owner.tagsInput.setText("");
                AlertDialog upDialog = new AlertDialog.Builder(owner.getActivity(), R.style.AlertDialogTheme)
                        .setTitle(owner.getString(R.string.upload_success)).setMessage(owner.getString(R.string.upload_success_message))
                        .setPositiveButton(owner.getString(R.string.ok), new DialogOkListener())
                        .create();
                upDialog.show();
            } else {
                Toast.makeText(owner.getActivity(), message, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.err_server), Toast.LENGTH_LONG).show();
        }
        owner.submitDialog.dismiss();
    }

    @Override
    public void onStart() {
        owner.submitDialog.show();
    }
}
