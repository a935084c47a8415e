package com.priviren.app.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.draw.shadow
import androidx.compose.animation.core.VisibilityThreshold
import kotlinx.coroutines.CoroutineScope

/**
 * The Compose modifier functions that the Java sources call with plain values.
 *
 * Kotlin gives functions that take a [Dp] or a [Color] a mangled JVM name (`height-3ABfNKs`), which Java
 * cannot call; each member here takes the float dp or the packed colour the Java callers hold and calls
 * the public library function of the same name. Members with a `mask` are the `$default` forms: a set bit
 * i means argument i was left out and takes the library default.
 */
object UiCalls {
    private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0
    private fun dp(mask: Int, i: Int, v: Float, default: Dp) = if (bit(mask, i)) default else Dp(v)

    @JvmStatic fun fillMaxWidth(m: Modifier): Modifier = m.fillMaxWidth()
    @JvmStatic fun fillMaxSize(m: Modifier): Modifier = m.fillMaxSize()
    @JvmStatic fun fillMaxWidth(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(m: Modifier, fraction: Float): Modifier = m.fillMaxHeight(fraction)
    @JvmStatic fun height(m: Modifier, height: Float): Modifier = m.height(Dp(height))
    @JvmStatic fun height(height: Float): Modifier = Modifier.height(Dp(height))
    @JvmStatic fun width(m: Modifier, width: Float): Modifier = m.width(Dp(width))
    @JvmStatic fun size(m: Modifier, size: Float): Modifier = m.size(Dp(size))
    @JvmStatic fun size(m: Modifier, width: Float, height: Float): Modifier = m.size(Dp(width), Dp(height))
    @JvmStatic fun requiredSize(m: Modifier, width: Float, height: Float): Modifier = m.requiredSize(Dp(width), Dp(height))
    @JvmStatic fun requiredSize(m: Modifier, size: Float): Modifier = m.requiredSize(Dp(size))
    @JvmStatic fun defaultMinSize(m: Modifier, minWidth: Float, minHeight: Float): Modifier =
        m.defaultMinSize(Dp(minWidth), Dp(minHeight))
    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float): Modifier = m.heightIn(Dp(min), Dp(max))
    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float, mask: Int): Modifier =
        m.heightIn(dp(mask, 0, min, Dp.Unspecified), dp(mask, 1, max, Dp.Unspecified))
    @JvmStatic fun widthIn(m: Modifier, min: Float, max: Float): Modifier = m.widthIn(Dp(min), Dp(max))
    @JvmStatic fun widthIn(m: Modifier, min: Float, max: Float, mask: Int): Modifier =
        m.widthIn(dp(mask, 0, min, Dp.Unspecified), dp(mask, 1, max, Dp.Unspecified))
    /** sizeIn without a max height, as the callers hold it. */
    @JvmStatic fun sizeIn(m: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): Modifier =
        m.sizeIn(dp(mask, 0, minWidth, Dp.Unspecified), dp(mask, 1, minHeight, Dp.Unspecified), dp(mask, 2, maxWidth, Dp.Unspecified))
    @JvmStatic fun wrapContentWidth(m: Modifier, align: Alignment.Horizontal, mask: Int): Modifier =
        m.wrapContentWidth(if (bit(mask, 0)) Alignment.CenterHorizontally else align)
    @JvmStatic fun wrapContentHeight(m: Modifier, align: Alignment.Vertical, mask: Int): Modifier =
        m.wrapContentHeight(if (bit(mask, 0)) Alignment.CenterVertically else align)

    @JvmStatic fun padding(m: Modifier, padding: PaddingValues): Modifier = m.padding(padding)
    @JvmStatic fun padding(m: Modifier, all: Float): Modifier = m.padding(Dp(all))
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(Dp(horizontal), Dp(vertical))
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m.padding(dp(mask, 0, horizontal, Dp(0f)), dp(mask, 1, vertical, Dp(0f)))
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        m.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        m.padding(dp(mask, 0, start, Dp(0f)), dp(mask, 1, top, Dp(0f)), dp(mask, 2, end, Dp(0f)), dp(mask, 3, bottom, Dp(0f)))
    @JvmStatic fun paddingValues(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(dp(mask, 0, horizontal, Dp(0f)), dp(mask, 1, vertical, Dp(0f)))
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(dp(mask, 0, start, Dp(0f)), dp(mask, 1, top, Dp(0f)), dp(mask, 2, end, Dp(0f)), dp(mask, 3, bottom, Dp(0f)))
    @JvmStatic fun offset(m: Modifier, x: Float, y: Float): Modifier = m.offset(Dp(x), Dp(y))
    @JvmStatic fun offset(m: Modifier, x: Float, y: Float, mask: Int): Modifier =
        m.offset(dp(mask, 0, x, Dp(0f)), dp(mask, 1, y, Dp(0f)))

    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
    @JvmStatic fun background(m: Modifier, brush: Brush): Modifier = m.background(brush)
    @JvmStatic fun clickable(m: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        m.clickable(enabled = if (bit(mask, 0)) true else enabled, onClickLabel = if (bit(mask, 1)) null else onClickLabel, onClick = onClick)
    @JvmStatic fun clickable(
        m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: () -> Unit, mask: Int,
    ): Modifier = m.clickable(
        interactionSource, indication, enabled = if (bit(mask, 2)) true else enabled,
        onClickLabel = if (bit(mask, 3)) null else onClickLabel, onClick = onClick,
    )
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun combinedClickable(m: Modifier, onClick: () -> Unit, onLongClick: (() -> Unit)?): Modifier =
        m.combinedClickable(onLongClick = onLongClick, onClick = onClick)
    /** combinedClickable(interactionSource, indication, ..., onLongClick, ..., onClick); the mask as Kotlin's (onLongClick is bit 6). */
    @JvmStatic fun combinedClickable(
        m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, onLongClick: (() -> Unit)?,
        onClick: () -> Unit, mask: Int,
    ): Modifier = m.combinedClickable(
        interactionSource, indication, onLongClick = if (bit(mask, 6)) null else onLongClick, onClick = onClick,
    )

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    @JvmStatic fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

    private val blendModes = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn, BlendMode.DstIn,
        BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate,
        BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn,
        BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue,
        BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
    )

    /** new BlendModeColorFilter(color, blendMode) (ColorFilter.tint), the blend mode by its int value (5 SrcIn). */
    @JvmStatic fun blendModeColorFilter(color: Long, blendMode: Int): androidx.compose.ui.graphics.BlendModeColorFilter =
        androidx.compose.ui.graphics.BlendModeColorFilter(Color(color.toULong()), blendModes[blendMode])

    /** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror). */
    @JvmStatic fun imageVectorBuilder(
        name: String?, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
    ): ImageVector.Builder = ImageVector.Builder(
        if (bit(mask, 0) || name == null) "" else name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
        if (bit(mask, 5)) Color.Unspecified else Color(tintColor.toULong()),
        if (bit(mask, 6)) BlendMode.SrcIn else blendModes[tintBlendMode], if (bit(mask, 7)) false else autoMirror,
    )

    /** ImageVector.Builder.addPath with the fill, alphas, stroke width, join and miter the icon code passes (no stroke brush, butt caps). */
    @JvmStatic fun addPath(
        builder: ImageVector.Builder, pathData: List<PathNode>, fillType: Int, name: String?, fill: Brush?, fillAlpha: Float,
        strokeAlpha: Float, strokeWidth: Float, strokeJoin: Int, strokeMiter: Float, mask: Int,
    ): ImageVector.Builder = builder.addPath(
        pathData, if (bit(mask, 1) || fillType == 0) PathFillType.NonZero else PathFillType.EvenOdd,
        if (bit(mask, 2) || name == null) "" else name, fill, if (bit(mask, 4)) 1f else fillAlpha, null,
        if (bit(mask, 6)) 1f else strokeAlpha, if (bit(mask, 7)) 0f else strokeWidth, StrokeCap.Butt,
        when (if (bit(mask, 9)) 0 else strokeJoin) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
        if (bit(mask, 10)) 4f else strokeMiter,
    )

    /** RoundedCornerShape(radius.dp) for every corner. */
    @JvmStatic fun roundedCornerShape(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))
    /** RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp). */
    @JvmStatic fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))

    /** A boxed Dp (a value a generic caller such as minOf receives), and BoxWithConstraintsScope.maxWidth in dp. */
    @JvmStatic @JvmName("boxDp") fun boxDp(value: Float): Dp? = Dp(value)
    @JvmStatic fun maxWidth(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxWidth.value
    @JvmStatic fun maxHeight(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxHeight.value
    /**
     * R8's Modifier.draggable(state, orientation, enabled, interactionSource, startDragImmediately, onDragStopped,
     * reverseDirection, mask) (onDragStarted, never passed, was dropped): a set bit of the library's default mask
     * (2 enabled, 3 interactionSource, 4 startDragImmediately, 6 onDragStopped, 7 reverseDirection) takes the default.
     */
    @JvmStatic fun draggable(
        m: Modifier, state: DraggableState, orientation: Orientation, enabled: Boolean,
        interactionSource: MutableInteractionSource?, startDragImmediately: Boolean,
        onDragStopped: (suspend CoroutineScope.(velocity: Float) -> Unit)?, reverseDirection: Boolean, mask: Int,
    ): Modifier = m.draggable(
        state, orientation,
        enabled = if (bit(mask, 2)) true else enabled,
        interactionSource = if (bit(mask, 3)) null else interactionSource,
        startDragImmediately = if (bit(mask, 4)) false else startDragImmediately,
        onDragStopped = if (bit(mask, 6) || onDragStopped == null) ({}) else onDragStopped,
        reverseDirection = if (bit(mask, 7)) false else reverseDirection,
    )

    /**
     * R8's Modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior,
     * interactionSource, mask) (bringIntoViewSpec, never passed, was dropped): a set bit of the library's default mask
     * (3 enabled, 4 reverseDirection, 5 flingBehavior, 6 interactionSource) takes the default.
     */
    @JvmStatic fun scrollable(
        m: Modifier, state: ScrollableState, orientation: Orientation, overscrollEffect: OverscrollEffect?, enabled: Boolean,
        reverseDirection: Boolean, flingBehavior: FlingBehavior?, interactionSource: MutableInteractionSource?, mask: Int,
    ): Modifier = m.scrollable(
        state, orientation, overscrollEffect,
        enabled = if (bit(mask, 3)) true else enabled,
        reverseDirection = if (bit(mask, 4)) false else reverseDirection,
        flingBehavior = if (bit(mask, 5)) null else flingBehavior,
        interactionSource = if (bit(mask, 6)) null else interactionSource,
    )

    /** GraphicsLayerScope.transformOrigin = the packed TransformOrigin (its setter's JVM name is mangled). */
    @JvmStatic fun setTransformOrigin(scope: androidx.compose.ui.graphics.GraphicsLayerScope, origin: Long) {
        scope.transformOrigin = androidx.compose.ui.graphics.TransformOrigin(
            Float.fromBits((origin ushr 32).toInt()), Float.fromBits(origin.toInt()),
        )
    }
    /**
     * Modifier.shadow from Java (ComposeSupport.shadow): the mask is its $default mask (bit 2 clip, 3 ambientColor,
     * 4 spotColor); the R8 call passes no clip, which then keeps its default (elevation > 0).
     */
    @JvmStatic fun shadow(m: Modifier, elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, mask: Int): Modifier =
        m.shadow(Dp(elevation), shape, elevation > 0f,
            if (mask and 8 != 0) androidx.compose.ui.graphics.DefaultShadowColor else Color(ambientColor.toULong()),
            if (mask and 16 != 0) androidx.compose.ui.graphics.DefaultShadowColor else Color(spotColor.toULong()))
    /** Arrangement.spacedBy(space.dp, alignment): a horizontal arrangement whose items are aligned as a group. */
    @JvmStatic fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), alignment)

    /** BitmapPainter(image) with the whole image as its source (its constructor takes inline-class defaults Java cannot pass). */
    @JvmStatic fun bitmapPainter(image: androidx.compose.ui.graphics.ImageBitmap): androidx.compose.ui.graphics.painter.BitmapPainter =
        androidx.compose.ui.graphics.painter.BitmapPainter(image)

    /**
     * KeyboardOptions(autoCorrectEnabled, keyboardType, imeAction) as R8's call passes it, with the defaults mask
     * (bit 1 autoCorrectEnabled, 2 keyboardType, 3 imeAction; a set bit keeps the default). The types are given by
     * their int values (KeyboardType.Number is 3, ImeAction.Default 1; a value class hashes to its int), which Java holds
     * in place of the value classes.
     */
    @JvmStatic fun keyboardOptions(autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: Int, mask: Int): androidx.compose.foundation.text.KeyboardOptions {
        val d = androidx.compose.foundation.text.KeyboardOptions.Default
        val types = listOf(androidx.compose.ui.text.input.KeyboardType.Unspecified, androidx.compose.ui.text.input.KeyboardType.Text,
            androidx.compose.ui.text.input.KeyboardType.Ascii, androidx.compose.ui.text.input.KeyboardType.Number,
            androidx.compose.ui.text.input.KeyboardType.Phone, androidx.compose.ui.text.input.KeyboardType.Uri,
            androidx.compose.ui.text.input.KeyboardType.Email, androidx.compose.ui.text.input.KeyboardType.Password,
            androidx.compose.ui.text.input.KeyboardType.NumberPassword, androidx.compose.ui.text.input.KeyboardType.Decimal)
        val actions = listOf(androidx.compose.ui.text.input.ImeAction.Unspecified, androidx.compose.ui.text.input.ImeAction.Default,
            androidx.compose.ui.text.input.ImeAction.None, androidx.compose.ui.text.input.ImeAction.Go,
            androidx.compose.ui.text.input.ImeAction.Search, androidx.compose.ui.text.input.ImeAction.Send,
            androidx.compose.ui.text.input.ImeAction.Previous, androidx.compose.ui.text.input.ImeAction.Next,
            androidx.compose.ui.text.input.ImeAction.Done)
        return androidx.compose.foundation.text.KeyboardOptions(
            autoCorrectEnabled = if (bit(mask, 1)) d.autoCorrectEnabled else autoCorrectEnabled,
            keyboardType = if (bit(mask, 2)) d.keyboardType else types.first { it.hashCode() == keyboardType },
            imeAction = if (bit(mask, 3)) d.imeAction else actions.first { it.hashCode() == imeAction },
        )
    }

    /**
     * LazyItemScope.animateItem from Java (its $default form is synthetic): a set bit of mask gives that spec
     * animateItem's default (bit 0 fadeInSpec, 1 placementSpec, 2 fadeOutSpec: spring(stiffness 400), the placement
     * one with IntOffset's visibility threshold).
     */
    @JvmStatic fun animateItem(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        modifier: Modifier,
        fadeInSpec: androidx.compose.animation.core.FiniteAnimationSpec<Float>?,
        placementSpec: androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>?,
        fadeOutSpec: androidx.compose.animation.core.FiniteAnimationSpec<Float>?,
        mask: Int,
    ): Modifier = with(scope) {
        modifier.animateItem(
            if (mask and 1 != 0) androidx.compose.animation.core.spring(stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow) else fadeInSpec,
            if (mask and 2 != 0) androidx.compose.animation.core.spring(
                stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow,
                visibilityThreshold = androidx.compose.ui.unit.IntOffset.VisibilityThreshold,
            ) else placementSpec,
            if (mask and 4 != 0) androidx.compose.animation.core.spring(stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow) else fadeOutSpec,
        )
    }

    /**
     * Placeable.PlacementScope's place(placeable, IntOffset) from Java (its JVM name is mangled): the offset as R8's
     * callers hold it, packed with x in the high 32 bits.
     */
    @JvmStatic fun place(scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable, position: Long) =
        with(scope) { placeable.place(androidx.compose.ui.unit.IntOffset((position shr 32).toInt(), position.toInt())) }

    /** Measurable.measure(Constraints) from Java (mangled): the constraints boxed, as a layout lambda receives them, or packed. */
    @JvmStatic fun measure(measurable: androidx.compose.ui.layout.Measurable, constraints: Any): androidx.compose.ui.layout.Placeable =
        measurable.measure(constraints as? androidx.compose.ui.unit.Constraints ?: androidx.compose.ui.unit.Constraints(constraints as Long))

    /**
     * Alignment.align(size, space, layoutDirection) from Java (its JVM name is mangled): sizes and the result as R8's
     * callers hold them, packed with width (x) in the high 32 bits.
     */
    @JvmStatic fun align(alignment: Alignment, size: Long, space: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Long {
        val p = alignment.align(
            androidx.compose.ui.unit.IntSize((size shr 32).toInt(), size.toInt()),
            androidx.compose.ui.unit.IntSize((space shr 32).toInt(), space.toInt()), layoutDirection,
        )
        return (p.x.toLong() shl 32) or (p.y.toLong() and 0xFFFFFFFFL)
    }

}
