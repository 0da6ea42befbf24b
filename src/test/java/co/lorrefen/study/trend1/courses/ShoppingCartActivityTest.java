/*
 * Drives the shopping cart's promo-code handling against the test server: a fixed code on a course
 * bought from the all-courses dialog, a percentage code applied and then taken off, and a code the
 * server refuses. Each test logs in a new buyer, then reads the cart's total and discount text
 * views. Each test waits on the new total or on the dialog text before it checks the other values.
 */
package co.lorrefen.study.trend1.courses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import co.lorrefen.study.trend1.AllCoursesActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.ShoppingCartActivity;

/** The cart and its promo codes. */
public class ShoppingCartActivityTest extends PurchaseTestBase {

    @Test
    public void fixedCodeFromTheCourseDialogShowsTheDiscountedTotal() {
        loginAsNewBuyer();
        AllCoursesActivity all = start(AllCoursesActivity.class, new Intent());
        openCourseDialog(all, "Physics Foundation").findViewById(R.id.buyButton).performClick();
        // The cart is started from the intent that the course dialog's buy button launched, so it
        // gets exactly the extras that dialog put in.
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, shadowOf(all).getNextStartedActivity());
        assertEquals("₹ 499", total(cart));

        promo(cart, "FLAT50");
        // 499 less the flat 50 is 449, and the discount line then shows the 50.
        await(() -> total(cart).equals("₹ 449"));
        assertEquals("₹ 50", discount(cart));
    }

    @Test
    public void percentageCodeTakesItsShareAndRemovingItRestoresThePrice() {
        loginAsNewBuyer();
        ShoppingCartActivity cart = startCart("1", "Physics Foundation", "499", "102");
        promo(cart, "SAVE10");
        // 10% of 499 is 49.9, so the total is 499 − 49.9 = 449.1 and the discount line reads ₹
        // 49.9.
        await(() -> total(cart).equals("₹ 449.1"));
        assertEquals("₹ 49.9", discount(cart));

        // Passing null takes the code off; the total goes back to 499 and the discount text is
        // empty again.
        promo(cart, null);
        assertEquals("₹ 499", total(cart));
        assertEquals("", discount(cart));
    }

    @Test
    public void refusedCodeShowsTheServersTextAndKeepsThePrice() {
        loginAsNewBuyer();
        ShoppingCartActivity cart = startCart("1", "Physics Foundation", "499", "102");
        Dialog dialog = promo(cart, "OLD20");
        // promo returns the dialog it used, and the server's refusal text appears in its view1
        // while the total stays at 499.
        await(() -> text(dialog, R.id.view1).equals("This promo code has expired"));
        assertEquals("₹ 499", total(cart));
    }

    private static String discount(ShoppingCartActivity cart) {
        return ((TextView) cart.findViewById(R.id.valuePromoDiscount)).getText().toString();
    }
}
