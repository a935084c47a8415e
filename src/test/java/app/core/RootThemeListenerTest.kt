package app.core

import android.os.Looper
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableIntStateOf
import com.priviren.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The root's theme wrapper (ChatScreenContent2 variant 1): its DisposableEffect, ChatActionHandler kind 14, registers
 * the appearance preference listener, so the theme mode, the font step and keep-awake follow the stored settings
 * while it is in composition; the DisposeAction (kind 11) it returns unregisters that listener.
 */
@RunWith(RobolectricTestRunner::class)
class RootThemeListenerTest {
    @get:Rule val main = MainActivityRule()
    @After fun clear() {
        AppState.activeTaskState.value = emptySet()
    }

    @Test fun appearanceSettingsReachTheThemeStatesUntilDisposed() {
        val activity = main.track(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        val prefs = AppearanceKt.getAppearancePrefs(activity)
        val themeMode = mutableIntStateOf(prefs.getInt("theme_mode", 0))
        val fontBase = mutableIntStateOf(prefs.getInt("font_app_base", -2))
        // Built with the slots ChatScreenContent2 passes.
        val effect = ChatActionHandler(prefs, activity, themeMode, fontBase, 14)
        val handle = effect.invoke(DisposableEffectScope()) as DisposableEffectResult

        prefs.edit().putInt("theme_mode", 2).putInt("font_app_base", 1).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, themeMode.intValue)
        assertEquals(1, fontBase.intValue)

        // keepScreenAwakeDuringTasks is applied to the window while a task is active.
        AppState.activeTaskState.value = setOf("task-1")
        prefs.edit().putBoolean("keepScreenAwakeDuringTasks", true).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        handle.dispose()
        prefs.edit().putInt("theme_mode", 1).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, themeMode.intValue)
    }
}
