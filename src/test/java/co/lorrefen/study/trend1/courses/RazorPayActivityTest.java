/*
 * Takes a fresh buyer's cart for course 1 through checkout. pay clicks Checkout, runs the payment
 * activity the cart starts for a result and hands that result back to the cart. The outcome
 * depends on the static Checkout.gateway, left as found for the unpaid test and replaced by a
 * succeeding lambda for the paid one. The tests then read the server's courseInfo reply and ledger
 * to see whether the course is held and how the checkout was recorded.
 */
package co.lorrefen.study.trend1.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.razorpay.Checkout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.RazorPayActivity;
import co.lorrefen.study.trend1.ShoppingCartActivity;

/** Checkout from the cart through the billing stand-in, and the cart's answer to its result. */
public class RazorPayActivityTest extends PurchaseTestBase {
    /**
     * Holds the gateway as found when the class loads, which declines payment in the unpaid test.
     */
    private static final Checkout.Gateway DECLINING = Checkout.gateway;

    /**
     * Checkout.gateway is static, so the paid test's lambda would stay for later tests unless it
     * is put back here.
     */
    @After
    public void unpaid() {
        Checkout.gateway = DECLINING;
    }

    @Test
    public void unpaidCheckoutShowsPaymentFailedAndEnrolsNothing() {
        String userId = loginAsNewBuyer();
        ShoppingCartActivity cart = startCart("1", "Physics Foundation", "499", "102");
        pay(cart);
        assertEquals("Payment Failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(holds(userId, "1"));
        assertEquals("failed", ledger(userId).get("status").getAsString());
    }

    @Test
    public void paidCheckoutShowsCoursePurchasedAndHoldsTheCourse() {
        String userId = loginAsNewBuyer();
        JSONObject[] charged = new JSONObject[1];
        // Keeps the options the activity sends and reports success at once with a made-up payment
        // id.
        Checkout.gateway = (key, options, listener) -> {
            charged[0] = options;
            listener.onPaymentSuccess("pay_" + userId);
        };
        ShoppingCartActivity cart = startCart("1", "Physics Foundation", "499", "102");
        promo(cart, "FLAT50");
        // FLAT50 takes 50 off 499, and the wait covers the cart updating its total after
        // validation.
        await(() -> total(cart).equals("₹ 449"));
        pay(cart);

        assertEquals("Course Purchased", text(ShadowDialog.getLatestDialog(), R.id.titleTextView));
        assertTrue(holds(userId, "1"));
        // The amount is in paise: 449 rupees times 100.
        assertEquals(44900, charged[0].optInt("amount"));
        JsonObject entry = ledger(userId);
        assertEquals("completed", entry.get("status").getAsString());
        assertEquals("FLAT50", entry.get("promoCode").getAsString());
    }

    /** Taps Checkout, runs the payment screen it starts and hands its result back to the cart. */
    private static void pay(ShoppingCartActivity cart) {
        cart.findViewById(R.id.checkoutButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(9999, request.requestCode);
        RazorPayActivity payment = start(RazorPayActivity.class, request.intent);
        // The payment activity finishes itself after the gateway answers, leaving its result code
        // and intent to pass on.
        await(payment::isFinishing);
        shadowOf(cart).receiveResult(request.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    private static boolean holds(String userId, String courseId) {
        JsonObject reply = server.call(Map.of("tag", "courseInfo", "courseId", courseId, "userId", userId));
        return "1".equals(reply.getAsJsonArray("courses").get(0).getAsJsonObject().get("isPurchased").getAsString());
    }

    private static JsonObject ledger(String userId) {
        // Each test uses a fresh buyer, so the first ledger entry for that user is its one
        // checkout.
        for (var entry : server.state().getAsJsonArray("ledger")) {
            if (entry.getAsJsonObject().get("userId").getAsString().equals(userId)) return entry.getAsJsonObject();
        }
        throw new AssertionError("no checkout recorded for user " + userId);
    }
}
