package app.core

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An agent's ask_user_question waits in the gate until the user answers; later questions queue behind it. */
@RunWith(RobolectricTestRunner::class)
class QuestionGateTest {
    private val db = QuestionPrompt("Which database?", "DB", listOf(QuestionOption("Postgres"), QuestionOption("SQLite")), false, true)
    private val deploy = QuestionPrompt(30, "Deploy now?", null, null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun answerResumesTheAgentAndQueuedQuestionsTimeOut() {
        val results = mutableMapOf<String, QuestionAnswers?>()
        val agents = CoroutineScope(Dispatchers.Unconfined)
        agents.launch { results["first"] = QuestionGate.ask("agent-1", listOf(db, deploy), 0) }
        agents.launch { results["second"] = QuestionGate.ask("agent-2", listOf(deploy), 30_000) }
        idle()

        // Only the first request is shown; the second waits behind it.
        val shown = QuestionGate.activeRequestFlow.value!!
        assertEquals("agent-1", shown.ownerId)
        assertTrue(shown.id.startsWith("q_"))
        assertEquals(Long.MAX_VALUE, shown.expiresAtMillis)

        // The queued request's own timeout still runs: the second agent gets null, the first stays shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(results.containsKey("second"))
        assertNull(results["second"])
        assertEquals(shown.id, QuestionGate.activeRequestFlow.value?.id)

        // Blank answers are dropped and every question gets an entry, extra entries are ignored.
        QuestionGate.submitAnswers(shown.id, listOf(listOf("Postgres", " ")))
        idle()
        assertEquals(QuestionAnswers(listOf(listOf("Postgres"), emptyList())), results["first"])
        assertNull(QuestionGate.activeRequestFlow.value)
    }

    @Test
    fun anAgentStoppedBeforeItsQuestionIsShownLeavesNoQuestion() {
        val agent = CoroutineScope(Dispatchers.Default).launch { QuestionGate.ask("agent-3", listOf(deploy), 0) }
        // The question's registration is posted to the main thread; the agent is stopped before it runs.
        while (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(5)
        runBlocking { agent.cancelAndJoin() }
        idle()
        assertNull(QuestionGate.activeRequestFlow.value)
    }
}
