/*
 * Reads Build.VERSION.SDK_INT reflectively once at class load; sdkInt is null if the lookup
 * throws, yields a non-Integer, or the value is not positive.
 */
package app.core;

public abstract class AndroidSdkInt {
    public static final Integer sdkInt;

    static {
        Integer value;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            value = field instanceof Integer ? (Integer) field : null;
        } catch (Throwable th) {
            value = null;
        }
        sdkInt = (value == null || value.intValue() <= 0) ? null : value;
    }
}
