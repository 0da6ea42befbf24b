package co.lorrefen.study.trend1.players.exo.utils;

import android.util.Log;

/**
 * Debug log of the player and download code under one tag.
 */
public class LogUtils {
    private static final String TAG = "PlayerLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
