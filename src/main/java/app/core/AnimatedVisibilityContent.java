/*
 * Renders a width-limited, shadowed surface as the body of an AnimatedVisibility block. The
 * constructor captures each styling value and the inner content once. On each composition, invoke
 * builds a modifier chain from the stored modifier and wraps it with a shadow. It then hands that
 * modifier to SurfaceStyles.ShadowedSurface along with a composable lambda that carries
 * contentColor and content.
 */
package app.core;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.foundation.ScrollState;

import androidx.compose.foundation.layout.IntrinsicSize;

import androidx.compose.material3.ColorScheme;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class AnimatedVisibilityContent implements TripleFunction {
    public final Modifier modifier;
    public final float enterOffset;
    public final float scale;
    public final ShapeProvider shape;
    public final long durationMillis;
    public final float elevation;
    public final ColorScheme colors;
    public final ScrollState contentColor;
    public final ComposableLambdaImpl content;

    public AnimatedVisibilityContent(Modifier modifier, float enterOffset, float scale, ShapeProvider shape, long durationMillis, float elevation, ColorScheme colors, ScrollState contentColor, ComposableLambdaImpl content) {
        this.modifier = modifier;
        this.enterOffset = enterOffset;
        this.scale = scale;
        this.shape = shape;
        this.durationMillis = durationMillis;
        this.elevation = elevation;
        this.colors = colors;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        AppUtilsKt2.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
        Modifier modifier3 = UiCalls.widthIn(IntrinsicKt.width(this.modifier, IntrinsicSize.Max), this.enterOffset, 280);
        long black = Color2.black;
        ShapeProvider shape = this.shape;
        // Both shadow colours are black at 35% alpha. The same shape is passed to both the shadow
        // and the surface, so their outlines match.
        SurfaceStyles.ShadowedSurface(ComposeSupport.applyShadow(modifier3, this.scale, shape, false, Color2.withAlpha(black, 0.35f), Color2.withAlpha(black, 0.35f)), shape, this.durationMillis, 0L, this.elevation, 0, this.colors, ActionParser.composableLambda(1565946178, new ComposableContent2(this.contentColor, 4, this.content), composer), composer, 12779520, 8);
        return Unit.INSTANCE;
    }
}
