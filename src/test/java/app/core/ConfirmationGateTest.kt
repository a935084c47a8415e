package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The agent tools' confirmation gate: an irreversible tool call waits for the user's confirmation,
 * nothing with side effects runs while it waits, and a denied action stays blocked.
 */
class ConfirmationGateTest {
    private val gate = ConfirmationGate.INSTANCE

    private fun action(tool: String, hash: String, kind: ActionKind, target: String) =
        ClassifiedAction(tool, hash, "$tool|$hash", kind, target)

    @Test fun irreversibleCallWaitsForConfirmationAndADenialBlocksIt() {
        val scope = "conversation-confirm"
        val wipe = action("shell_execute", "a1", ActionKind.IRREVERSIBLE, "rm -rf /var/aether/workspace/build")

        assertEquals(PendingResult(wipe.actionId), gate.checkAction(scope, wipe))
        assertEquals(PendingConfirmation(wipe.actionId, "shell_execute", "rm -rf /var/aether/workspace/build"), ConfirmationGate.getState(scope))

        // While it waits, reads still run and writes are refused.
        assertSame(AllowedResult.INSTANCE, gate.checkAction(scope, action("file_read", "b2", ActionKind.READ_ONLY, "notes.md")))
        val write = gate.checkAction(scope, action("file_write", "c3", ActionKind.RECOVERABLE, "notes.md")) as BlockedResult
        assertEquals("NOT_EXECUTED_CONFIRMATION_PENDING", write.code)

        // Only the pending id is denied.
        gate.resolvePending(scope, "shell_execute|other")
        assertEquals(PendingConfirmation(wipe.actionId, "shell_execute", "rm -rf /var/aether/workspace/build"), ConfirmationGate.getState(scope))
        gate.resolvePending(scope, wipe.actionId)
        assertEquals(DeniedState(wipe.actionId), ConfirmationGate.getState(scope))

        assertEquals("USER_DENIED", (gate.checkAction(scope, wipe) as BlockedResult).code)
        // Another destructive action is asked about afresh.
        val drop = action("shell_execute", "d4", ActionKind.IRREVERSIBLE, "git reset --hard")
        assertEquals(PendingResult(drop.actionId), gate.checkAction(scope, drop))
        // A scope that never asked anything is idle and lets recoverable calls run.
        assertSame(IdleState.INSTANCE, ConfirmationGate.getState("conversation-new"))
        assertSame(AllowedResult.INSTANCE, gate.checkAction("conversation-new", action("file_write", "c3", ActionKind.RECOVERABLE, "notes.md")))
    }
}
