package app.core;

import java.lang.reflect.Method;

/**
 * Flag and property helpers used across the app.
 */
public final class FeatureFlags {
    /**
     * Reads an Android system property (android.os.SystemProperties is hidden, so it is reached
     * by reflection). Null when the property is unset, empty or cannot be read.
     */
    public static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
