// Stand-in for OneSignal (not served by the registry): the push state of this device.
package com.onesignal;

public class OSDeviceState {

    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public boolean isSubscribed() {
        return userId != null;
    }

    public String getUserId() {
        return userId;
    }
}
