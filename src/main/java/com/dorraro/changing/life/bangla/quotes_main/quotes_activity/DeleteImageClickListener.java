/*
 * Deletes the image shown at the activity's current pager position once the user confirms a
 * dialog. It first tries a direct ContentResolver delete and, on success, drops that page from the
 * pager adapter. If scoped storage refuses with a RecoverableSecurityException, the handler picks
 * a path by API level. On 30 and up it launches a MediaStore delete request, and on 29 it launches
 * the exception's own recovery intent. Each path uses its own request code on the activity, so the
 * result callback can tell them apart.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dorraro.changing.life.bangla.R;

import java.util.ArrayList;

public final class DeleteImageClickListener implements DialogInterface.OnClickListener {

    public final MyCollectionDetail activity;

    public DeleteImageClickListener(MyCollectionDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {

            // The URI is looked up from currentPosition when the button is clicked, so whichever
            // page is showing at that moment is the one deleted.
            int delete = activity.getContentResolver().delete(
                    activity.imageUris.get(activity.currentPosition), null, null);

            // Only a count of exactly one means success. A count of 0, such as a row already gone,
            // or any other count shows the error toast and leaves the pager as it is.
            if (delete == 1) {
                activity.pagerAdapter.removeItem(activity.currentPosition);
                Toast.makeText(activity, activity.getResources().getString(R.string.image_deleted), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_delete), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

            if (Build.VERSION.SDK_INT >= 30 && e instanceof RecoverableSecurityException) {
                try {
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(activity.imageUris.get(activity.currentPosition));

                    // createDeleteRequest takes a collection, here holding a single URI. The
                    // system shows its own confirmation, and the outcome comes back to the
                    // activity's result callback rather than to this method.
                    PendingIntent deleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
                    activity.startIntentSenderForResult(deleteRequest.getIntentSender(),
                            activity.requestCodeDelete,
                            null, // fill in intent
                            0, // fill in flagsMask
                            0,    // fill in flagsValues
                            0     // fill in extraFlags
                    );

                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT >= 29 && e instanceof RecoverableSecurityException) {

                RecoverableSecurityException exception = (RecoverableSecurityException) e;

                try {
                    // On API 29 the prompt comes from the exception's RemoteAction. A failure to
                    // launch it is only logged, with no toast.
                    activity.startIntentSenderForResult(exception.getUserAction().getActionIntent().getIntentSender(),
                            activity.requestCodeDeleteUri,
                            null,
                            0,
                            0,
                            0);

                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }

            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_delete), Toast.LENGTH_SHORT).show();
            }

        }

    }
}
