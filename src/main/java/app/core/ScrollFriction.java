/*
 * Keeps the platform's scroll friction, read once at class load, and a composable helper that
 * remembers an AnimationSpec3 built from the current Density.
 */
package app.core;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.view.ViewConfiguration;

public abstract class ScrollFriction {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final AnimationSpec3 rememberLocalHolder(Composer composer) {
        Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
        boolean changed = composer.changed(density.getDensity());
        Object rememberedValue = composer.rememberedValue();
        // A new spec is built when the density value changed since the last composition or the
        // remembered slot still holds ThemeDefaults2.defaultSpacing; otherwise the remembered
        // instance is reused.
        if (changed || rememberedValue == ThemeDefaults2.defaultSpacing) {
            SpeechAdapter speechAdapter = new SpeechAdapter(density);
            AnimationSpec3 animationSpec3 = new AnimationSpec3(speechAdapter);
            composer.updateRememberedValue(animationSpec3);
            rememberedValue = animationSpec3;
        }
        return (AnimationSpec3) rememberedValue;
    }
}
