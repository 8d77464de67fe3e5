/*
 * Handles the exit dialog's confirm button using the home screen's interstitial manager.
 */
package app.quotes.listeners;

import android.content.DialogInterface;

import com.dorraro.changing.life.bangla.AdManager;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MainActivity;
import com.ironsource.mediationsdk.IronSource;

/** The exit dialog's "exit": shows the interstitial, whose closing finishes home; without one, home finishes now. */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager ads = activity.interstitialAdManager;
        // An ad counts as available when either the AdMob interstitial is loaded or IronSource
        // reports one ready.
        if (ads.interstitialAd != null || IronSource.isInterstitialReady()) {
            ads.showAd(activity);
        } else {
            activity.finish();
        }
    }
}
