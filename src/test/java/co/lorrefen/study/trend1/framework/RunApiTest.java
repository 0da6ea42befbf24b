package co.lorrefen.study.trend1.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import co.lorrefen.study.trend1.AppTestBase;
import co.lorrefen.study.trend1.service.UserFunction;

/** A login round trip through RunApi, ApiCallback and the stand-in server. */
public class RunApiTest extends AppTestBase {
    private final AtomicReference<JSONObject> success = new AtomicReference<>();
    private final AtomicReference<String> error = new AtomicReference<>();

    private void login(String password) {
        Context context = RuntimeEnvironment.getApplication();
        new RunApi(context).post(new UserFunction().loginAPI("9876543210", password, "device-1", ""), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                success.set(jsonObject);
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                error.set(message);
            }
        });
        await(() -> success.get() != null || error.get() != null);
    }

    @Test
    public void rightPasswordGivesTheUser() throws Exception {
        login("secret123");
        assertNull(error.get());
        JSONObject user = success.get().getJSONObject("user");
        assertEquals("1", user.getString("userId"));
        assertEquals("Asha Verma", user.getString("name"));
        assertEquals("9876543210", user.getString("mobile"));
    }

    @Test
    public void wrongPasswordGivesTheServersText() {
        login("wrong");
        assertNull(success.get());
        assertEquals("Incorrect password", error.get());
    }
}
