package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Single-method callback invoked with no arguments to signal an update.
 */
public interface UpdateListener {
    void onUpdate();
}
