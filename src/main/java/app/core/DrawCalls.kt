// Java-callable calls of DrawScope's draw functions: each member calls the library function it stands for.
// The Java sources called DrawScope's draw functions with their default arguments as static DrawCommands.*(scope,
// arguments..., mask): R8's specialised copies of DrawScope's `$default` functions, with the arguments that every
// caller leaves at their default (or passes as one constant) taken out. A set bit of the mask, numbered by the
// parameter of the library function, takes that parameter's default. DrawCommands.java, a copy of the DrawScope
// interface with these functions, stays out (the real DrawScope serves); its `$default` bodies show the constants.
package app.core

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawCalls private constructor() {
    companion object {
        private fun Int.has(bit: Int) = this and (1 shl bit) != 0

        /** DrawScope's default size for a shape at topLeft: the rest of the draw area. */
        private fun DrawScope.restOf(topLeft: Offset) = Size(size.width - topLeft.x, size.height - topLeft.y)

        /** DrawScope.drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha). */
        @JvmStatic @JvmName("drawRectWithDefaults")
        fun drawRectWithDefaults(scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, pathEffect: PathEffect?, alpha: Float, mask: Int) =
            scope.drawLine(color, start, end, if (mask.has(3)) Stroke.HairlineWidth else strokeWidth, if (mask.has(4)) Stroke.DefaultCap else cap,
                if (mask.has(5)) null else pathEffect, if (mask.has(6)) 1.0f else alpha)

        /** DrawScope.drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha), as drawRectWithDefaults. */
        @JvmStatic @JvmName("drawLine")
        fun drawLine(scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, pathEffect: PathEffect?, alpha: Float, mask: Int) =
            scope.drawLine(color, start, end, if (mask.has(3)) Stroke.HairlineWidth else strokeWidth, if (mask.has(4)) Stroke.DefaultCap else cap,
                if (mask.has(5)) null else pathEffect, if (mask.has(6)) 1.0f else alpha)

        /** DrawScope.drawLine(brush, start, end, strokeWidth, cap, alpha). */
        @JvmStatic @JvmName("drawWithDefaults")
        fun drawWithDefaults(scope: DrawScope, brush: Brush, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, alpha: Float, mask: Int) =
            scope.drawLine(brush, start, end, if (mask.has(3)) Stroke.HairlineWidth else strokeWidth, if (mask.has(4)) Stroke.DefaultCap else cap,
                alpha = if (mask.has(6)) 1.0f else alpha)

        /** DrawScope.drawLine(brush, start, end, strokeWidth, cap, alpha), as drawWithDefaults. */
        @JvmStatic @JvmName("drawLineWithBrush")
        fun drawLineWithBrush(scope: DrawScope, brush: Brush, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, alpha: Float, mask: Int) =
            scope.drawLine(brush, start, end, if (mask.has(3)) Stroke.HairlineWidth else strokeWidth, if (mask.has(4)) Stroke.DefaultCap else cap,
                alpha = if (mask.has(6)) 1.0f else alpha)

        /** DrawScope.drawCircle(color, radius, center, alpha, style). */
        @JvmStatic @JvmName("drawCircleWithDefaults")
        fun drawCircleWithDefaults(scope: DrawScope, color: Color, radius: Float, center: Offset, alpha: Float, style: DrawStyle?, mask: Int) =
            scope.drawCircle(color, if (mask.has(1)) scope.size.minDimension / 2.0f else radius, if (mask.has(2)) scope.center else center,
                if (mask.has(3)) 1.0f else alpha, if (mask.has(4) || style == null) Fill else style)

        /** DrawScope.drawCircle(color, radius, center, alpha, style), as drawCircleWithDefaults. */
        @JvmStatic @JvmName("drawCircle")
        fun drawCircle(scope: DrawScope, color: Color, radius: Float, center: Offset, alpha: Float, style: DrawStyle?, mask: Int) =
            scope.drawCircle(color, if (mask.has(1)) scope.size.minDimension / 2.0f else radius, if (mask.has(2)) scope.center else center,
                if (mask.has(3)) 1.0f else alpha, if (mask.has(4) || style == null) Fill else style)

        /** DrawScope.drawCircle(brush, radius, center, alpha). */
        @JvmStatic @JvmName("drawShapeWithDefaults")
        fun drawShapeWithDefaults(scope: DrawScope, brush: Brush, radius: Float, center: Offset, alpha: Float, mask: Int) =
            scope.drawCircle(brush, if (mask.has(1)) scope.size.minDimension / 2.0f else radius, if (mask.has(2)) scope.center else center,
                if (mask.has(3)) 1.0f else alpha)

        /** DrawScope.drawRect(brush, topLeft, size, alpha, style, blendMode). */
        @JvmStatic @JvmName("drawLineWithDefaults")
        fun drawLineWithDefaults(scope: DrawScope, brush: Brush, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle?, blendMode: BlendMode, mask: Int) {
            val origin = if (mask.has(1)) Offset.Zero else topLeft
            scope.drawRect(brush, origin, if (mask.has(2)) scope.restOf(origin) else size, if (mask.has(3)) 1.0f else alpha,
                if (mask.has(4) || style == null) Fill else style, null, if (mask.has(6)) DrawScope.DefaultBlendMode else blendMode)
        }

        /** DrawScope.drawRect(brush, topLeft, size, alpha, style, blendMode), as drawLineWithDefaults. */
        @JvmStatic @JvmName("drawLineWithDefaults\$default")
        fun drawLineWithDefaultsDefault(scope: DrawScope, brush: Brush, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle?, blendMode: BlendMode, mask: Int) =
            drawLineWithDefaults(scope, brush, topLeft, size, alpha, style, blendMode, mask)

        /** DrawScope.drawRect(color, topLeft, size, alpha); without bit 6 the constant blend mode Clear, as in DrawCommands.java. */
        @JvmStatic @JvmName("fillRectDefaults")
        fun fillRectDefaults(scope: DrawScope, color: Color, topLeft: Offset, size: Size, alpha: Float, mask: Int) {
            val origin = if (mask.has(1)) Offset.Zero else topLeft
            scope.drawRect(color, origin, if (mask.has(2)) scope.restOf(origin) else size, if (mask.has(3)) 1.0f else alpha,
                blendMode = if (mask.has(6)) DrawScope.DefaultBlendMode else BlendMode.Clear)
        }

        /** DrawScope.drawRect(color, topLeft, size, alpha), as fillRectDefaults. */
        @JvmStatic @JvmName("drawSolidRect")
        fun drawSolidRect(scope: DrawScope, color: Color, topLeft: Offset, size: Size, alpha: Float, mask: Int) =
            fillRectDefaults(scope, color, topLeft, size, alpha, mask)

        /** DrawScope.drawRoundRect(color, topLeft, size, cornerRadius, style). */
        @JvmStatic @JvmName("drawRoundRectWithDefaults")
        fun drawRoundRectWithDefaults(scope: DrawScope, color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) {
            val origin = if (mask.has(1)) Offset.Zero else topLeft
            scope.drawRoundRect(color, origin, if (mask.has(2)) scope.restOf(origin) else size, if (mask.has(3)) CornerRadius.Zero else cornerRadius,
                if (mask.has(4) || style == null) Fill else style)
        }

        /** DrawScope.drawRoundRect(color, topLeft, size, cornerRadius, style), as drawRoundRectWithDefaults. */
        @JvmStatic @JvmName("drawRoundRectWithDefaults\$default")
        fun drawRoundRectWithDefaultsDefault(scope: DrawScope, color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) =
            drawRoundRectWithDefaults(scope, color, topLeft, size, cornerRadius, style, mask)

        /** DrawScope.drawRoundRect(brush, topLeft, size, cornerRadius, style). */
        @JvmStatic @JvmName("drawBitmapRectWithDefaults")
        fun drawBitmapRectWithDefaults(scope: DrawScope, brush: Brush, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) {
            val origin = if (mask.has(1)) Offset.Zero else topLeft
            scope.drawRoundRect(brush, origin, if (mask.has(2)) scope.restOf(origin) else size, if (mask.has(3)) CornerRadius.Zero else cornerRadius,
                style = if (mask.has(5) || style == null) Fill else style)
        }

        /** DrawScope.drawRoundRect(brush, topLeft, size, cornerRadius, style), as drawBitmapRectWithDefaults. */
        @JvmStatic @JvmName("drawBitmapRectWithDefaults\$default")
        fun drawBitmapRectWithDefaultsDefault(scope: DrawScope, brush: Brush, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) =
            drawBitmapRectWithDefaults(scope, brush, topLeft, size, cornerRadius, style, mask)

        /** DrawScope.drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, alpha, style). */
        @JvmStatic @JvmName("drawArcWithDefaults")
        fun drawArcWithDefaults(scope: DrawScope, color: Color, startAngle: Float, sweepAngle: Float, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle?, mask: Int) {
            val origin = if (mask.has(4)) Offset.Zero else topLeft
            scope.drawArc(color, startAngle, sweepAngle, false, origin, if (mask.has(5)) scope.restOf(origin) else size, if (mask.has(6)) 1.0f else alpha,
                if (mask.has(7) || style == null) Fill else style)
        }

        /** DrawScope.drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, alpha, style), as drawArcWithDefaults. */
        @JvmStatic @JvmName("drawTextWithDefaults")
        fun drawTextWithDefaults(scope: DrawScope, color: Color, startAngle: Float, sweepAngle: Float, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle?, mask: Int) =
            drawArcWithDefaults(scope, color, startAngle, sweepAngle, topLeft, size, alpha, style, mask)

        /** DrawScope.drawPath(path, color, alpha, style). */
        @JvmStatic @JvmName("drawPainterAtDefaults")
        fun drawPainterAtDefaults(scope: DrawScope, path: Path, color: Color, alpha: Float, style: DrawStyle?, mask: Int) =
            scope.drawPath(path, color, if (mask.has(2)) 1.0f else alpha, if (mask.has(3) || style == null) Fill else style)

        /** DrawScope.drawPath(path, brush, alpha, style); without bit 5 the constant blend mode Clear, as in DrawCommands.java. */
        @JvmStatic @JvmName("drawPathDefaults")
        fun drawPathDefaults(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
            scope.drawPath(path, brush, if (mask.has(2)) 1.0f else alpha, if (mask.has(3) || style == null) Fill else style,
                blendMode = if (mask.has(5)) DrawScope.DefaultBlendMode else BlendMode.Clear)

        /** DrawScope.drawImage(image, colorFilter = colorFilter) at the origin. */
        @JvmStatic
        fun drawCachedContent(scope: DrawScope, image: ImageBitmap, colorFilter: ColorFilter?) =
            scope.drawImage(image, colorFilter = colorFilter)
    }
}
