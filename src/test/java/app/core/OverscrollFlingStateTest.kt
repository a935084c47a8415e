package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/** The list's overscroll: scrolling past the edge stretches, scrolling back first pulls the stretch in. */
class OverscrollFlingStateTest {
    @Test
    fun scrollingBackPullsTheOverscrollInBeforeTheListScrolls() {
        val state = OverscrollFlingState(CoroutineScope(Dispatchers.Unconfined))
        // Nothing left to scroll: the whole 100 goes into the overscroll (no resistance at 0).
        state.applyToScroll(Offset(0f, 100f), NestedScrollSource.UserInput) { Offset.Zero }
        assertEquals(100f, state.offset.value, 0.01f)
        // Back by 40: the overscroll shrinks to 60 and the content sees none of it.
        var seen = Offset(1f, 1f)
        val used = state.applyToScroll(Offset(0f, -40f), NestedScrollSource.UserInput) { seen = it; it }
        assertEquals(60f, state.offset.value, 0.01f)
        assertEquals(0f, seen.y, 0.01f)
        assertEquals(-40f, used.y, 0.01f)
    }
}
