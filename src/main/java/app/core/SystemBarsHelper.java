/*
 * Static one-call helpers for insets and system-bar settings; they need API level 30 or later,
 * where WindowInsetsController and WindowInsets.Builder.setInsets exist.
 */
package app.core;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Thin wrappers around {@link WindowInsets.Builder} and
 * {@link WindowInsetsController} calls.
 */
public abstract class SystemBarsHelper {

    public static void setInsets(WindowInsets.Builder b, int typeMask, Insets insets) {
        b.setInsets(typeMask, insets);
    }

    /**
     * Hidden bars come back for a while when the user swipes from the screen edge.
     */
    public static void setSystemBarsBehavior(WindowInsetsController c) {
        c.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * setSystemBarsAppearance changes only the flags in its second argument, setting them to their
     * values in the first, so this turns on light status bars, which show dark icons, and leaves
     * other flags alone.
     */
    public static void setDarkIcons(WindowInsetsController c) {
        c.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * The mask is limited to the status-bar flag and the value is 0, so only the dark status icons
     * are turned off.
     */
    public static void clearDarkIcons(WindowInsetsController c) {
        c.setSystemBarsAppearance(
                0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavBar(WindowInsetsController c) {
        c.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavBar(WindowInsetsController c) {
        c.setSystemBarsAppearance(
                0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearAppearance(WindowInsetsController c) {
        c.setSystemBarsAppearance(0, 0);
    }
}
