package co.lorrefen.study.trend1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays for one course plan. It records the checkout on the server (checkoutInitiated), hands the
 * payment to the payment gateway, then confirms it (checkoutCompleted) or marks it failed
 * (checkoutUpdate). The caller gets RESULT_OK with "payment" true once the server has confirmed
 * the payment, and RESULT_CANCELED otherwise.
 */
public class RazorPayActivity extends BaseActivity implements PaymentResultListener {

    /**
     * The gateway's fee, charged on top of the course price, in percent. The cart shows the
     * service fee as 0 and its total is what the user pays.
     */
    public static final int SERVICE_FEE_PERCENT = 0;

    String courseId, courseName, coursePrice, coursePackageId, promotionId, promoCode;
    float discountAmount;
    String paymentLedgerId, orderId;
    TextView statusTextView;
    ProgressBar progressBar;

    /**
     * The amount to pay for a price: the price plus SERVICE_FEE_PERCENT of it, rounded to whole
     * rupees. For example 500 gives 500 and 0 gives 0.
     */
    public static int getCoursePriceWithServiceFee(int coursePrice) {
        return coursePrice + Math.round(coursePrice * SERVICE_FEE_PERCENT / 100f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razor_pay);
        statusTextView = findViewById(R.id.statusTextView);
        progressBar = findViewById(R.id.progressBar);

        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        // The cart sends the price after any promo, as a float's text, e.g. "400.0".
        coursePrice = getIntent().getStringExtra("coursePrice");
        coursePackageId = getIntent().getStringExtra("coursePackageId");
        discountAmount = getIntent().getFloatExtra("discountAmount", 0);
        promotionId = getIntent().getStringExtra("promotionId");
        promoCode = getIntent().getStringExtra("promoCode");

        int amount = getCoursePriceWithServiceFee(Math.round(Float.parseFloat(coursePrice)));

        statusTextView.setText("Starting payment...");
        new RunApi(context).post(new UserFunction().checkoutInitiated(context, courseId, courseName, coursePrice, String.valueOf(amount),
                String.valueOf(discountAmount), promotionId, promoCode, "initiated"), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    paymentLedgerId = jsonObject.getString("paymentLedgerId");
                    orderId = jsonObject.getString("orderId");
                    openCheckout(amount);
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishPayment(false);
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                showToast(message);
                finishPayment(false);
            }
        });
    }

    /**
     * The gateway takes the amount in paise. Its key is the "razor_pay_authorization"
     * configuration value.
     */
    private void openCheckout(int amount) throws JSONException {
        ConfigurationDetail key = AppManager.getInstance(context).getConfiguration("razor_pay_authorization");
        Checkout checkout = new Checkout();
        checkout.setKeyID(key != null ? key.getValue() : "");

        JSONObject prefill = new JSONObject();
        prefill.put("email", AppManager.getInstance(context).getProfileEmail());
        prefill.put("contact", AppManager.getInstance(context).getProfileMobile());

        JSONObject options = new JSONObject();
        options.put("name", getString(R.string.app_name));
        options.put("description", courseName);
        options.put("currency", "INR");
        options.put("amount", amount * 100);
        options.put("prefill", prefill);

        statusTextView.setText("Waiting for the payment...");
        checkout.open(this, options);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        statusTextView.setText("Confirming the payment...");
        new RunApi(context).post(new UserFunction().checkoutCompleted(paymentLedgerId, orderId, paymentId, "completed", coursePackageId), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                finishPayment(true);
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                showToast(message);
                finishPayment(false);
            }
        });
    }

    @Override
    public void onPaymentError(int code, String description) {
        statusTextView.setText(description);
        new RunApi(context).post(new UserFunction().checkoutUpdate(paymentLedgerId, "failed"), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                finishPayment(false);
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                finishPayment(false);
            }
        });
    }

    private void finishPayment(boolean paid) {
        progressBar.setVisibility(View.GONE);
        if (paid) {
            Intent intent = new Intent();
            intent.putExtra("payment", true);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
