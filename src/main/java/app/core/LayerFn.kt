package app.core

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics-layer blocks, chosen by kind. Kind 25 is the layer of SoulAvatar's default icon (AppUtilsSoulSettings): an
 * offscreen layer, so that the brush BrushDrawFn draws over the icon blends with the icon's own pixels only.
 */
class LayerFn(private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            25 -> scope.compositingStrategy = CompositingStrategy.Offscreen
            else -> throw IllegalStateException("LayerFn kind $kind")
        }
    }
}
