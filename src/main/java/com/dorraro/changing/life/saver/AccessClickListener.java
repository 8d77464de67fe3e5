/*
 * Starts the system folder picker when its view is clicked, aimed at the statuses document URI,
 * and hands the result to the activity it was built with under REQUEST_STATUSES_FOLDER.
 */
package com.dorraro.changing.life.saver;

import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;

import com.dorraro.changing.life.wa_status_saver.Wa_MainActivity;

/**
 * The access prompt of the status saver (API 30+): opens the folder picker at WhatsApp's
 * .Statuses folder; Wa_MainActivity.onActivityResult takes the answer (request 2001).
 */
public class AccessClickListener implements View.OnClickListener {
    public static final int REQUEST_STATUSES_FOLDER = 2001;
    public static final String STATUSES_DOCUMENT =
            "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

    public final Wa_MainActivity activity;

    public AccessClickListener(Wa_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // EXTRA_INITIAL_URI only sets where the picker opens, so the tree the user finally picks
        // can differ from this one.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(STATUSES_DOCUMENT));
        activity.startActivityForResult(intent, REQUEST_STATUSES_FOLDER);
    }
}
