package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The element that closes the about header (SettingsComposables2 slot 0), called there as content(changed, composer)
 * right before the header's 24 dp bottom spacer. The sources hold only that call, so it is a Spacer of no size of its own.
 */
public final class SettingsSpacer {
    private SettingsSpacer() {
    }

    public static void content(int changed, Composer composer) { Spacers.spacer(composer, Modifier.Companion); }
}
