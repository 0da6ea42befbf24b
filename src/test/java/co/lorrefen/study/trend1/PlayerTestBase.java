/*
 * Gives player screen tests a logged-in user. Before each test it binds this device's id, logs
 * sample user 1 in through the stub server, and copies the returned profile and the server
 * configuration into AppManager. configure changes a server configuration value and stores it
 * again, recording the first value it replaced. After each test, those values and user 1's bound
 * device are put back.
 */
package co.lorrefen.study.trend1;

import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.util.AppManager;

/**
 * The player screens' tests: a phone-sized screen (the players place the flashing number inside
 * it), sample user 1 logged in on this device, and configuration changes undone after each test.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class PlayerTestBase extends AppTestBase {
    static final String DEVICE = "device-1";
    /**
     * Holds the first original value of each configuration key that configure changed, in change
     * order, for undoChanges.
     */
    private final Map<String, String> changed = new LinkedHashMap<>();
    private String boundDevice;

    @Before
    public void logIn() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Sets the Android ID to DEVICE, the same id sent in the login call below.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // Saved before the login call so that undoChanges can restore user 1's bound device
        // afterwards.
        boundDevice = user("1").get("androidId").getAsString();
        JsonObject user = server.call(Map.of("tag", "login", "mobile", "9876543210", "password", "secret123",
                "androidId", DEVICE, "fcmId", "")).getAsJsonObject("user");
        AppManager m = AppManager.getInstance(RuntimeEnvironment.getApplication());
        m.setUserId(user.get("userId").getAsString());
        m.setProfileName(user.get("name").getAsString());
        m.setProfileMobile(user.get("mobile").getAsString());
        m.setLoginStatus(true);
        storeConfiguration();
    }

    @After
    public void undoChanges() {
        changed.forEach((key, value) -> config(key).addProperty("value", value));
        user("1").addProperty("androidId", boundDevice);
    }

    /** Sets a configuration value on the server and stores the configuration, as the dashboard does. */
    void configure(String key, String value) {
        // putIfAbsent keeps the value from before the first change, so two configure calls on one
        // key still restore the original.
        changed.putIfAbsent(key, config(key).get("value").getAsString());
        config(key).addProperty("value", value);
        storeConfiguration();
    }

    private static void storeConfiguration() {
        // Reads the server's configuration array back through its configuration tag and replaces
        // AppManager's copy with it.
        String configuration = server.call(Map.of("tag", "configuration")).get("configuration").toString();
        AppManager.getInstance(RuntimeEnvironment.getApplication())
                .setConfigurations(new Gson().fromJson(configuration, ConfigurationDetail[].class));
    }

    private static JsonObject config(String key) {
        return find("configuration", "key", key);
    }

    static JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    static JsonObject find(String table, String key, String value) {
        for (JsonElement e : server.state().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        // No row with that value gives null.
        return null;
    }

    /** Lays the list out on a tall screen and gives the row view at an adapter position. */
    static View row(RecyclerView list, int position) {
        // Measures and lays out the list at 1080 by 20000 pixels so that the rows at the positions
        // tests ask for have bound view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
