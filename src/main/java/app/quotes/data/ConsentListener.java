/*
 * Reacts to the Google consent form: it shows the form once loaded, logs errors, and on close
 * updates the settings screen's personalized-ads switch.
 */
package app.quotes.data;

import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SettingActivity;

public final class ConsentListener extends ConsentFormListener {
    public final ConsentHolder holder;

    public ConsentListener(ConsentHolder consentHolder) {
        holder = consentHolder;
    }

    @Override
    public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        Log.d("consentStatus_form", consentStatus.toString());
        // settingsListener must be a SettingActivity.ConsentCallback or this cast throws. The
        // switch is checked only when the status stored by ConsentInformation is PERSONALIZED,
        // read afresh rather than taken from the consentStatus argument.
        SettingActivity.ConsentCallback callback = (SettingActivity.ConsentCallback) holder.settingsListener;
        SettingActivity activity = callback.activity;
        activity.personalizedAdsSwitch.setChecked(ConsentInformation.getInstance(activity).getConsentStatus() == ConsentStatus.PERSONALIZED);
    }

    @Override
    public final void onConsentFormError(String errorDescription) {
        Log.d("errorDescription", errorDescription);
    }

    @Override
    public final void onConsentFormLoaded() {
        ConsentForm consentFormInstance = holder.consentForm;
        if (consentFormInstance != null) {
            consentFormInstance.show();
        }
    }

    @Override
    public final void onConsentFormOpened() {
    }
}
