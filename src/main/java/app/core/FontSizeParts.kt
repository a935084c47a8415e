package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import com.priviren.app.R
import kotlin.math.roundToInt

/*
 * Names the appearance screen's font size section (the first commit's FontSettingsSection and AppearanceKt.FontSizeRow)
 * calls that are in no file, written from their calls.
 */

/** The app's text and border colours, read by the font size rows through ColorLocal.localAetherColors. */
class AetherColors(@JvmField val textPrimary: Long, @JvmField val textSecondary: Long, @JvmField val borderColor: Long) {
    /** The text colour under the name AppColors' callers read (ScreenContentLambda2's close icon). */
    @JvmField val textColor: Long = textPrimary

    companion object {
        /** The colours of a material colour scheme: the app theme provides them (AppTheme.wrap). */
        @JvmStatic fun of(scheme: ColorScheme) = AetherColors(
            scheme.onSurface.value.toLong(), scheme.onSurfaceVariant.value.toLong(), scheme.outline.value.toLong(),
        )

        @JvmField val Local: ProvidableCompositionLocal<AetherColors> = staticCompositionLocalOf {
            AetherColors(Color2.black, Color2.black, Color2.black)
        }
    }
}

/** Path steps of FontSettingsSection's icon: two lines, to (x1, y1) and to (x2, y2). */
object PathHelpers {
    /** A path that starts at (x, y) (the account card's icons). */
    @JvmStatic fun startAt(x: Float, y: Float): PathSketch = PathSketch(2).apply { moveTo(x, y) }

    /** Ends an arrow head: a relative line by (dx, dy), a line back to (x, y), and the path closes. */
    @JvmStatic fun finishSegment(path: PathSketch, dx: Float, dy: Float, x: Float, y: Float) {
        path.lineBy(dx, dy)
        path.lineTo(x, y)
        path.close()
    }

    @JvmStatic fun pathLines(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1)
        path.lineTo(x2, y2)
    }
}

/** The label of the font section's reset button (ComposeUtils.textButton's content). */
object IconHolder {
    private val content: @Composable (Any?) -> Unit = { _: Any? -> Text(stringResource(R.string.appearance_font_reset)) }
    private val body = content as Any as ComposableLambda
    @JvmField val icon: Function3<Any?, Composer, Int, Any?> = { scope, composer, changed -> body.invoke(scope, composer, changed) }
}

/** material3's Slider, under the name and parameter order FontSizeRow calls. */
object SliderHelper {
    @JvmStatic
    @Composable
    fun slider(
        value: Float,
        onValueChange: (Float) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
        steps: Int = 0,
        onValueChangeFinished: (() -> Unit)? = null,
        colors: SliderColors = SliderDefaults.colors(),
        interactionSource: MutableInteractionSource? = null,
    ) = Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors,
        interactionSource ?: remember { MutableInteractionSource() })
}

/** A font size slider's move: the remembered position follows the thumb. */
class FontSizeStepChanged(private val position: MutableFloatState, private val kind: Int) : UnaryFunction {
    override fun invoke(value: Any?): Any {
        position.floatValue = (value as Number).toFloat()
        return Unit
    }
}

/** A font size slider's release: the step at the rounded position goes to the row's saver (FontSizeSaver). */
class FontSizeStepFinished(private val onStep: UnaryFunction, private val position: MutableFloatState) : Thunk {
    override fun invoke(): Any {
        val steps = AppearanceKt.fontSizeSteps
        onStep.invoke(steps[position.floatValue.roundToInt().coerceIn(0, steps.lastIndex)])
        return Unit
    }
}

/** FontSizeRow's restart: draws the row again with the same arguments. */
class FontSizeRowUpdate(
    private val label: String, private val step: Int, private val onStep: UnaryFunction, private val divider: Boolean, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        AppearanceKt.FontSizeRow(label, step, onStep, divider, composer, changed or 1)
}
