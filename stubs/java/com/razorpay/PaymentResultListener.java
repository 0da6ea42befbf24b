// Stand-in for the Razorpay SDK (not served by the registry): result callback of a payment, implemented by the paying activity.
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}
