// Stand-in for the Razorpay SDK (not served by the registry): hands a payment to a gateway that declines it ("payment not available").
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    /**
     * Decides a payment and tells the listener. The app never replaces it, so every payment is
     * declined; only test code installs a gateway that pays.
     */
    public interface Gateway {
        void pay(String keyId, JSONObject options, PaymentResultListener listener);
    }

    public static final int PAYMENT_NOT_AVAILABLE = 1;

    public static Gateway gateway = new Gateway() {
        @Override
        public void pay(String keyId, JSONObject options, PaymentResultListener listener) {
            listener.onPaymentError(PAYMENT_NOT_AVAILABLE, "payment not available");
        }
    };

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * The activity must implement PaymentResultListener; the result reaches it on the main thread.
     */
    public void open(final Activity activity, final JSONObject options) {
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final String key = keyId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                gateway.pay(key, options, listener);
            }
        });
    }
}
