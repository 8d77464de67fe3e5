// Stand-in for IronSource LevelPlay (not served here): a banner that shows the word "Ad" once loaded.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import adstub.AdStub;

public class IronSourceBannerLayout extends FrameLayout {
    private LevelPlayBannerListener listener;
    private boolean destroyed;

    /**
     * The size argument is ignored here, and a successful load shows only a text label, where the
     * real banner renders a fetched ad at the requested size.
     */
    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    void load() {
        AdStub.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (AdStub.failLoads) {
                listener.onAdLoadFailed(new IronSourceError(
                        IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, AdStub.NO_FILL));
            } else {
                removeAllViews();
                addView(AdStub.label(getContext()));
                listener.onAdLoaded(new AdInfo());
            }
        });
    }

    void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
