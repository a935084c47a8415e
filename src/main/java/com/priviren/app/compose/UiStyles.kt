@file:JvmName("UiStyles")

package com.priviren.app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/*
 * Library calls on the Compose value types (TextStyle, Size) that the Java
 * sources cannot make themselves: the members take Color, TextUnit or TextAlign values, so their JVM
 * names are mangled or their constructors synthetic. Each function takes the packed values the Java
 * callers hold and calls the public library member.
 */

/** A packed TextUnit: the unit type in bits 32-39 (1 = sp, 2 = em), the value as float bits below. */
private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

/**
 * TextStyle.copy with the arguments the Java callers pass: a set bit of [mask] keeps the style's own
 * value (bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight,
 * 19 platformStyle, 20 lineHeightStyle); colour and text units are packed longs, the text align its int value.
 */
fun copyTextStyle(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textAlign: Int, lineHeight: Long, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?, mask: Int,
): TextStyle = style.copy(
    color = if (bit(mask, 0)) style.color else Color(color.toULong()),
    fontSize = if (bit(mask, 1)) style.fontSize else textUnit(fontSize),
    fontWeight = if (bit(mask, 2)) style.fontWeight else fontWeight,
    fontFamily = if (bit(mask, 5)) style.fontFamily else fontFamily,
    letterSpacing = if (bit(mask, 7)) style.letterSpacing else textUnit(letterSpacing),
    textAlign = if (bit(mask, 15)) style.textAlign else textAlign(textAlign) ?: style.textAlign,
    lineHeight = if (bit(mask, 17)) style.lineHeight else textUnit(lineHeight),
    platformStyle = if (bit(mask, 19)) style.platformStyle else platformStyle,
    lineHeightStyle = if (bit(mask, 20)) style.lineHeightStyle else lineHeightStyle,
)

/** The boxed Size of a packed size (width in the high 32 bits), as a generic caller receives it. */
fun boxSize(packed: Long): Any = Size(packed)
fun sizeWidth(packed: Long): Float = Size(packed).width
fun sizeHeight(packed: Long): Float = Size(packed).height

/*
 * DrawScope calls the Java draw lambdas make (SwitchLambda kind 17: a rotating sweep gradient). Offsets and
 * sizes are the packed longs the Java callers hold.
 */

/** Brush.sweepGradient over [colors] (boxed Color values) around the packed Offset [center] (Unspecified: the middle). */
fun sweepGradient(center: Long, colors: List<*>): Brush = Brush.sweepGradient(colors.map { it as Color }, Offset(center))

/** DrawScope.center as a packed Offset. */
fun drawCenter(scope: DrawScope): Long = scope.center.packedValue

/** DrawContext.size as a packed Size. */
fun drawContextSize(context: DrawContext): Long = context.size.packedValue

/** DrawTransform.rotate of the context's transform: [degrees] clockwise around the packed Offset [pivot]. */
fun rotate(context: DrawContext, pivot: Long, degrees: Float) = context.transform.rotate(degrees, Offset(pivot))

/** DrawScope.drawRect filling the whole draw area with [brush]. */
fun drawRect(scope: DrawScope, brush: Brush) = scope.drawRect(brush)

/** Ends a transform: restores the canvas saved before it and puts back the packed Size the context had then. */
fun restoreCanvas(context: DrawContext, size: Long) {
    context.canvas.restore()
    context.size = Size(size)
}
