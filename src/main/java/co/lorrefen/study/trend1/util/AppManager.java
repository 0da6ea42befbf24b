/*
 * Stores login state, profile fields, stream choices, a configuration list, an FCM id, a profile
 * frame and per-id playback positions in the default SharedPreferences. Every key is read from a
 * string resource through the held Context, and every write uses apply(), so it is queued to disk
 * without blocking. String getters fall back to an empty string; lists and positions are kept as
 * Gson JSON and decoded on each read.
 */
package co.lorrefen.study.trend1.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.details.ConfigurationDetail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppManager {

    /**
     * Created on the first getInstance call and kept for the life of the process, along with the
     * Context passed that first time.
     */
    private static AppManager appManager;

    private final SharedPreferences preferences;
    private final Context context;

    /**
     * Public, so code can also build separate instances; those share state only through the same
     * preference file.
     */
    public AppManager(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static AppManager getInstance(Context context) {
        if (appManager == null) {
            appManager = new AppManager(context);
        }
        return appManager;
    }

    public void setUserId(String userId) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_user_id), userId).apply();
    }

    public String getUserId() {
        return preferences.getString(context.getResources().getString(R.string.pref_user_id), "");
    }

    public void setProfileName(String profileName) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_profile_name), profileName).apply();
    }

    /**
     * Static and independent of the preferences: builds a new map with the application's package
     * name under "ktx" and a fixed string under "ktxx".
     */
    public static Map<String, String> getT(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("ktx", context.getApplicationContext().getPackageName());
        params.put("ktxx", "58.0");
        return params;
    }

    public String getProfileName() {
        return preferences.getString(context.getResources().getString(R.string.pref_profile_name), "");
    }

    public void setProfileEmail(String profileEmail) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_profile_email), profileEmail).apply();
    }

    public String getProfileEmail() {
        return preferences.getString(context.getResources().getString(R.string.pref_profile_email), "");
    }

    public void setProfileMobile(String profileMobile) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_profile_mobile), profileMobile).apply();
    }

    public String getProfileMobile() {
        return preferences.getString(context.getResources().getString(R.string.pref_profile_mobile), "");
    }

    public void setProfileImage(String profileImage) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_profile_image), profileImage).apply();
    }

    public String getProfileImage() {
        return preferences.getString(context.getResources().getString(R.string.pref_profile_image), "");
    }

    /**
     * Logging out first blanks the user id and the four profile fields, each with its own apply(),
     * and then stores the flag; stream names, configurations, FCM id, frame and playback positions
     * are left as they are.
     */
    public void setLoginStatus(boolean status) {
        if (!status) {
            setUserId("");
            setProfileName("");
            setProfileEmail("");
            setProfileMobile("");
            setProfileImage("");
        }
        preferences.edit().putBoolean(context.getResources().getString(R.string.pref_login_status), status).apply();
    }

    public boolean isLogin() {
        return preferences.getBoolean(context.getResources().getString(R.string.pref_login_status), false);
    }

    /**
     * Decodes the stored JSON into a LinkedHashMap, which keeps insertion order, evicts at most
     * one entry, adds or replaces the id's position and writes the whole map back.
     */
    public void setSeekTo(String id, long seekTo) {
        String json = preferences.getString(context.getResources().getString(R.string.pref_seek_to), "");
        LinkedHashMap<String, Long> seekTos;
        if (!ObjectUtil.notNull(json)) {
            seekTos = new LinkedHashMap<>();
        } else {
            Type type = new TypeToken<LinkedHashMap<String, Long>>() {
            }.getType();
            seekTos = new Gson().fromJson(json, type);
        }
        // Drop the oldest entry once more than 20 positions are stored
        if (seekTos.size() > 20) {
            // The first entry in iteration order is the earliest inserted key; with 21 stored
            // entries this removal brings the map to 20 and the put below makes it 21 again, so
            // the map settles at 21.
            String toRemove = null;
            for (Map.Entry<String, Long> entry : seekTos.entrySet()) {
                toRemove = entry.getKey();
                break;
            }
            seekTos.remove(toRemove);
        }
        // Replacing an id that is already present keeps its original place in the order, so a
        // frequently updated id still ages out first.
        seekTos.put(id, seekTo);
        preferences.edit().putString(context.getResources().getString(R.string.pref_seek_to), new Gson().toJson(seekTos)).apply();
    }

    /**
     * Returns 0 when nothing is stored or the id has no entry, so an unknown id reads as position
     * 0.
     */
    public long getSeekTon(String id) {
        String json = preferences.getString(context.getResources().getString(R.string.pref_seek_to), "");
        if (!ObjectUtil.notNull(json)) {
            return 0L;
        }
        Type type = new TypeToken<LinkedHashMap<String, Long>>() {
        }.getType();
        LinkedHashMap<String, Long> seekTos = new Gson().fromJson(json, type);
        if (seekTos.containsKey(id)) {
            return seekTos.get(id);
        }
        return 0L;
    }

    public void setSuperStreamName(String superStreamName) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_super_stream_name), superStreamName).apply();
    }

    public String getSuperStreamName() {
        return preferences.getString(context.getResources().getString(R.string.pref_super_stream_name), "");
    }

    public void setStreamName(String streamName) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_stream_name), streamName).apply();
    }

    public String getStreamName() {
        return preferences.getString(context.getResources().getString(R.string.pref_stream_name), "");
    }

    public void setStreamImage(String streamImage) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_stream_image), streamImage).apply();
    }

    public String getStreamImage() {
        return preferences.getString(context.getResources().getString(R.string.pref_stream_image), "");
    }

    /**
     * Replaces the whole stored list with the array's JSON; nothing is merged with earlier values.
     */
    public void setConfigurations(ConfigurationDetail[] configurationDetails) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_configurations), new Gson().toJson(configurationDetails)).apply();
    }

    public ArrayList<ConfigurationDetail> getConfigurations() {
        String json = preferences.getString(context.getResources().getString(R.string.pref_configurations), "");
        Type type = new TypeToken<ArrayList<ConfigurationDetail>>() {
        }.getType();
        ArrayList<ConfigurationDetail> configurationDetails = new Gson().fromJson(json, type);
        // Covers the case where Gson decodes to null, so callers always receive a list.
        if (configurationDetails == null) {
            configurationDetails = new ArrayList<>();
        }
        return configurationDetails;
    }

    /**
     * Decodes the full list on every call and returns the first entry whose key equals the
     * argument exactly, or null when none matches or nothing is stored.
     */
    public ConfigurationDetail getConfiguration(String key) {
        String json = preferences.getString(context.getResources().getString(R.string.pref_configurations), "");
        Type type = new TypeToken<ArrayList<ConfigurationDetail>>() {
        }.getType();
        ArrayList<ConfigurationDetail> configurationDetails = new Gson().fromJson(json, type);
        if (configurationDetails == null) {
            configurationDetails = new ArrayList<>();
        }
        for (ConfigurationDetail configurationDetail : configurationDetails) {
            if (configurationDetail.getKey().equals(key)) {
                return configurationDetail;
            }
        }
        return null;
    }

    public void setFcmId(String fcmId) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_onesignal_fcmid), fcmId).apply();
    }

    public String getFcmId() {
        return preferences.getString(context.getResources().getString(R.string.pref_onesignal_fcmid), "");
    }

    public void setProfileFrame(String profileFrame) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_profile_frame), profileFrame).apply();
    }

    public String getProfileFrame() {
        return preferences.getString(context.getResources().getString(R.string.pref_profile_frame), "");
    }
}
