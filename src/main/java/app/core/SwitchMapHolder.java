/*
 * Lookup table from PermissionState ordinals to switch case numbers, used when switching over that
 * enum.
 */
package app.core;

public abstract class SwitchMapHolder {
    // Maps enum ordinals to switch case numbers
    public static final int[] PERMISSION_STATE_SWITCH_MAP;

    static {
        int[] map = new int[PermissionState.values().length];
        try {
            PermissionState deniedByUser = PermissionState.DENIED_BY_USER;
            // Index 1 gets case 1 and every other entry stays 0. If the constant is missing, the
            // NoSuchFieldError is swallowed so the table still builds.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        PERMISSION_STATE_SWITCH_MAP = map;
    }
}
