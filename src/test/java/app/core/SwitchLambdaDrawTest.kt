package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The aurora border's draw step (SwitchLambda kind 17, which ThemeDefaults.auroraModifier hands to
 * drawBehind): a sweep gradient over the colours fills the area, turned by the animated fraction of a
 * full turn around the centre, and the canvas and draw size are put back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchLambdaDrawTest {
    @Test fun auroraDrawStepRotatesTheSweepAroundTheCentreAndRestoresTheCanvas() {
        val calls = mutableListOf<String>()
        val canvas = Proxy.newProxyInstance(Canvas::class.java.classLoader, arrayOf(Canvas::class.java)) { _, method, args ->
            val floats = args.orEmpty().filterIsInstance<Float>().joinToString(",")
            calls += if (floats.isEmpty()) method.name else "${method.name} $floats"
            null
        } as Canvas
        val quarterTurn = mutableStateOf(0.25f)
        var sizeAfter = Size.Zero

        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvas, Size(200f, 100f)) {
            SwitchLambda(listOf(Color(0xFF7C4DFF), Color(0xFF26C6DA), Color(0xFF7C4DFF)), 17, quarterTurn).invoke(this)
            sizeAfter = drawContext.size
        }

        val expected = listOf("save", "translate 100.0,50.0", "rotate 90.0", "translate -100.0,-50.0", "drawRect 0.0,0.0,200.0,100.0", "restore")
        assertTrue(calls.toString(), Collections.indexOfSubList(calls, expected) >= 0)
        assertEquals(calls.count { it == "save" }, calls.count { it == "restore" })
        assertEquals(Size(200f, 100f), sizeAfter)
    }
}
