/*
 * Lower-cases Build.MANUFACTURER and maps it to an OemVendor by substring checks in a fixed order,
 * where the first match wins and anything unmatched gives OTHER.
 */
package app.core;

import android.os.Build;

import java.util.Locale;

/** Tells the device's maker from Build.MANUFACTURER and its brands. */
public final class OemDetector {
    private OemDetector() {
    }

    public static OemVendor detect() {
        // String.valueOf turns a null manufacturer into the text "null", so the contains checks
        // never throw, and Locale.ROOT keeps the lower-casing the same whatever the device
        // language is.
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        if (maker.contains("xiaomi") || maker.contains("redmi") || maker.contains("poco")) {
            return OemVendor.XIAOMI;
        }
        if (maker.contains("huawei") || maker.contains("honor")) {
            return OemVendor.HUAWEI;
        }
        if (maker.contains("oppo") || maker.contains("realme")) {
            return OemVendor.OPPO;
        }
        if (maker.contains("vivo") || maker.contains("iqoo")) {
            return OemVendor.VIVO;
        }
        if (maker.contains("samsung")) {
            return OemVendor.SAMSUNG;
        }
        return OemVendor.OTHER;
    }
}
