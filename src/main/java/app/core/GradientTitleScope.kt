package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The content of GradientTitle's pill (a Box [height] high, clipped and bordered by GradientTitle):
 * [text] in the theme's gradient ([brush]) on a faint [accentColor] fill, the whole pill clickable.
 * A tap calls [onClick] and, in [scope], runs [press] from 0 to 1: a gradient band as wide as the
 * pill is high sweeps once across it. [mutedColor] is the colour of the text while the pill is
 * pressed.
 */
class GradientTitleScope(
    private val density: Density,
    private val press: Animatable<Float, AnimationVector1D>,
    private val accentColor: Long,
    private val brush: Brush,
    private val text: String,
    private val mutedColor: Long,
    private val onClick: Thunk,
    private val scope: CoroutineScope,
    private val height: Float,
) : (BoxScope, Composer, Int) -> Unit {
    private val content: @Composable BoxScope.() -> Unit = {
        val bandPx = with(density) { height.dp.toPx() }
        Box(
            Modifier
                .matchParentSize()
                .clickable {
                    onClick.invoke()
                    scope.launch {
                        press.snapTo(0f)
                        press.animateTo(1f, tween(durationMillis = 450))
                        press.snapTo(0f)
                    }
                }
                .drawBehind {
                    drawRect(Color(accentColor.toULong()).copy(alpha = 0.08f))
                    if (press.value > 0f) {
                        val x = press.value * (size.width + bandPx) - bandPx
                        drawRect(brush, Offset(x, 0f), Size(bandPx, size.height), alpha = 0.35f)
                    }
                },
        )
        val style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
        if (press.value > 0f) {
            Text(text, Modifier.align(Alignment.Center), color = Color(mutedColor.toULong()), style = style)
        } else {
            Text(text, Modifier.align(Alignment.Center), style = style.copy(brush = brush))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        (content as (BoxScope, Composer, Int) -> Unit).invoke(boxScope, composer, changed)
    }
}
