/*
 * Tests ConnectorWriteApproval by starting authorizeConnectorWrite in a coroutine, idling the main
 * looper until QuestionGate shows a request, answering it, then polling for the result. The steps
 * must run in that order, because the request only exists after the launch and the idle, and the
 * result is only set after submitAnswers.
 */
package app.core

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Connector write approval: the app's lazily built ConnectorWriteApproval asks the user through
 * the question gate; "approve" lets the write run, a denial blocks it and leaves an audit row.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorWriteApprovalTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    /**
     * The api_key value "sk-123" is the argument the test later checks is masked out of the audit
     * preview.
     */
    private fun call(tool: String) = ConnectorToolCall("s1", "bot:alpha", "c1", "Docs", tool,
        mapOf("title" to "Plan", "api_key" to "sk-123"), readOnly = null, highRisk = true)

    private fun answer(tool: String, choice: String): WriteGateResult {
        var result: WriteGateResult? = null
        // Unconfined runs the call on this thread until its first suspension, so the gate request
        // starts at once.
        CoroutineScope(Dispatchers.Unconfined).launch { result = app.writeApproval.value.authorizeConnectorWrite(call(tool)) }
        // Runs the main-looper tasks that publish the request to activeRequestFlow. Without this
        // the value below is null.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = QuestionGate.activeRequestFlow.value!!
        // actionRef joins the connector name and tool, so "publish" gives connector:Docs.publish.
        assertEquals("connector:Docs.$tool", shown.approval!!.actionRef)
        assertEquals("HIGH", shown.approval!!.risk)
        // One inner list per question, holding the single chosen option.
        QuestionGate.submitAnswers(shown.id, listOf(listOf(choice)))
        val until = System.currentTimeMillis() + 5_000
        // Polls for up to 5 seconds, idling the main looper each time, since the suspended call
        // may resume there.
        while (result == null && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return result!!
    }

    @Test fun userApprovesOrDeniesAConnectorWrite() {
        assertEquals(WriteGateProceed(ApprovalDecision.APPROVED), answer("publish", "approve"))

        val denied = answer("delete", "deny") as WriteGateBlocked
        assertEquals(DenialReason.USER_DENIED, denied.reasonCode)
        assertEquals(DenialCode.DENIED_BY_USER, denied.denial.code)
        // single() also shows the approved "publish" call left no audit row, only the denial did.
        val row = runBlocking { app.container.database.auditDao().recent(10) }.single()
        assertEquals("delete", row.toolName)
        assertEquals("denied", row.approval)
        assertEquals("DENIED_BY_USER", row.resultCode)
        // The credential-like argument is masked in the preview.
        assertEquals(false, row.argsPreview.contains("sk-123"))
    }
}
