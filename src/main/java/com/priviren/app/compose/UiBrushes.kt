@file:JvmName("UiBrushes")

package com.priviren.app.compose

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/*
 * Library calls the Java sources cannot make themselves: the gradient brush, the infinite repeatable
 * spec, the border modifier, text alignment and a brush text style take inline-class values (Offset,
 * TileMode, Dp, Color, TextAlign), so their JVM names are mangled or their constructors synthetic. Each
 * function takes the packed values the Java callers hold and calls the public library function.
 */

private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/** A packed TextUnit: the unit type in bits 32-39 (1 = sp, 2 = em), the value as float bits below. */
private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

private fun tileMode(value: Int) = when (value) {
    1 -> TileMode.Repeated
    2 -> TileMode.Mirror
    3 -> TileMode.Decal
    else -> TileMode.Clamp
}

/** Brush.linearGradient over [colors] (boxed Color values) from [start] to [end] (packed offsets). */
fun linearGradient(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): Brush =
    if (stops == null) Brush.linearGradient(colors, offset(start), offset(end), tileMode(tileMode))
    else Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = offset(start), end = offset(end), tileMode = tileMode(tileMode))

/** infiniteRepeatable(animation, repeatMode); bit 1 of [defaults] (or a null mode) means the default Restart. */
fun infiniteRepeatable(animation: DurationBasedAnimationSpec<Float>, repeatMode: RepeatMode?, defaults: Int): InfiniteRepeatableSpec<Float> =
    infiniteRepeatable(animation, if (defaults and 2 != 0 || repeatMode == null) RepeatMode.Restart else repeatMode)

/** Modifier.border(width dp, colour (packed), shape). */
fun border(m: Modifier, width: Float, color: Long, shape: Shape): Modifier = m.border(Dp(width), Color(color.toULong()), shape)

/** The TextAlign of the given value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun textAlign(value: Int): TextAlign? = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** A text style painting the glyphs with [brush], at [fontSize] (a packed TextUnit) in [fontWeight]. */
fun brushTextStyle(brush: Brush, fontSize: Long, fontWeight: FontWeight?): TextStyle =
    TextStyle(brush = brush, fontSize = textUnit(fontSize), fontWeight = fontWeight)

/** [style] with its font size set to [fontSize] (a packed TextUnit). */
fun fontSizeTextStyle(style: TextStyle, fontSize: Long): TextStyle = style.copy(fontSize = textUnit(fontSize))

fun borderStroke(width: Float, color: Long): androidx.compose.foundation.BorderStroke =
    androidx.compose.foundation.BorderStroke(Dp(width), Color(color.toULong()))
