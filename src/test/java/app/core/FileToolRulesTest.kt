/*
 * Calls the file tools directly with JSON argument strings for session s1. Each check looks both
 * at the tool's reported output and at the bytes it leaves on the host, where guest paths under
 * /var/aether/workspace land in the session's workspace folder. The write test depends on its
 * order: the refused write must come first, while the folder is still missing, and the append
 * relies on the file that the second write created.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the agent's file tools keep on a session's files: file_write needs create_dirs for a missing folder and
 * appends on request, file_edit refuses an ambiguous match unless replace_all, file_read pages a long file with a
 * next_offset and does not show a binary one.
 */
@RunWith(RobolectricTestRunner::class)
class FileToolRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The host folder behind /var/aether/workspace for session s1; every check reads its results
     * from here.
     */
    private val host = File(context.filesDir, "aether-sessions/s1/workspace")

    /**
     * Turns key-value pairs into the JSON string the tools take as their arguments.
     */
    private fun args(vararg pairs: Pair<String, Any>) = JSONObject(mapOf(*pairs)).toString()

    @Test fun writeNeedsCreateDirsAndAppends() {
        val refused = FileWriteTools.executeFileWrite(context, args("path" to "/var/aether/workspace/a/b.txt", "content" to "one\n"), "s1")
        assertFalse(refused.output, refused.success)
        assertFalse(File(host, "a").exists())
        assertTrue(FileWriteTools.executeFileWrite(context, args("path" to "/var/aether/workspace/a/b.txt", "content" to "one\n", "create_dirs" to true), "s1").success)
        val appended = FileWriteTools.executeFileWrite(context, args("path" to "/var/aether/workspace/a/b.txt", "content" to "two\n", "append" to true), "s1")
        // "two\n" is 4 bytes, the count the message reports.
        assertEquals("Appended 4 bytes to /var/aether/workspace/a/b.txt", appended.output)
        assertEquals("one\ntwo\n", File(host, "a/b.txt").readText())
    }

    @Test fun editRefusesAnAmbiguousMatchUnlessReplaceAll() {
        host.mkdirs()
        File(host, "c.txt").writeText("x = 1\nx = 1\n")
        // "x = 1" occurs on both lines, so the single-replace edit is refused and the file keeps
        // its text.
        val refused = executeFileEdit(context, args("path" to "/var/aether/workspace/c.txt", "old_string" to "x = 1", "new_string" to "x = 2"), "s1")
        assertTrue(refused.output, !refused.success && refused.output.contains("found 2 times"))
        val all = executeFileEdit(context, args("path" to "/var/aether/workspace/c.txt", "old_string" to "x = 1", "new_string" to "x = 2", "replace_all" to true), "s1")
        assertTrue(all.output, all.success && all.output.contains("2 replacement(s)"))
        assertEquals("x = 2\nx = 2\n", File(host, "c.txt").readText())
    }

    @Test fun readPagesLongFilesAndSkipsBinaryOnes() {
        host.mkdirs()
        // Ten lines are joined with no final newline: nine lines of 6 chars, one of 7 and 9 breaks
        // make the 70 bytes reported below.
        File(host, "long.txt").writeText((1..10).joinToString("\n") { "line $it" })
        val page = readFileForTool(context, args("path" to "/var/aether/workspace/long.txt", "offset" to 3, "max_length" to 14), "s1")
        assertEquals("[/var/aether/workspace/long.txt | 70 bytes | 10 lines | showing 3-4 of 10 | truncated at 14 chars, next_offset=5]\nline 3\nline 4", page.output)
        val tail = readFileForTool(context, args("path" to "/var/aether/workspace/long.txt", "direction" to "tail", "lines" to 2), "s1")
        assertTrue(tail.output, tail.output.endsWith("showing 9-10 of 10]\nline 9\nline 10"))
        // This file holds a zero byte; the tool reports only its size and that it is binary.
        File(host, "blob.bin").writeBytes(byteArrayOf(1, 0, 2))
        assertEquals("[/var/aether/workspace/blob.bin | 3 bytes | binary file — cannot display contents]",
            readFileForTool(context, args("path" to "/var/aether/workspace/blob.bin"), "s1").output)
    }
}
