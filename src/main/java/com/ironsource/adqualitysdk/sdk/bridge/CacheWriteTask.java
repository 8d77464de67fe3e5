/*
 * Carries a store, context, settings, two size strings and two callbacks from construction into a
 * later string callback. accept turns the incoming string into a TaskManager2 through
 * ConfigStore.dispatch. It then hands that manager and the captured values to
 * ConfigStore.executeRequest.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class CacheWriteTask implements RequestCallback {
    public final Context context;
    public final AdUnit callback;
    public final AbstractTask callback2;
    public final SettingsBase settings;
    public final ConfigStore store;
    public final String sizeLabel;
    public final String sizeTag;

    public CacheWriteTask(ConfigStore configStore, Context context, SettingsBase settingsBase, String str, String str2, AdUnit adUnit, AbstractTask abstractTask) {
        this.store = configStore;
        this.context = context;
        this.settings = settingsBase;
        this.sizeTag = str;
        this.sizeLabel = str2;
        this.callback = adUnit;
        this.callback2 = abstractTask;
    }

    @Override
    public final void accept(String str) {
        // The incoming string is packed with the store, context and settings into the argument
        // array, and the current time cast to int is the last dispatch argument.
        TaskManager2 manager = (TaskManager2) ConfigStore.dispatch(new Object[]{this.store, this.context, str, settings}, 1722047485, -1722047476,
                (int) System.currentTimeMillis());
        ConfigStore store = this.store;
        Context context = this.context;
        String sizeTag = this.sizeTag;
        String sizeLabel = this.sizeLabel;
        AdUnit callback = this.callback;
        // The trailing false is passed unchanged; sizeTag, set from the constructor's first
        // string, comes before sizeLabel here.
        ConfigStore.executeRequest(context, store, settings, manager, callback, callback2, sizeTag, sizeLabel, false);
    }
}
