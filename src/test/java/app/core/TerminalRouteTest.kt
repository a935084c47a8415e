package app.core

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The terminal (FDefaultDelegate kind 0, TerminalScreen): the sessions screen's ">_" opens it on the sandbox's shell
 * (proot's stand-in in stubs/proot/), what the keyboard types reaches the shell, and the shell's output is drawn in the
 * terminal view; the open_terminal link types its command into the shell. Native graphics give the view its font's
 * cell size, as a device does.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class TerminalRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun typedCommandOutputShowsInTheTerminal() {
        val activity = main.start(compose)
        compose.onNodeWithText(">_").performClick()
        compose.waitUntil(10_000) { find<TerminalEditText>(activity.window.decorView) != null }
        val keyboard = find<TerminalEditText>(activity.window.decorView)!!.onCreateInputConnection(EditorInfo())
        compose.waitUntil(10_000) { TerminalSession.sessions.isNotEmpty() }
        // The command follows the shell's prompt; the answer comes only where the boot's folders are bound (/var/aether).
        compose.waitUntil(10_000) { screenText(activity.window.decorView).isNotBlank() }
        keyboard.commitText("cd /var/aether && echo answer=\$((6*7))", 1)
        keyboard.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        compose.waitUntil(10_000) { screenText(activity.window.decorView).contains("answer=42") }
        // The shell runs on a pseudo-terminal: the command is echoed, its output starts its own row, no bind failed.
        compose.waitUntil(10_000) {
            val rows = screenText(activity.window.decorView).lines()
            rows.any { it.contains("echo answer=\$((6*7))") } && rows.any { it.startsWith("answer=42") }
        }
        assertFalse(screenText(activity.window.decorView).lines().any { it.contains("mount") })
    }

    @Test fun openTerminalLinkRunsItsCommand() {
        val activity = main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://open_terminal?init_command=echo%20linked%3D%24((2%2B3))")))
        compose.waitUntil(10_000) { screenText(activity.window.decorView).contains("linked=5") }
    }

    private inline fun <reified T : View> find(root: View): T? = views(root).filterIsInstance<T>().firstOrNull()

    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { views(view.getChildAt(it)) } else emptySequence()

    /** The rows the terminal view draws, as text. */
    private fun screenText(root: View): String {
        val emulator = find<TerminalView>(root)?.emulator ?: return ""
        return emulator.visibleLines.joinToString("\n") { row -> (row as Array<*>).joinToString("") { String(Character.toChars((it as Cell).codePoint)) } }
    }
}
