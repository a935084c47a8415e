package app.core

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Typing into the terminal: what the IME commits and the keys it sends through the editor's input
 * connection reach inputSender (the session's input) as terminal bytes.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalTypingTest {
    @Test
    fun committedTextAndKeysReachTheSessionInput() {
        val sent = ArrayList<List<Int>>()
        val editor = TerminalEditText(ApplicationProvider.getApplicationContext<Context>(), null)
        editor.inputSender = UnaryFunction { sent += (it as ByteArray).map { b -> b.toInt() and 0xff }; Unit }
        var appCursor = false
        editor.appCursorMode = Thunk { appCursor }
        val info = EditorInfo()
        val ic = editor.onCreateInputConnection(info)
        assertEquals(0, info.inputType and android.text.InputType.TYPE_TEXT_FLAG_AUTO_CORRECT)

        ic.commitText("lé", 1)
        ic.commitText("", 1)
        ic.deleteSurroundingText(2, 5)
        ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        appCursor = true
        ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        ic.sendKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 0, KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON))
        ic.sendKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 0, KeyEvent.META_ALT_ON or KeyEvent.META_ALT_LEFT_ON))

        assertEquals(listOf(
            listOf(0x6c, 0xc3, 0xa9),      // "lé" as UTF-8
            listOf(0x7f), listOf(0x7f),    // two characters deleted before the cursor
            listOf(0x0d),                  // Enter is CR, its key-up sends nothing
            listOf(0x1b, '['.code, 'A'.code),
            listOf(0x1b, 'O'.code, 'A'.code),
            listOf(0x03),                  // Ctrl+C
            listOf(0x1b, 'x'.code),        // Alt+x
        ), sent)
    }

    /** A word typed with a composing keyboard and then committed reaches the session once. */
    @Test
    fun aComposedWordReachesTheSessionOnce() {
        val sent = StringBuilder()
        val editor = TerminalEditText(ApplicationProvider.getApplicationContext<Context>(), null)
        editor.inputSender = UnaryFunction { sent.append(String(it as ByteArray, Charsets.UTF_8)); Unit }
        val ic = editor.onCreateInputConnection(EditorInfo())

        ic.setComposingText("l", 1)
        ic.setComposingText("ls", 1)
        ic.commitText("ls", 1)

        assertEquals("ls", sent.toString())
    }
}
