// Stand-in for OneSignal's OSSubscriptionObserver (not served here): told when the push subscription changes.
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
