package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Shell output fed into the terminal emulator ends up on its screen grid as the terminal view draws it. */
class TerminalEmulatorTest {
    private fun TerminalEmulator.feed(text: String) = TerminalEmulator.processBytes(this, text.toByteArray(Charsets.UTF_8))

    @Suppress("UNCHECKED_CAST")
    private fun TerminalEmulator.screenLine(row: Int): String =
        (visibleLines[row] as Array<Cell>).filter { !it.skip }.joinToString("") { String(Character.toChars(it.codePoint)) }.trimEnd()

    @Test
    fun textControlsAndEscapeSequencesDrawTheScreen() {
        val emulator = TerminalEmulator()
        val revision = emulator.revision.value as Long
        emulator.feed("$ ls\r\nfile-a  file-b\r\n\u001b[1;31merror\u001b[0m ok\r\n")
        // Cursor to row 6, column 3 (1-based), overwrite, then erase to the end of that line.
        emulator.feed("\u001b[6;3Hxyz 12345\u001b[6;7H\u001b[K")
        // A UTF-8 sequence split across two reads, and a wide character taking two columns.
        val bytes = "é团".toByteArray(Charsets.UTF_8)
        emulator.feed("\u001b[8;1H")
        TerminalEmulator.processBytes(emulator, bytes.copyOfRange(0, 1))
        TerminalEmulator.processBytes(emulator, bytes.copyOfRange(1, bytes.size))
        emulator.feed("|\u001b]0;title\u0007")

        assertEquals("$ ls", emulator.screenLine(0))
        assertEquals("file-a  file-b", emulator.screenLine(1))
        assertEquals("error ok", emulator.screenLine(2))
        assertEquals("  xyz", emulator.screenLine(5))
        assertEquals("é团|", emulator.screenLine(7))
        val line2 = emulator.visibleLines[2] as Array<Cell>
        assertEquals(IndexedColor(1), line2[0].foreground)
        assertTrue(line2[0].flags and 1 != 0)
        assertEquals(null, line2[6].foreground)
        val line7 = emulator.visibleLines[7] as Array<Cell>
        assertEquals(2, line7[1].width)
        assertTrue(line7[2].skip)
        // The cursor sits after the '|' on row 8, and each call bumped the revision the view observes.
        assertEquals(7, emulator.activeBuffer().row)
        assertEquals(4, emulator.activeBuffer().column)
        assertEquals(revision + 6, emulator.revision.value as Long)
    }

    @Test
    fun linesScrolledOffTheMainScreenStayInHistoryButNotOnTheAlternateScreen() {
        val emulator = TerminalEmulator()
        emulator.feed((1..30).joinToString("\r\n") { "line $it" })
        assertEquals("line 7", emulator.screenLine(0))
        assertEquals("line 30", emulator.screenLine(23))
        emulator.setScrollOffset(100)
        // Clamped to the 6 lines in history.
        assertEquals(6, emulator.scrollOffset)
        assertEquals("line 1", emulator.screenLine(0))

        emulator.setScrollOffset(0)
        emulator.feed("\u001b[?1049h")
        assertTrue(emulator.alternateScreen)
        emulator.feed((1..30).joinToString("\r\n") { "alt $it" })
        assertEquals(0, emulator.activeBuffer().history.count)
        emulator.feed("\u001b[?1049l")
        assertFalse(emulator.alternateScreen)
        assertEquals("line 30", emulator.screenLine(23))
        // ESC c resets the terminal: blank screen, no history.
        emulator.feed("\u001bc")
        assertEquals("", emulator.screenLine(23))
        assertEquals(0, emulator.primaryBuffer.history.count)
    }
}
