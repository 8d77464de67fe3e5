package com.dorraro.changing.life.saver.utils;

import android.content.DialogInterface;

/** The OK button of the status saver's "wrong folder" dialog: closes the dialog. */
public final class OkButtonListener implements DialogInterface.OnClickListener {
    public static final OkButtonListener INSTANCE = new OkButtonListener();

    private OkButtonListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
