/*
 * Receives the Mobile Ads initialization result passed in by MyApplication.onCreate; the empty
 * body discards the status.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteListener implements OnInitializationCompleteListener{
    @Override
    public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

    }
}
