package app.core

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The agent's tool calls as the classifier sorts them before they run: reads pass, writes inside
 * the workspace are recoverable, anything destructive waits for the user's confirmation.
 */
class ToolCallClassifierTest {
    private fun shell(command: String) =
        CommandClassifier.classify("shell_execute", org.json.JSONObject().put("command", command).toString())

    @Test fun shellCommandsAreSortedByWhatTheyCanUndo() {
        assertEquals(ActionKind.READ_ONLY, shell("ls -la /var/aether/workspace | grep notes").kind)
        assertEquals(ActionKind.RECOVERABLE, shell("cd /var/aether/workspace && echo hi > out.txt").kind)
        assertEquals(ActionKind.IRREVERSIBLE, shell("echo hi > /etc/hosts").kind)
        assertEquals(ActionKind.READ_ONLY, shell("android-alarm list").kind)
        assertEquals(ActionKind.IRREVERSIBLE, shell("android-sessions delete 42").kind)
        assertEquals(ActionKind.IRREVERSIBLE, shell("/system/bin/rm -rf /sdcard/Download").kind)
        assertEquals(ActionKind.IRREVERSIBLE, shell("android-alarm list && rm -rf /sdcard/DCIM").kind)

        val wipe = shell("sudo rm -rf /var/aether/workspace/build --token s3cret")
        assertEquals(ActionKind.IRREVERSIBLE, wipe.kind)
        assertEquals("sudo rm -rf /var/aether/workspace/build --token ***", wipe.arguments)
        assertEquals("shell_execute|" + wipe.argsHash, wipe.actionId)

        // The arguments hash ignores key order, so an approval matches the same call again.
        val a = CommandClassifier.classify("File_Write", """{"path":"a.md","content":"x"}""")
        val b = CommandClassifier.classify("file_write", """{"content":"x","path":"a.md"}""")
        assertEquals(a.actionId, b.actionId)
        assertEquals(ActionKind.RECOVERABLE, a.kind)
        assertEquals("a.md", a.arguments)

        // The destructive call waits for a confirmation in its conversation.
        assertEquals(PendingResult(wipe.actionId), ConfirmationGate.INSTANCE.checkAction("conversation-classify", wipe))
    }
}
