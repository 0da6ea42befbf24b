// Stand-in for OneSignal (not served by the registry): push service that reports this device as not subscribed.
package com.onesignal;

public class OneSignal {

    /**
     * Push subscription id of this device; null means not subscribed. Only test code sets it.
     */
    public static String subscriptionId = null;

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(subscriptionId);
    }
}
