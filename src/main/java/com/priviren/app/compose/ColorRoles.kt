/*
 * Reads one colour role from a material3 ColorScheme per call and hands it to Java as the raw 64
 * bits of its Color value, so a Java caller can keep it as a long and rebuild the same Color with
 * Color(value.toULong()), as contentColorFor below does with its background argument. Nothing is
 * cached: each call reads the scheme it is given, so passing a different scheme gives that
 * scheme's role.
 */
package com.priviren.app.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * The colour roles of a material3 [ColorScheme] as packed longs. The getters of [ColorScheme] return a
 * [androidx.compose.ui.graphics.Color], so Kotlin gives them mangled JVM names that Java cannot call;
 * the Java sources read the roles through these members.
 */
object ColorRoles {
    /**
     * toLong reinterprets the unsigned bits without any range check, so a colour whose top bit is
     * set comes out negative. For example, opaque sRGB white keeps ARGB 0xFFFFFFFF in the high 32
     * bits and packs to 0xFFFFFFFF00000000, which Java sees as a negative long. Java code should
     * therefore treat these values as bit patterns, not as ordered numbers.
     */
    @JvmStatic fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
    @JvmStatic fun onPrimary(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()
    @JvmStatic fun primaryContainer(scheme: ColorScheme): Long = scheme.primaryContainer.value.toLong()
    @JvmStatic fun onPrimaryContainer(scheme: ColorScheme): Long = scheme.onPrimaryContainer.value.toLong()
    @JvmStatic fun inversePrimary(scheme: ColorScheme): Long = scheme.inversePrimary.value.toLong()
    @JvmStatic fun secondary(scheme: ColorScheme): Long = scheme.secondary.value.toLong()
    @JvmStatic fun onSecondary(scheme: ColorScheme): Long = scheme.onSecondary.value.toLong()
    @JvmStatic fun secondaryContainer(scheme: ColorScheme): Long = scheme.secondaryContainer.value.toLong()
    @JvmStatic fun onSecondaryContainer(scheme: ColorScheme): Long = scheme.onSecondaryContainer.value.toLong()
    @JvmStatic fun tertiary(scheme: ColorScheme): Long = scheme.tertiary.value.toLong()
    @JvmStatic fun onTertiary(scheme: ColorScheme): Long = scheme.onTertiary.value.toLong()
    @JvmStatic fun tertiaryContainer(scheme: ColorScheme): Long = scheme.tertiaryContainer.value.toLong()
    @JvmStatic fun onTertiaryContainer(scheme: ColorScheme): Long = scheme.onTertiaryContainer.value.toLong()
    /**
     * The background and surface roles use the same bit-for-bit conversion. Their on- roles are
     * the content colours that material3's contentColorFor pairs with them, and the
     * contentColorFor member below relies on that pairing.
     */
    @JvmStatic fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()
    @JvmStatic fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()
    @JvmStatic fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()
    @JvmStatic fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()
    @JvmStatic fun surfaceVariant(scheme: ColorScheme): Long = scheme.surfaceVariant.value.toLong()
    @JvmStatic fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
    @JvmStatic fun surfaceTint(scheme: ColorScheme): Long = scheme.surfaceTint.value.toLong()
    @JvmStatic fun inverseSurface(scheme: ColorScheme): Long = scheme.inverseSurface.value.toLong()
    @JvmStatic fun inverseOnSurface(scheme: ColorScheme): Long = scheme.inverseOnSurface.value.toLong()
    @JvmStatic fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()
    @JvmStatic fun onError(scheme: ColorScheme): Long = scheme.onError.value.toLong()
    @JvmStatic fun errorContainer(scheme: ColorScheme): Long = scheme.errorContainer.value.toLong()
    @JvmStatic fun onErrorContainer(scheme: ColorScheme): Long = scheme.onErrorContainer.value.toLong()
    @JvmStatic fun outline(scheme: ColorScheme): Long = scheme.outline.value.toLong()
    @JvmStatic fun outlineVariant(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()
    @JvmStatic fun scrim(scheme: ColorScheme): Long = scheme.scrim.value.toLong()
    /**
     * The bright, dim and container surface roles are separate properties of the scheme, read
     * directly here rather than derived from surface. A scheme built with custom values returns
     * those values unchanged.
     */
    @JvmStatic fun surfaceBright(scheme: ColorScheme): Long = scheme.surfaceBright.value.toLong()
    @JvmStatic fun surfaceDim(scheme: ColorScheme): Long = scheme.surfaceDim.value.toLong()
    @JvmStatic fun surfaceContainer(scheme: ColorScheme): Long = scheme.surfaceContainer.value.toLong()
    @JvmStatic fun surfaceContainerHigh(scheme: ColorScheme): Long = scheme.surfaceContainerHigh.value.toLong()
    @JvmStatic fun surfaceContainerHighest(scheme: ColorScheme): Long = scheme.surfaceContainerHighest.value.toLong()
    @JvmStatic fun surfaceContainerLow(scheme: ColorScheme): Long = scheme.surfaceContainerLow.value.toLong()
    @JvmStatic fun surfaceContainerLowest(scheme: ColorScheme): Long = scheme.surfaceContainerLowest.value.toLong()

    /** contentColorFor(background) of the scheme, or [fallback] (a boxed Color, the current content colour) when it has none. */
    @JvmStatic fun contentColorFor(scheme: ColorScheme, background: Long, fallback: Any?): Long =
        scheme.contentColorFor(Color(background.toULong())).takeOrElse { fallback as Color }.value.toLong()
}
