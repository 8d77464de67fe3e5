// Stand-in for OneSignal's OSDeviceState (not served here): the device's user (player) id, null until subscribed.
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
