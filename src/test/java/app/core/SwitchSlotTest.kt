package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The settings switch slot ContentSlot3 (first commit) over material3's Switch and SwitchColors
 * (the class the copy LongFingerprint stands for): the switch shows the captured checked state and a
 * tap hands the toggled value to the captured callback.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchSlotTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun switchShowsCheckedStateAndReportsToggle() {
        val received = ArrayList<Any?>()
        val onChange = object : UnaryFunction {
            override fun invoke(obj: Any?): Any? { received.add(obj); return kotlin.Unit }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ContentSlot3(true, onChange, Modifier.testTag("switch"), true, SwitchDefaults.colors()).invoke(currentComposer, 0)
        }
        compose.onNodeWithTag("switch").assertIsOn().performClick()
        compose.waitForIdle()
        assertEquals(listOf<Any?>(false), received)
    }
}
