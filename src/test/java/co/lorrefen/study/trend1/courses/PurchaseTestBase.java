package co.lorrefen.study.trend1.courses;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import co.lorrefen.study.trend1.AllCoursesActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.ShoppingCartActivity;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the purchase tests: a fresh buyer, the course dialog, the cart's promo dialog. */
abstract class PurchaseTestBase extends CourseTestBase {
    /** Registers a new user on the stand-in server and logs in as them, so one test's enrolments don't reach another. */
    static String loginAsNewBuyer() {
        String mobile = String.valueOf(7100000000L + server.state().getAsJsonArray("users").size());
        server.call(Map.of("tag", "registerOTP", "mobile", mobile));
        String otp = server.lastOtp(mobile);
        JsonObject reply = server.call(Map.of("tag", "register", "name", "Buyer", "email", "buyer@example.com",
                "mobile", mobile, "password", "buyer123", "otp", otp == null ? "" : otp));
        String userId = reply.getAsJsonObject("user").get("userId").getAsString();
        login(userId);
        return userId;
    }

    /** Taps "Buy Now" on a course of All Courses and gives the course dialog once its plans are in. */
    static Dialog openCourseDialog(AllCoursesActivity screen, String courseName) {
        RecyclerView list = screen.findViewById(R.id.allCoursesRecyclerView);
        click(list, texts(list, R.id.courseName).indexOf(courseName), R.id.buyButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> dialog.findViewById(R.id.table) != null && ((TableLayout) dialog.findViewById(R.id.table)).getChildCount() > 0);
        return dialog;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps "Yes" or "OK" on the latest alert once it has the title (the dialog answers through the main looper). */
    static void confirm(String title) {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The cart as the course dialog's buy button starts it. */
    static ShoppingCartActivity startCart(String courseId, String courseName, String price, String packageId) {
        return start(ShoppingCartActivity.class, new Intent().putExtra("courseId", courseId).putExtra("courseName", courseName)
                .putExtra("coursePrice", price).putExtra("coursePackageId", packageId).putExtra("isPromoCreated", true));
    }

    /** Enters a code in the cart's promo dialog and taps its button (Validate or Remove). */
    static Dialog promo(ShoppingCartActivity cart, String code) {
        cart.findViewById(R.id.valuePromoDiscount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.custom_coupon_dialog_textbox);
        if (field.isEnabled()) field.setText(code);
        dialog.findViewById(R.id.custom_promo_dialog_saveButton).performClick();
        return dialog;
    }

    static String total(ShoppingCartActivity cart) {
        return ((TextView) cart.findViewById(R.id.valueTotal)).getText().toString();
    }
}
