package co.lorrefen.study.trend1;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import co.lorrefen.study.trend1.util.AppManager;
import stubserver.StubServer;

/**
 * Accounts for the account tests: each test that changes an account registers its own on the
 * stand-in server, so the sample users stay as they are for the other tests.
 */
final class Accounts {
    private static int count;

    final String userId, mobile, password, name;

    private Accounts(String userId, String mobile, String password, String name) {
        this.userId = userId;
        this.mobile = mobile;
        this.password = password;
        this.name = name;
    }

    /** A mobile number no account has yet. */
    static synchronized String newMobile() {
        return String.format("70%08d", ++count);
    }

    /**
     * Empties the server's events for each test and puts them back after it. The dashboard tests use
     * it: with a class live, the dashboard's endlessly repeating live-dot animation keeps
     * Robolectric's looper busy for ever.
     */
    static TestRule noLiveClass(StubServer server) {
        return new ExternalResource() {
            private JsonArray events;

            @Override
            protected void before() {
                events = swapEvents(server, new JsonArray());
            }

            @Override
            protected void after() {
                swapEvents(server, events);
            }
        };
    }

    private static JsonArray swapEvents(StubServer server, JsonArray events) {
        synchronized (server) {
            JsonArray old = server.state().getAsJsonArray("events");
            server.state().add("events", events);
            return old;
        }
    }

    /** Registers a new user (no stream yet) bound to the given device, through the server's own tags. */
    static Accounts register(StubServer server, String androidId) {
        String mobile = newMobile();
        server.call(Map.of("tag", "registerOTP", "mobile", mobile));
        JsonObject reply = server.call(Map.of("tag", "register", "name", "Test " + mobile, "mobile", mobile,
                "password", "pw" + mobile, "email", mobile + "@example.com", "state", "Goa", "city", "Panaji",
                "androidId", androidId, "otp", String.valueOf(server.lastOtp(mobile))));
        String userId = reply.getAsJsonObject("user").get("userId").getAsString();
        return new Accounts(userId, mobile, "pw" + mobile, "Test " + mobile);
    }

    /** Stores this user as logged in, the way LoginActivity does. */
    Accounts storeLogin() {
        AppManager manager = AppManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setLoginStatus(true);
        manager.setUserId(userId);
        manager.setProfileName(name);
        manager.setProfileMobile(mobile);
        return this;
    }

    /** The server's stored record of this user. */
    JsonObject stored(StubServer server) {
        for (var e : server.state().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }
}
