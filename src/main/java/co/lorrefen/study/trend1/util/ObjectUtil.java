package co.lorrefen.study.trend1.util;

import java.util.Random;

/**
 * Null and emptiness checks used all over the app, plus a random value for change signals.
 */
public class ObjectUtil {

    private static final Random random = new Random();

    /**
     * False for null and for an empty String; true for anything else.
     */
    public static boolean notNull(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof String) {
            return !((String) object).isEmpty();
        }
        return true;
    }

    public static boolean isNull(String value) {
        return !notNull(value);
    }

    /**
     * Like notNull, but also false for the text "null", which org.json returns for a JSON null.
     */
    public static boolean jsonStringNotNull(String value) {
        return notNull(value) && !value.equalsIgnoreCase("null");
    }

    /**
     * A fresh non-negative number, written to a shared node so that every listener sees a change.
     */
    public static int generateRandom() {
        return random.nextInt(Integer.MAX_VALUE);
    }
}
