/*
 * Shows a course's price plans in a dialog and routes the chosen plan either to free enrolment or
 * to the shopping cart, and also handles the payment result that comes back to the activity.
 * showCourseInfo opens a shimmer placeholder, fetches the course and its plans, then swaps in the
 * real layout with one row per plan. The three protected fields hold the selected plan's price,
 * package id and display name; plan taps overwrite them, and the buy button, enroll and the
 * enrolment message read them later. updateButtonText keeps the button label in step with the
 * selected price.
 */
package co.lorrefen.study.trend1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasePaymentActivity extends BaseActivity {
    /**
     * Price of the currently selected plan as a string; "0" marks a free plan, and enroll parses
     * it as an int.
     */
    protected String coursePrice;
    /**
     * Package id of the selected plan, sent to the cart or to the enrol call.
     */
    protected String coursePackageId;
    /**
     * Display name of the selected plan, used in the enrolment success message.
     */
    protected String packageDisplayName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes every argument as an Intent extra under a key matching its parameter name, then
     * starts the cart screen.
     */
    public void callShoppingBag(String courseId, String courseName, String coursePrice, String coursePackageId, boolean isEbookPurchase,
                                boolean isPromoCreated) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("coursePrice", coursePrice);
        intent.putExtra("coursePackageId", coursePackageId);
        intent.putExtra("isEbookPurchase", isEbookPurchase);
        intent.putExtra("isPromoCreated", isPromoCreated);
        startActivity(intent);
    }

    public void showCourseInfo(String courseId) {
        showCourseInfo(courseId, false);
    }

    /**
     * The dialog opens first with a shimmer layout, so the user sees a placeholder while the
     * course request runs; the success callback later replaces that layout with the real one.
     */
    public void showCourseInfo(String courseId, final boolean isEbookPurchase) {

        Dialog d = new Dialog(context, R.style.WideDialog);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        d.setContentView(isEbookPurchase ? R.layout.dialog_buy_ebook_course_shimmer : R.layout.dialog_buy_course_shimmer);
        final Dialog dialog = d;
        dialog.show();

        final ShimmerFrameLayout shimmer_sliding_view_container = dialog.findViewById(R.id.shimmer_sliding_view_container);
        shimmer_sliding_view_container.startShimmer();

        new RunApi(context).post(new UserFunction().courseInfo(courseId, AppManager.getInstance(context).getUserId()), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONArray v = jsonObject.getJSONArray("courses");
                    // An empty course list leaves the shimmer layout showing and skips the rest.
                    if (v == null || v.length() <= 0) return;
                    // Replaces the shimmer content, so every view lookup below must come after
                    // this call.
                    dialog.setContentView(isEbookPurchase ? R.layout.dialog_buy_ebook_course : R.layout.dialog_buy_course);
                    final ImageView imageView = dialog.findViewById(R.id.imageView);
                    final TextView tvTitle = dialog.findViewById(R.id.courseName);
                    final TextView tvPrice = dialog.findViewById(R.id.courseAmount);
                    final TextView bReadMore = dialog.findViewById(R.id.readMoreButton);
                    final Button buyButton = dialog.findViewById(R.id.buyButton);

                    final TableLayout tableLayout = dialog.findViewById(R.id.table);
                    // Clears the plan table so only rows built from this response are shown.
                    tableLayout.removeAllViews();

                    JSONObject course = (JSONObject) v.get(0);
                    final String courseName = course.getString("courseName");
                    final String courseImg = course.getString("courseImg");
                    // The course price is shown first but is overwritten by the last plan's amount
                    // whenever at least one plan exists.
                    coursePrice = course.getString("coursePrice");
                    String courseDetail = course.getString("courseDetail");
                    final boolean isPromoCreated = course.getBoolean("isPromoCreated");

                    Picasso.get().load(UserFunction.COURSE_IMAGE_HOST + courseImg).placeholder(R.drawable.ic_list_placeholder).into(imageView);
                    bReadMore.setVisibility(View.GONE);
                    tvTitle.setText(courseName);

                    tvPrice.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + coursePrice);

                    String plans = jsonObject.getJSONArray("plans").toString();
                    // Gson maps the plans JSON array onto PlanDetail objects; with no plans the
                    // table stays empty and the course price stays selected.
                    PlanDetail[] planDetails = new Gson().fromJson(plans, PlanDetail[].class);
                    if (planDetails != null && planDetails.length > 0) {
                        for (int i = 0; i < planDetails.length; i++) {
                            final PlanDetail planDetail = planDetails[i];
                            View planItemLayout = LayoutInflater.from(context).inflate(R.layout.plan_list_item, null, false);
                            TextView selectedAmountText = planItemLayout.findViewById(R.id.selectedAmountText);
                            TextView selectedMonthText = planItemLayout.findViewById(R.id.selectedMonthText);
                            final ImageView selectedPlanImageView = planItemLayout.findViewById(R.id.selectedPlanImageView);
                            selectedAmountText.setText(planDetail.getAmount() + "/");
                            selectedMonthText.setText(planDetail.getPackageDisplayName());

                            // Set on every pass, so after the loop it holds the last plan's name
                            // even before the preselection below.
                            packageDisplayName = planDetail.getPackageDisplayName();

                            // The last plan is preselected: with three plans, index 2 sets the
                            // price, package id and name, marks its arrow and sets the button
                            // label.
                            if (i == planDetails.length - 1) {
                                coursePrice = planDetail.getAmount();
                                tvPrice.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + coursePrice);
                                selectedPlanImageView.setImageResource(R.drawable.ic_double_arrow_selected);
                                coursePackageId = planDetail.getCoursePackageId();
                                packageDisplayName = planDetail.getPackageDisplayName();
                                updateButtonText(buyButton, coursePrice);
                            }

                            final TextView finalTvPrice = tvPrice;
                            final Button finalButton = buyButton;
                            final TableLayout finalTableLayout = tableLayout;
                            planItemLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Resets every row's arrow before marking the tapped one, so
                                    // only one plan appears selected; this cast needs each row's
                                    // root to be a RelativeLayout.
                                    for (int i = 0; i < finalTableLayout.getChildCount(); i++) {
                                        RelativeLayout rl = (RelativeLayout) finalTableLayout.getChildAt(i);
                                        ImageView iv = rl.findViewById(R.id.selectedPlanImageView);
                                        iv.setImageResource(R.drawable.ic_double_arrow);
                                    }
                                    selectedPlanImageView.setImageResource(R.drawable.ic_double_arrow_selected);

                                    // Updates the shared selection fields, so the buy button sends
                                    // whichever plan was tapped last.
                                    coursePrice = planDetail.getAmount();
                                    coursePackageId = planDetail.getCoursePackageId();
                                    finalTvPrice.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + coursePrice);

                                    packageDisplayName = planDetail.getPackageDisplayName();

                                    AnimationUtil.animate(context, finalTvPrice);

                                    updateButtonText(finalButton, coursePrice);
                                    AnimationUtil.animate(context, finalButton);
                                }
                            });

                            tableLayout.addView(planItemLayout);

                        }
                    }

                    buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog closes before either path runs, so a cancelled
                            // confirmation leaves no dialog open.
                            dialog.dismiss();
                            // A price of exactly "0" takes the free-enrolment path after a
                            // confirmation; any other price, including null, goes to the cart.
                            if ("0".equals(coursePrice)) {
                                Util.confirmationDialog(context, "Confirmation!", "Are you sure want to enroll for this course?", new OkCallback() {
                                    @Override
                                    public void onOk() {
                                        enroll(courseId, courseName);
                                    }
                                });
                            } else {
                                callShoppingBag(courseId, courseName, coursePrice, coursePackageId, isEbookPurchase, isPromoCreated);
                            }
                        }
                    });

                    // Deferred by 10 ms so the image container has likely been measured before its
                    // width is read.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isEbookPurchase) {
                                RelativeLayout imageContainerRelativeLayout = dialog.findViewById(R.id.imageContainerRelativeLayout);
                                int measuredWidth = imageContainerRelativeLayout.getMeasuredWidth();
                                // For example, a width of 1080 gives 607.5, which the int cast
                                // truncates to 607.
                                int imageHeight = (int) (measuredWidth * (0.5625)); //16:9 ratio this number because 9/16= 0.5625;
                                ViewGroup.LayoutParams layoutParams = imageContainerRelativeLayout.getLayoutParams();
                                layoutParams.height = imageHeight;
                                imageContainerRelativeLayout.setLayoutParams(layoutParams);
                            }
                        }
                    }, 10L);
                } catch (JSONException e) {
                    // Any missing key or wrong type stops the build here, and the dialog stays as
                    // far as it got.
                    e.printStackTrace();
                }
            }

            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                if (shimmer_sliding_view_container != null) {
                    shimmer_sliding_view_container.startShimmer();
                }
            }

            @Override
            public void onErrorMessage(Context context, String errorMessage) {
                super.onErrorMessage(context, errorMessage);
                // On a server error the dialog, still showing the shimmer, is closed.
                dialog.dismiss();
            }
        });
    }

    /**
     * A null or non-zero price gives "Buy Now"; only the exact string "0" gives "Enroll Now".
     */
    private void updateButtonText(Button finalButton, String coursePrice) {
        if (ObjectUtil.notNull(coursePrice) && "0".equals(coursePrice)) {
            finalButton.setText("Enroll Now");
        } else {
            finalButton.setText("Buy Now");
        }
    }

    /**
     * Sends the selected price, the fee RazorPayActivity derives from it and the selected package
     * id; on success, the alert's OK clears the task and opens the dashboard.
     */
    protected void enroll(String courseId, String courseName) {
        int serviceFee = RazorPayActivity.getCoursePriceWithServiceFee(Integer.parseInt(coursePrice));
        new RunApi(context).post(new UserFunction().enroll(context, courseId, courseName, String.valueOf(coursePrice), String.valueOf(serviceFee), coursePackageId), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                Util.alertDialog(context, "Enrolled Completed", "You have successfully enrolled for " + packageDisplayName + "\n\nइस कोर्स को देखने के लिए My Courses पे क्लिक करे।  ", new OkCallback() {
                    @Override
                    public void onOk() {
                        Intent intent = new Intent(context, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9999 is handled here.
        if (requestCode == 9999) {
            if (resultCode == RESULT_OK) {
                boolean payment = data.getBooleanExtra("payment", false);

                // A RESULT_OK without a true payment extra shows nothing.
                if (payment) {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_alert);
                    TextView titleTextView = (TextView) dialog.findViewById(R.id.titleTextView);
                    titleTextView.setText("Course Purchased");
                    TextView messageTextView = (TextView) dialog.findViewById(R.id.messageTextView);
                    messageTextView.setText("इस कोर्स को देखने के लिए My Courses पे क्लिक करे।  ");
                    dialog.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The flags clear the existing task so the dashboard becomes the only
                            // screen.
                            Intent intent = new Intent(context, DashboardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    });
                    dialog.show();
                }
            } else {
                Util.alertDialog(context, "Payment Failed", "User canceled the payment process, please try again.", new OkCallback() {
                    @Override
                    public void onOk() {
                        userCanceledPayment();
                    }
                });
            }
        }
    }

    /**
     * Does nothing here; subclasses can override it to react once the user dismisses the
     * payment-failed alert.
     */
    public void userCanceledPayment() {

    }
}
