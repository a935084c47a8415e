@file:JvmName("UiStyles")

package com.priviren.app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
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
/** Size.isEmpty() of a packed size. */
fun sizeIsEmpty(packed: Long): Boolean = Size(packed).isEmpty()
/** The boxed IntOffset of a packed offset (x in the high 32 bits), as a generic caller receives it. */
fun boxIntOffset(packed: Long): Any = androidx.compose.ui.unit.IntOffset(packed)
/** The boxed IntSize of a packed size (width in the high 32 bits), as a generic caller receives it. */
fun boxIntSize(packed: Long): Any = androidx.compose.ui.unit.IntSize((packed shr 32).toInt(), packed.toInt())

/*
 * DrawScope calls the Java draw lambdas make (SwitchLambda kind 17: a rotating sweep gradient). Offsets and
 * sizes are the packed longs the Java callers hold.
 */

/** Brush.sweepGradient over [colors] (boxed Color values) around the packed Offset [center] (Unspecified: the middle). */
fun sweepGradient(center: Long, colors: List<*>): Brush = Brush.sweepGradient(colors.map { it as Color }, Offset(center))

/** DrawScope.center as a packed Offset. */
fun drawCenter(scope: DrawScope): Long = scope.center.packedValue

/** DrawScope.size as a packed Size. */
fun drawSize(scope: DrawScope): Long = scope.size.packedValue

/** LayoutCoordinates.size (an IntSize, mangled getter) packed as R8's callers read it: width high, height low 32 bits. */
fun coordinatesSize(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Long =
    coordinates.size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }

/**
 * Stroke(width, miter, cap, join, pathEffect) with R8's default mask: a set bit keeps the default
 * (bit 0 width, 1 miter, 2 cap, 3 join, 4 pathEffect); cap and join are their int values.
 */
fun stroke(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    width = if (bit(mask, 0)) Stroke.HairlineWidth else width,
    miter = if (bit(mask, 1)) Stroke.DefaultMiter else miter,
    cap = if (bit(mask, 2)) Stroke.DefaultCap else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    join = if (bit(mask, 3)) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
    pathEffect = if (bit(mask, 4)) null else pathEffect,
)

/** lerp(start, stop, fraction) of two packed Offsets, packed. */
fun lerpOffset(start: Long, stop: Long, fraction: Float): Long =
    androidx.compose.ui.geometry.lerp(Offset(start), Offset(stop), fraction).packedValue

/** Brush.radialGradient over [colors] (boxed Color values) around the packed Offset [center]; bit 3 of [mask] keeps the default Clamp tile mode. */
fun radialGradient(colors: List<*>, center: Long, radius: Float, mask: Int): Brush =
    Brush.radialGradient(colors.map { it as Color }, Offset(center), radius)

/** Brush.verticalGradient over [colors] (boxed Color values) from [startY] to [endY]; bit 3 of [mask] keeps the default Clamp tile mode. */
fun verticalGradient(colors: List<*>, startY: Float, endY: Float, mask: Int): Brush =
    Brush.verticalGradient(colors.map { it as Color }, startY, endY)

/** DrawTransform.clipPath of the context's transform ([clipOp] 0 Difference, 1 Intersect), as DrawScope.clipPath starts its block. */
fun clipPath(context: DrawContext, path: Path, clipOp: Int) =
    context.transform.clipPath(path, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)

/** DrawContext.size as a packed Size. */
fun drawContextSize(context: DrawContext): Long = context.size.packedValue
/** DrawContext.size = the packed Size [size] (a transform block's end puts the saved size back). */
fun setDrawContextSize(context: DrawContext, size: Long) { context.size = Size(size) }

/** DrawTransform.scale by [scale] on both axes around the packed Offset [pivot], as DrawScope.scale starts its block. */
fun scale(transform: DrawTransform, pivot: Long, scale: Float) = scale(transform, scale, scale, pivot)

/** DrawTransform.scale(scaleX, scaleY, pivot) from Java (mangled: the pivot is an Offset): the horizontal mirror scale(-1, 1). */
fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) = transform.scale(scaleX, scaleY, Offset(pivot))

/** DrawTransform.rotate of the context's transform: [degrees] clockwise around the packed Offset [pivot]. */
fun rotate(context: DrawContext, pivot: Long, degrees: Float) = context.transform.rotate(degrees, Offset(pivot))

/** DrawScope.drawRect filling the whole draw area with [brush]. */
fun drawRect(scope: DrawScope, brush: Brush) = scope.drawRect(brush)

/** Ends a transform: restores the canvas saved before it and puts back the packed Size the context had then. */
fun restoreCanvas(context: DrawContext, size: Long) {
    context.canvas.restore()
    context.size = Size(size)
}

/**
 * A new TextStyle as R8's constructor call passes it (app.chat's `new aa1(...)`): the same arguments as
 * [copyTextStyle] less lineHeightStyle, a set bit of [mask] keeping the constructor's default (unspecified).
 */
fun newTextStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textAlign: Int, lineHeight: Long, platformStyle: PlatformTextStyle?, mask: Int,
): TextStyle = copyTextStyle(
    TextStyle.Default, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, platformStyle, null,
    mask or (1 shl 20),
)

/** LazyListLayoutInfo.viewportSize (an IntSize: Java cannot call its mangled getter), packed. */
fun viewportSize(info: androidx.compose.foundation.lazy.LazyListLayoutInfo): Long = info.viewportSize.packedValue
