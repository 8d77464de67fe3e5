/*
 * Holds the ConfigStorage and settings JSONObject that subclasses read; both fields start null,
 * and only settings is read and written under the instance lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public class SettingsHolder {
    public ConfigStorage dataSource;
    public JSONObject settings;

    public final ConfigStorage getDataSource() {
        return this.dataSource;
    }

    public final void setDataSource(ConfigStorage dataSource) {
        this.dataSource = dataSource;
    }

    public final synchronized JSONObject getSettings() {
        return this.settings;
    }

    public synchronized void setSettings(JSONObject settings) {
        this.settings = settings;
    }
}
