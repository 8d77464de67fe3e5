/*
 * Logs the result of Mobile Ads SDK initialization. When the SDK reports completion, it writes one
 * debug line per adapter under the "MyApp" tag, giving the adapter's description and latency.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdStatusLogger implements OnInitializationCompleteListener {


    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
        // Each key is an adapter class name, so an empty status map produces no log output.
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus adapterStatus = statusMap.get(adapterClass);
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, adapterStatus.getDescription(),
                    adapterStatus.getLatency()));
        }
    }


}
