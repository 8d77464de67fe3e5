/*
 * Background task that gets a TaskManager2 from ConfigStore.dispatch, using the store, context,
 * key and bridge it was built with. It then hands that manager to ConfigStore.startTasks, together
 * with the remaining values captured in the constructor. run reads only these final fields, so
 * each instance repeats exactly the same work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class CacheLoadTask extends AbstractTask {
    public final AdUnit sink;
    public final AbstractTask callback;
    public final BridgeBase config;
    public final String urlPath;
    public final String key;
    public final String name;
    public final Context context;
    public final ConfigStore manager;

    public CacheLoadTask(ConfigStore configStore, Context context, String str, BridgeBase bridgeBase, String str2, String str3, AdUnit adUnit, AbstractTask taskManager) {
        this.manager = configStore;
        this.context = context;
        this.key = str;
        this.config = bridgeBase;
        this.urlPath = str2;
        this.name = str3;
        this.sink = adUnit;
        this.callback = taskManager;
    }

    @Override
    public final void run() {
        // The result of dispatch is cast to TaskManager2, so a non-null result of any other type
        // throws ClassCastException here, before startTasks runs.
        TaskManager2 taskManager = (TaskManager2) ConfigStore.dispatch(new Object[]{this.manager, this.context, this.key, this.config}, 1722047485, -1722047476,
                (int) System.currentTimeMillis());
        ConfigStore configStore = this.manager;
        Context context = this.context;
        String str = this.urlPath;
        String str2 = this.name;
        AdUnit adUnit = this.sink;
        // The last argument is always true here; the new manager is passed along with the ad unit,
        // the callback, the URL path and the name.
        ConfigStore.startTasks(context, configStore, this.config, taskManager, adUnit, this.callback, str, str2, true);
    }
}
