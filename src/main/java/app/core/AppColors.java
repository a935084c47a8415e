package app.core;

import androidx.compose.runtime.Composer;

/**
 * The app's palette as ScreenContentLambda2 (the standard sheet's close icon) reads it: the theme's AetherColors
 * (AppTheme.wrap provides them), whose textColor is the text colour.
 */
public final class AppColors {
    private AppColors() {
    }

    public static AetherColors of(Composer composer) { return (AetherColors) composer.consume(AetherColors.Local); }
}
