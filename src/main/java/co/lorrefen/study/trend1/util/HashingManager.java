package co.lorrefen.study.trend1.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns a video id into a token that is safe in file names, URLs and database keys, and back. The
 * token is the URL-safe Base64 of the id's UTF-8 bytes without padding, so the same id always
 * gives the same token and getUnHashed(getHashed(id)) equals id.
 */
public class HashingManager {

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    public static String getHashed(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    public static String getUnHashed(String hashed) {
        return new String(Base64.decode(hashed, FLAGS), StandardCharsets.UTF_8);
    }
}
