/*
 * Bundles what the consent form callbacks need: the context, the form once it is created, and the
 * settings callback. consentForm must be set before the form finishes loading, or ConsentListener
 * won't show it.
 */
package app.quotes.data;

import android.content.Context;

import com.google.ads.consent.ConsentForm;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SettingActivity;

import callbacks.SettingsCallback;

public final class ConsentHolder {
    public final Context context;
    public ConsentForm consentForm;
    public final SettingsCallback settingsListener;

    public ConsentHolder(Context context, SettingActivity.ConsentCallback consentCallback) {
        this.context = context;
        settingsListener = consentCallback;
    }
}
