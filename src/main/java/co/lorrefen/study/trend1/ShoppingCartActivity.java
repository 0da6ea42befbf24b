/*
 * Shows a checkout cart for one course or e-book and hands off to the payment screen. onCreate
 * reads the course and its price from the launching intent. When isPromoCreated is false it hides
 * the cart and opens payment at once; otherwise it loads the course image and lets the user apply
 * or remove a promo code through a dialog. The promo dialog, validatePromo and callPayment share
 * promoCode, promotionId, discountAmount and coursePrice, so whatever promo state is current when
 * Checkout is tapped is what gets forwarded. Both discount types are computed from
 * originalCoursePrice, which never changes after onCreate.
 */
package co.lorrefen.study.trend1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lorrefen.study.trend1.details.PromoDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.type.PromoType;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartActivity extends MenuActivity {
    private Context context;
    String courseName = "", courseId = "", coursePackageId, promoCode,promotionId;
    ImageView imageView, potrateImageView;
    /**
     * coursePrice is the payable amount shown as the total and sent to payment, while
     * originalCoursePrice keeps the intent price so removing a promo can restore it and a later
     * discount starts from the undiscounted price.
     */
    float coursePrice, discountAmount,originalCoursePrice;
    boolean isEbookPurchase,isPromoCreated;
    Dialog discountDialog;
    TextView valuePromoDiscount,valueTotal;
    private RelativeLayout shoppingCartView, redirectingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_shopping_cart);
        setTitle("Shopping Cart");
        showBackButton();
        context = this;
        courseId = getIntent().getStringExtra("courseId");
        coursePackageId = getIntent().getStringExtra("coursePackageId");
        courseName = getIntent().getStringExtra("courseName");
        // The coursePrice extra must be a numeric string: Float.parseFloat throws
        // NumberFormatException on other text and NullPointerException when the extra is absent.
        coursePrice = Float.parseFloat(getIntent().getStringExtra("coursePrice"));
        isEbookPurchase = getIntent().getBooleanExtra("isEbookPurchase", false);
        isPromoCreated = getIntent().getBooleanExtra("isPromoCreated", false);

        originalCoursePrice=coursePrice;
        imageView = findViewById(R.id.imageView);
        potrateImageView = findViewById(R.id.potrateImageView);
        TextView courseNameTextView = findViewById(R.id.courseName);
        TextView valueSubTotal = findViewById(R.id.valueSubTotal);
        TextView valueTex = findViewById(R.id.valueTex);
        TextView valueServiceFee = findViewById(R.id.valueServiceFee);
        valuePromoDiscount = findViewById(R.id.valuePromoDiscount);
       valueTotal = findViewById(R.id.valueTotal);
        shoppingCartView = findViewById(R.id.shoppingCartView);
        redirectingView = findViewById(R.id.redirectingView);


        courseNameTextView.setText(courseName);
        // Subtotal always shows the undiscounted price and tax and service fee are fixed at 0, so
        // the total starts equal to the subtotal.
        valueSubTotal.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + Util.getDisplayValue(coursePrice));
        valueTex.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + "0");
        valueServiceFee.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + "0");
        valueTotal.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " +Util.getDisplayValue(coursePrice));
        valuePromoDiscount.setOnClickListener(v -> {
            showPromoCodeDialog();

        });

        findViewById(R.id.cancelButton).setOnClickListener(v -> {
            finish();
        });

        // Checkout sends the current coursePrice, which is the discounted price once a promo has
        // been applied.
        findViewById(R.id.checkoutButton).setOnClickListener(v -> {
            callPayment(courseId, courseName, String.valueOf(coursePrice), coursePackageId);
        });

        // With a promo-enabled purchase the cart stays visible and the image is fetched; otherwise
        // the redirecting view replaces the cart and payment starts immediately.
        if (isPromoCreated) {
            getCourseInfo(courseId);

        } else {
            shoppingCartView.setVisibility(View.GONE);
            redirectingView.setVisibility(View.VISIBLE);
            callPayment(courseId, courseName, String.valueOf(coursePrice), coursePackageId);
        }
    }

    /**
     * Posts a course-info request for this course and the current user, takes the first entry of
     * the "courses" array and loads its image. An empty array leaves both image views untouched,
     * and a missing "courseImg" key throws a JSONException that is only logged.
     */
    private void getCourseInfo(String courseId) {
        new RunApi(context).post(new UserFunction().courseInfo(courseId, AppManager.getInstance(context).getUserId()), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject success) {
                try {
                    JSONArray courses = success.getJSONArray("courses");

                    if (courses != null && courses.length() > 0) {
                        JSONObject courseObject = (JSONObject) courses.get(0);

                        String img = courseObject.getString("courseImg");
                        // E-books use the portrait image view; courses use the wide view.
                        if (isEbookPurchase) {
                            Picasso.get().load(UserFunction.COURSE_IMAGE_HOST + img).placeholder(R.drawable.ic_list_placeholder).into(potrateImageView);
                            imageView.setVisibility(View.GONE);
                            potrateImageView.setVisibility(View.VISIBLE);
                        } else {
                            Picasso.get().load(UserFunction.COURSE_IMAGE_HOST + img).placeholder(R.drawable.ic_list_placeholder).into(imageView);
                            imageView.setVisibility(View.VISIBLE);
                            potrateImageView.setVisibility(View.GONE);
                        }

                        // getMeasuredWidth returns 0 until the container has been measured, which
                        // would set a height of 0, so the resize runs 10 ms later on the main
                        // thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isEbookPurchase) {
                                    RelativeLayout relativeLayout = findViewById(R.id.imageContainerRelativeLayout);
                                    int width = relativeLayout.getMeasuredWidth();
                                    // Height is 9/16 of the width, a 16:9 frame; for example a
                                    // width of 1080 gives 607 after the int cast drops the
                                    // fraction.
                                    int height = (int) (width * 0.5625);
                                    ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
                                    params.height = height;
                                    relativeLayout.setLayoutParams(params);
                                }
                            }
                        }, 10);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a fresh dialog on each call, and the save button's label doubles as its mode: the
     * validate label means check a new code, any other label means remove the applied one.
     */
    private void showPromoCodeDialog() {

        discountDialog = new Dialog(context, R.style.WideDialog);
        discountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        discountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        discountDialog.setContentView(R.layout.custom_promo_dialog);


        TextView custom_promo_dialog_msg = discountDialog.findViewById(R.id.custom_promo_dialog_msg);
        TextView errorMessageTextView = discountDialog.findViewById(R.id.view1);
        EditText custom_promo_dialog_textbox = discountDialog.findViewById(R.id.custom_coupon_dialog_textbox);
        Button custom_promo_dialog_saveButton = discountDialog.findViewById(R.id.custom_promo_dialog_saveButton);
        custom_promo_dialog_saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparison ignores case and uses the same string resource the button label is
                // set from, so the two stay in step.
                if (custom_promo_dialog_saveButton.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.eg_validate))) {
                    // An empty code gets a field error and no request is sent.
                    if (custom_promo_dialog_textbox.getText().toString().isEmpty()) {
                        custom_promo_dialog_textbox.setError("Promo code required.");
                        custom_promo_dialog_textbox.requestFocus();
                        return;
                    }
                    validatePromo(custom_promo_dialog_textbox.getText().toString(), errorMessageTextView);

                } else {
                    // Remove mode clears all promo state, restores the original price and switches
                    // the still-open dialog back to validate mode.
                    promoCode = null;
                    promotionId=null;
                    discountAmount=0;
                    coursePrice=originalCoursePrice;

                    custom_promo_dialog_textbox.setText("");
                    custom_promo_dialog_textbox.setEnabled(true);
                    custom_promo_dialog_saveButton.setText(context.getResources().getString(R.string.eg_validate));
                    custom_promo_dialog_msg.setText(getResources().getString(R.string.eg_promoValidateString));
                    valuePromoDiscount.setText("");
                    valueTotal.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " +Util.getDisplayValue(coursePrice));
                }
            }
        });

        discountDialog.show();

        // Mode is chosen after show: an applied promoCode is put back read-only with the remove
        // label, otherwise the field is editable for validation.
        if (ObjectUtil.notNull(promoCode)) {
            custom_promo_dialog_textbox.setText(promoCode);
            custom_promo_dialog_textbox.setEnabled(false);
            custom_promo_dialog_saveButton.setText(context.getResources().getString(R.string.eg_remove));
            custom_promo_dialog_msg.setText(getResources().getString(R.string.eg_promoRemoveString));
        }else{
            custom_promo_dialog_textbox.setEnabled(true);
            custom_promo_dialog_saveButton.setText(context.getResources().getString(R.string.eg_validate));
            custom_promo_dialog_msg.setText(getResources().getString(R.string.eg_promoValidateString));

        }
    }

    /**
     * Hides any previous error, then posts the code with the user, course and current coursePrice.
     * Validation only runs while no promo is applied, so coursePrice equals originalCoursePrice at
     * this point. The promoCode parameter shadows the field, which is why the field is set through
     * ShoppingCartActivity.this below.
     */
    private void validatePromo(String promoCode, TextView errorMessageTextView) {
        errorMessageTextView.setVisibility(View.GONE);

        errorMessageTextView.setText("");
        new RunApi(context).post(new UserFunction().validatePromo(AppManager.getInstance(context).getUserId(), courseId, promoCode, String.valueOf(coursePrice)), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject success) {
                try {

                    // The dialog closes on any successful response, including one with an unknown
                    // promo type that only shows a toast.
                    if (discountDialog != null && discountDialog.isShowing())
                        discountDialog.dismiss();

                    // A response without a "promo" object throws a JSONException, caught below
                    // after the dialog has already closed, leaving the promo state unchanged.
                    PromoDetail promoDetail = new Gson().fromJson(success.getJSONObject("promo").toString(), PromoDetail.class);
                    // promotionId is stored only when the type is fixed or percentage.
                    if (promoDetail.getPromoType() == PromoType.FIXED.getType()) {
                        promotionId=promoDetail.getId();
                        ShoppingCartActivity.this.promoCode = promoCode;
                        discountAmount=promoDetail.getPromoValue();

                        // A fixed promo subtracts its value directly; for example a price of 500
                        // with a value of 50 leaves a total of 450.
                        coursePrice= originalCoursePrice - discountAmount;
                        valuePromoDiscount.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + Util.getDisplayValue(discountAmount));
                        valueTotal.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + Util.getDisplayValue(coursePrice));
                    } else if (promoDetail.getPromoType() == PromoType.PERCENTAGE.getType()) {
                        promotionId=promoDetail.getId();
                        ShoppingCartActivity.this.promoCode = promoCode;
                        // The percentage is taken of the original price. For example, 500 *
                        // 20 / 100 = 100 off, for a total of 400.
                        discountAmount=originalCoursePrice*promoDetail.getPromoPercentage()/100;
                        coursePrice=originalCoursePrice- discountAmount;
                        valuePromoDiscount.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + Util.getDisplayValue(discountAmount));
                        valueTotal.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + Util.getDisplayValue(coursePrice));
                    } else {
                        // An unknown type leaves promoCode, promotionId and the totals as they
                        // were, so the dialog reopens in validate mode.
                        showToast("Invalid promo type or promo code");

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                errorMessageTextView.setVisibility(View.VISIBLE);

                errorMessageTextView.setText(message);
            }
        });
    }

    /**
     * Starts RazorPayActivity with request code 9999, passing the price as a string plus the
     * shared promo fields. With no promo applied, promotionId and promoCode are null and
     * discountAmount is 0.
     */
    public void callPayment(String courseId, String courseName, String coursePrice, String coursePackageId) {

        Intent intent = new Intent(this, RazorPayActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("coursePrice", coursePrice);
        intent.putExtra("coursePackageId", coursePackageId);
        intent.putExtra("discountAmount", discountAmount);
        intent.putExtra("promotionId", promotionId);
        intent.putExtra("promoCode", promoCode);
        startActivityForResult(intent, 9999);
    }

    @Override
    public void userCanceledPayment() {
        // When the cart was skipped, cancelling payment also closes this screen, since only the
        // redirecting view would remain; with a promo-enabled cart the user stays to try again.
        if (!isPromoCreated){
            finish();
        }
    }
}
