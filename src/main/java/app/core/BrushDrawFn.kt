package app.core

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Content-draw blocks that paint a brush, chosen by kind. Kind 2 is SoulAvatar's default icon "painted with brush"
 * (AppUtilsSoulSettings): the icon is drawn, then the brush over it, kept to the icon's pixels (SrcAtop in LayerFn
 * kind 25's offscreen layer).
 */
class BrushDrawFn(private val kind: Int, private val brush: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = when (kind) {
        2 -> {
            scope.drawContent()
            scope.drawRect(brush, blendMode = BlendMode.SrcAtop)
        }
        else -> throw IllegalStateException("BrushDrawFn kind $kind")
    }
}
