/*
 * Builds, once when the class loads, an array indexed by LicenseInvalidReason ordinal. Each of the
 * eight listed reasons gets a case number from 1 to 8, and every other constant keeps 0.
 */
package app.core;

import com.priviren.app.security.license.LicenseInvalidReason;

// Ordinal lookup table used by switch statements over LicenseInvalidReason.
public abstract class LicenseInvalidReasonMapping {
    public static final int[] $SwitchMap$com$priviren$app$security$license$LicenseInvalidReason;

    static {
        // Sized from values(), so the array covers every constant that exists at run time.
        int[] is = new int[LicenseInvalidReason.values().length];
        try {
            is[LicenseInvalidReason.CLOCK_ROLLBACK_DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LicenseInvalidReason.LICENSE_PERSIST_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LicenseInvalidReason.EVER_HAD_VALID_PERSIST_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LicenseInvalidReason.STORAGE_DECRYPT_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LicenseInvalidReason.MALFORMED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[LicenseInvalidReason.SIGNATURE_INVALID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[LicenseInvalidReason.DEVICE_MISMATCH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[LicenseInvalidReason.UNSUPPORTED_VERSION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$priviren$app$security$license$LicenseInvalidReason = is;
    }
}
