/*
 * Composable surface containers that paint a shaped, bordered, optionally shadowed background and
 * pass two composition locals to their content: the content color and an accumulated elevation.
 * Each surface resolves its defaults bitmask, adds its own tonal elevation to the value read from
 * PLACEHOLDER_KEY, provides both values, and hosts its content in a composable lambda object.
 * borderAndClip builds the background modifier chain. adjustTintColor shifts the background toward
 * primary as elevation grows.
 */
package app.core;

import androidx.compose.foundation.BorderStroke;

import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.SnapshotStateKt;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalKt;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.BorderModifierNodeElement;

public abstract class SurfaceViews {
    /**
     * Holds a Dp elevation that surfaces read and re-provide. Structural equality keeps equal
     * values from invalidating readers.
     */
    public static final ProvidableCompositionLocal PLACEHOLDER_KEY = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), PlaceholderFactory.INSTANCE);

    public static final void ShadowedSurface(Modifier modifier, TaskScheduler shape, long containerColor, long contentColor, float tonalElevation, float shadowElevation, BorderStroke border, ComposableContent content, Composer composer, int changed, int defaults) {
        // Each set bit in defaults replaces one argument with its default: 1 modifier, 2 shape, 4
        // container color from the scheme background, 8 content color, 0x10 and 0x20 zero
        // elevations, and 0x40 no border.
        Modifier modifier2 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        TaskScheduler shape2 = (defaults & 2) != 0 ? UiSupport.defaultShape : shape;
        if ((defaults & 4) != 0) {
            containerColor = ColorRoles.background((ColorScheme) composer.consume(ColorLocal.LOCAL_COLOR_SCHEME));
        }
        // This must follow the container default above, because the content color is derived from
        // the final container color.
        long contentColor2 = (defaults & 8) != 0 ? ColorLocal.resolveContentColor(containerColor, composer) : contentColor;
        float tonalElevation2 = (defaults & 0x10) != 0 ? 0 : tonalElevation;
        float shadowElevation2 = (defaults & 0x20) != 0 ? 0 : shadowElevation;
        BorderStroke border2 = (defaults & 0x40) != 0 ? null : border;
        ProvidedLocal[] provided = new ProvidedLocal[2];
        ProvidableCompositionLocal elevationKey = PLACEHOLDER_KEY;
        // The content sees this surface's elevation added to that of its parents
        float absoluteElevation = tonalElevation2 + ((Dp) composer.consume(elevationKey)).value;
        provided[0] = ComposerUtils.provides(contentColor2, ContentColors.LOCAL_CONTENT_COLOR);
        // A parent providing 1 dp with a tonal elevation of 3 dp gives the content 4 dp.
        provided[1] = elevationKey.withValue(new DpValue(absoluteElevation));
        RuntimeHelpers.provideLocals(provided, UiSupport.composableLambda(-70914509, new ShadowedSurfaceContent(modifier2, shape2, containerColor, absoluteElevation, border2, shadowElevation2, content), composer), composer, 56);
    }

    public static final void CardSurface(boolean selected, Thunk onClick, Modifier modifier, boolean enabled, TaskScheduler shape, long containerColor, long contentColor, float shadowElevation, BorderStroke border, CacheTask interactionSource, ComposableContent content, Composer composer, int changed, int defaults) {
        // Tonal elevation is fixed at 0, so this card passes its parent's elevation through
        // unchanged. Modifier, shape and container color have no default bits and are used as
        // given.
        boolean enabled2 = (defaults & 8) != 0 ? true : enabled;
        long contentColor2 = (defaults & 0x40) != 0 ? ColorLocal.resolveContentColor(containerColor, composer) : contentColor;
        float tonalElevation = 0;
        float shadowElevation2 = (defaults & 0x100) != 0 ? 0 : shadowElevation;
        BorderStroke border2 = (defaults & 0x200) != 0 ? null : border;
        CacheTask interactionSource2 = (defaults & 0x400) != 0 ? null : interactionSource;
        ProvidedLocal[] provided = new ProvidedLocal[2];
        ProvidableCompositionLocal elevationKey = PLACEHOLDER_KEY;
        float absoluteElevation = ((Dp) composer.consume(elevationKey)).value + tonalElevation;
        provided[0] = ComposerUtils.provides(contentColor2, ContentColors.LOCAL_CONTENT_COLOR);
        provided[1] = elevationKey.withValue(new DpValue(absoluteElevation));
        RuntimeHelpers.provideLocals(provided, UiSupport.composableLambda(-1164547968, new CardSurfaceContent(modifier, shape, containerColor, absoluteElevation, border2, selected, interactionSource2, enabled2, onClick, shadowElevation2, content), composer), composer, 56);
    }

    public static final void TonalSurface(Thunk onClick, Modifier modifier, boolean enabled, TaskScheduler shape, long containerColor, long contentColor, float tonalElevation, float shadowElevation, BorderStroke border, CacheTask interactionSource, ComposableContent content, Composer composer, int changed, int defaults) {
        // The bit layout here differs from the other surfaces: 4 enabled, 8 shape, 0x20 content
        // color, 0x40 tonal, 0x80 shadow, 0x100 border, 0x200 interaction source.
        boolean enabled2 = (defaults & 4) != 0 ? true : enabled;
        TaskScheduler shape2 = (defaults & 8) != 0 ? UiSupport.defaultShape : shape;
        long contentColor2 = (defaults & 0x20) != 0 ? ColorLocal.resolveContentColor(containerColor, composer) : contentColor;
        float tonalElevation2 = (defaults & 0x40) != 0 ? 0 : tonalElevation;
        float shadowElevation2 = (defaults & 0x80) != 0 ? 0 : shadowElevation;
        BorderStroke border2 = (defaults & 0x100) != 0 ? null : border;
        CacheTask interactionSource2 = (defaults & 0x200) != 0 ? null : interactionSource;
        ProvidedLocal[] provided = new ProvidedLocal[2];
        ProvidableCompositionLocal elevationKey = PLACEHOLDER_KEY;
        float absoluteElevation = ((Dp) composer.consume(elevationKey)).value + tonalElevation2;
        provided[0] = ComposerUtils.provides(contentColor2, ContentColors.LOCAL_CONTENT_COLOR);
        provided[1] = elevationKey.withValue(new DpValue(absoluteElevation));
        RuntimeHelpers.provideLocals(provided, UiSupport.composableLambda(1279702876, new TonalSurfaceContent(modifier, shape2, containerColor, absoluteElevation, border2, interactionSource2, enabled2, onClick, shadowElevation2, content), composer), composer, 56);
    }

    /**
     * Chains the caller's modifier, a shadow only when shadowElevation is positive, a border only
     * when one is given, then the shaped background, and finally withTint with the same shape.
     * Modifier.Companion fills in for an absent step because then() with it adds nothing.
     */
    public static final Modifier borderAndClip(Modifier modifier, TaskScheduler shape, long backgroundColor, BorderStroke border, float shadowElevation) {
        Modifier borderModifier = Modifier.Companion;
        Modifier shadowed = modifier.then(shadowElevation > 0.0f ? androidx.compose.ui.graphics.a_2.b(borderModifier, 0.0F, 0.0F, 0.0F, shadowElevation, shape, 124895) : borderModifier);
        if (border != null) {
            BorderBrush brush = border.brush;
            borderModifier = new BorderModifierNodeElement(border.width, brush, shape);
        }
        return ComposeUtils.withTint(UiCalls.background(shadowed.then(borderModifier), backgroundColor, shape), shape);
    }

    public static final long adjustTintColor(long color, float elevation, Composer composer) {
        ColorScheme colorScheme = (ColorScheme) composer.consume(ColorLocal.LOCAL_COLOR_SCHEME);
        boolean enableTint = (Boolean) composer.consume(ColorLocal.ENABLE_TINT_LOCAL);
        // Only a color equal to the scheme background, with tint enabled, is changed; any other
        // color is returned as passed.
        if (Color2.isSameColor(color, ColorRoles.background(colorScheme)) && enableTint) {
            boolean zeroElevation = DpValue.isZeroDp(elevation, 0);
            color = ColorRoles.background(colorScheme);
            if (!zeroElevation) {
                // The tint grows with the logarithm of the elevation
                float alpha = ((float) Math.log(elevation + 1) * 4.5F + 2.0F) / 100.0F;
                color = AppUtilsKt2.alphaBlend(Color2.withAlpha(ColorRoles.primary(colorScheme), alpha), color);
            }
        }
        return color;
    }
}
