/*
 * Sends form-encoded POST requests with Volley and passes the reply text to an ApiCallback. The
 * shorter post overloads fill in defaults (progress dialog shown, no custom label,
 * UserFunction.APP_URL), and every one ends in the five-argument post. That method checks
 * connectivity, optionally shows a spinner, and queues a StringRequest carrying the given
 * parameters and AppManager's headers. On either success or failure it dismisses the spinner and
 * calls notify.
 */
package co.lorrefen.study.trend1.framework;

import android.content.Context;

import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Map;

public class RunApi {
    private Context context;
    /**
     * One HUD per RunApi instance; a label set by an earlier call stays on it for later calls that
     * pass no message.
     */
    KProgressHUD progressDialog;
    RequestQueue newRequestQueue;

    public RunApi(Context context) {
        this.context = context;
        // Each RunApi creates its own Volley queue, so instances do not share one.
        newRequestQueue = Volley.newRequestQueue(context);
        progressDialog = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait...")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    public void post(Map<String, String> parameters, ApiCallback apiCallback) {
        post(parameters, true, apiCallback);
    }

    public void post(Map<String, String> parameters, boolean progressDialogPresent, ApiCallback apiCallback) {
        post(parameters, progressDialogPresent, null, apiCallback);
    }

    public void post(Map<String, String> parameters, String progressMessage, ApiCallback apiCallback) {
        post(parameters, true, progressMessage, apiCallback);
    }

    public void post(Map<String, String> parameters, boolean progressDialogPresent, String progressMessage, ApiCallback apiCallback) {
        post(UserFunction.APP_URL, parameters, progressDialogPresent, progressMessage, apiCallback);
    }

    public void post(String url, Map<String, String> parameters, boolean progressDialogPresent, String progressMessage, ApiCallback apiCallback) {
        // Only spaces are escaped; any other character in the url passes through unchanged.
        url = url.replaceAll(" ", "%20");

        // With no connection the call returns before the dialog or any callback, so the caller
        // hears nothing back.
        if (Util.isInternetConnected(context) == false) {
            return;
        }

        if (ObjectUtil.notNull(progressMessage)) {
            progressDialog.setLabel(progressMessage);
        }

        if (progressDialogPresent) {
            progressDialog.show();
        }

        final ApiCallback finalApiCallback = apiCallback;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // The raw response body goes to notify unparsed; a null callback is allowed and
                // simply drops it.
                dismissWithTryCatch(progressDialog);
                if (finalApiCallback != null) {
                    finalApiCallback.notify(context, result);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error's message is no JSON reply, so the callback's notify shows its
                // "Something went wrong" message and callers still end their loading.
                error.printStackTrace();
                dismissWithTryCatch(progressDialog);
                if (finalApiCallback != null) {
                    finalApiCallback.notify(context, String.valueOf(error.getMessage()));
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley encodes this map as the form body of the POST.
                return parameters;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return AppManager.getT(context);
            }
        };

        // A 15000 ms timeout with 0 retries means a request with no reply within 15 seconds fails
        // after that single attempt and goes to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        newRequestQueue.add(stringRequest);
    }

    private void dismissWithTryCatch(KProgressHUD progressDialog) {
        if (progressDialog != null) {
            try {
                // Dismissing can throw if the host window is already gone, and it also runs when
                // the spinner was never shown; any exception is swallowed.
                progressDialog.dismiss();
            } catch (final Exception ignored) {
            }
        }
    }
}
