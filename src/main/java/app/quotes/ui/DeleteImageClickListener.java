/*
 * Deletes the image at a stored position of MyCollectionFragment through the content resolver when
 * a dialog button is pressed. A delete that removes exactly one row takes the item out of the
 * adapter and shows image_deleted; any other count shows error_delete. When the delete throws, the
 * position is saved on the fragment. For a RecoverableSecurityException on API 30 and up, a
 * MediaStore delete request is started under deleteRequestCode; on API 29 the exception's own
 * action is started under recoverRequestCode.
 */
package app.quotes.ui;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dorraro.changing.life.bangla.R;

import java.util.ArrayList;

public final class DeleteImageClickListener implements DialogInterface.OnClickListener {
    public final MyCollectionFragment fragment;
    public final int position;

    public DeleteImageClickListener(MyCollectionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            // delete returns the number of rows removed, and only exactly 1 counts as success, so
            // a result of 0 or more than 1 shows the error toast and leaves the list unchanged.
            if (fragment.getActivity().getContentResolver().delete(fragment.imageUris.get(position), null, null) == 1) {
                fragment.adapter.removeItem(this.position);
                FragmentActivity activity = fragment.getActivity();
                String message = fragment.getString(R.string.image_deleted);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_delete), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // This is set before either system prompt starts, and also for exceptions that end in
            // the toast.
            fragment.selectedPosition = this.position;
            // The batch delete request from MediaStore.createDeleteRequest exists from API 30, so
            // older versions fall through to the branch below.
            if (Build.VERSION.SDK_INT >= 30 && e instanceof RecoverableSecurityException) {
                try {
                    ArrayList<Uri> urisToDelete = new ArrayList<>();
                    urisToDelete.add(fragment.imageUris.get(this.position));
                    // The request holds only this one URI, so the system prompt asks about a
                    // single image.
                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(fragment.getActivity().getContentResolver(), urisToDelete);
                    this.fragment.startIntentSenderForResult(pendingIntent.getIntentSender(),
                            fragment.deleteRequestCode, null, 0, 0, 0, null);
                    // Returning here skips the API 29 branch and the error toast, even when
                    // starting the request failed.
                    return;
                } catch (IntentSender.SendIntentException sendException) {
                    sendException.printStackTrace();
                    return;
                }
            }

            // Reached only on API 29. The exception's own recovery intent is started under
            // recoverRequestCode. Other exceptions, and older versions, show the error toast.
            if (Build.VERSION.SDK_INT >= 29 && e instanceof RecoverableSecurityException) {
                try {
                    this.fragment.startIntentSenderForResult(((RecoverableSecurityException) e)
                                    .getUserAction().getActionIntent().getIntentSender(),
                            fragment.recoverRequestCode, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException sendException) {
                    sendException.printStackTrace();
                }
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_delete), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
