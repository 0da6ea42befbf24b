package co.lorrefen.study.trend1.framework;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the reply of one RunApi call. The reply is one JSON object: "success" true carries the
 * data keys at its top level and goes to onSuccess whole; anything else goes to onErrorMessage
 * with the reply's "message".
 */
public abstract class ApiCallback {

    public abstract void onSuccess(JSONObject jsonObject);

    /**
     * Shows the server's text to the user; overrides may show it in their own view instead.
     */
    public void onErrorMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void notify(Context context, String result) {
        JSONObject reply;
        try {
            reply = new JSONObject(result);
        } catch (JSONException e) {
            onErrorMessage(context, "Something went wrong, please try again.");
            return;
        }
        if (reply.optBoolean("success")) {
            onSuccess(reply);
        } else {
            onErrorMessage(context, reply.optString("message", "Something went wrong, please try again."));
        }
    }
}
