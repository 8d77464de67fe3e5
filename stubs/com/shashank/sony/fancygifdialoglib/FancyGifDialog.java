// Stand-in for the FancyGifDialog library (not served here): the builder's settings, which the app
// reads when it builds the dialog itself from its own layout.
package com.shashank.sony.fancygifdialoglib;

import android.app.Activity;

public class FancyGifDialog {
    public static class Builder {
        public final Activity activity;
        public String title, message, positiveText, negativeText, positiveColor, negativeColor;
        public int gifResource;
        public boolean cancelable = true;
        public FancyGifDialogListener positiveListener, negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }
    }
}
