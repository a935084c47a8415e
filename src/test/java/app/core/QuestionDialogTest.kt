/*
 * Puts one question into QuestionGate from a coroutine and composes QuestionDialogContent over the
 * gate's active request. Fresh state maps and a page index are passed in. After an option is
 * tapped, DeferredAction3 runs by hand with the same maps, and the asking coroutine must resume
 * with that option.
 */
package app.core

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Ask-user question: an agent's question waits in QuestionGate; the dialog's page
 * (QuestionDialogContent) shows it with its time left, a tap picks an option (LabelToggleAction) and
 * the dialog's submit action (DeferredAction3 mode 0) hands the answer back to the waiting agent.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionDialogTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun pickedOptionReachesTheAskingAgent() {
        val prompt = QuestionPrompt("Which database?", "Storage", listOf(QuestionOption("Postgres"), QuestionOption("SQLite", "a file")), false, true)
        var answer: QuestionAnswers? = null
        // Unconfined runs ask on the test thread up to its first suspension. answer is set only
        // when the gate resumes it, and the request allows 90,000 ms.
        CoroutineScope(Dispatchers.Unconfined).launch { answer = QuestionGate.ask("agent-1", listOf(prompt), 90_000) }
        // Idling the main looper lets the question's registration run, so activeRequestFlow holds
        // the request on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        val request = QuestionGate.activeRequestFlow.value!!

        // The dialog writes the user's picks into chosen, texts and custom, and DeferredAction3
        // reads them. Both therefore need the same map instances.
        val chosen = mutableStateMapOf<Any, Any>()
        val texts = mutableStateMapOf<Any, Any>()
        val custom = mutableStateMapOf<Any, Any>()
        val page = mutableIntStateOf(0)
        // The last argument is the time left, 90,000 ms. That is 90 s, shown as "1:30 left".
        val content = QuestionDialogContent(request, chosen, texts, page, custom, true, 1.0f, 1, mutableLongStateOf(90_000))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content.invoke(currentComposer, 0) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Which database?")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1:30 left").assertExists()
        compose.onNodeWithText("SQLite").performClick()
        compose.waitForIdle()

        // This submits what the dialog recorded for request's single question, page 0, back
        // through QuestionGate.
        DeferredAction3(true, QuestionGate, request, chosen, texts, custom, page).invoke()
        compose.waitForIdle()
        // The looper is idled again so any main-thread work of the submit runs before answer is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // There is one list per question. The single question gets the one tapped label.
        assertEquals(QuestionAnswers(listOf(listOf("SQLite"))), answer)
    }
}
