package com.priviren.app.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Java-callable forms of the Compose calls that take or return a Dp (their JVM names are mangled), for the Java files
 * that called them through R8's merged classes: a Dp travels as its float value, and `box` gives the boxed Dp where the
 * caller compares Dp values (AppUtils5.maxOf).
 */
object DpCalls {
    /** Dp(value), boxed (typed Comparable so that the JVM method returns the boxed Dp, not its float). */
    @JvmStatic fun box(value: Float): Comparable<Dp> = Dp(value)

    /** Density.toDp(px: Int), as a float dp value. */
    @JvmStatic fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

    /** Density.toPx(dp), for a dp given as its float value. */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

    /** BoxWithConstraintsScope.maxWidth, as a float dp value. */
    @JvmStatic fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /**
     * animateDpAsState(targetValue.dp, animationSpec, label) with R8's default mask: bit 1 takes the default spec;
     * the finished listener is never passed (null). From Java: (target, spec, label, mask, composer, changed).
     */
    @Composable
    @JvmStatic fun animateDpAsState(targetValue: Float, animationSpec: AnimationSpec<Dp>?, label: String, mask: Int): State<Dp> =
        if (mask and 2 != 0 || animationSpec == null) animateDpAsState(Dp(targetValue), label = label)
        else animateDpAsState(Dp(targetValue), animationSpec, label)

    /**
     * Density.toSp(dp), for a dp given as its float value, as the packed TextUnit (sp, unit type 1 in bits 32-39, the
     * value's float bits below) the Java callers carry (StatusContent kind 0's avatar font size).
     */
    @JvmStatic fun toSp(density: Density, dp: Float): Long =
        0x1_0000_0000L or (with(density) { Dp(dp).toSp() }.value.toRawBits().toLong() and 0xFFFF_FFFFL)

    /** Density.toDp(px: Float), as a float dp value (R8's Density.H0 in ChatComposables). */
    @JvmStatic fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

    /** Density.roundToPx(dp), for a dp given as its float value (R8-merged callers read it as Density.roundToPx(float)). */
    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }
}
