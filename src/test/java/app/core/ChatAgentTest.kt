package app.core

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The agent loop from the started app: in a new chat the model (the LLM stand-in, which calls a tool when the
 * user's text is "/tool NAME {json}") calls memory_write, the call's row shows in the chat and the answer built from
 * its result follows; shell_execute runs its command in the session's shell (proot's stand-in) and the output goes
 * back to the model. The ask-user question: a question asked through QuestionGate shows as the app's dialog
 * (AppUtils3.defaultRuleList over the main screen) and the option picked and submitted there reaches the asker.
 */
@RunWith(RobolectricTestRunner::class)
class ChatAgentTest {
    /**
     * The activity is started later through this rule's start, which is given the compose rule so
     * compose finders reach its content.
     */
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    /**
     * The same "test-key" is saved as the provider's key below, and baseUrl() gives the address
     * the provider is saved with.
     */
    private val server = LlmStandInServer(0, "test-key", emptyList())

    /**
     * JUnit builds a new test object for each test, so each test gets its own server, and it is
     * closed after that test.
     */
    @After fun close() = server.close()

    /**
     * Polls for up to 20 s for a node whose text equals the given text, or contains it when
     * substring is true. waitUntil throws on timeout, which fails the test.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aToolCallRunsShowsAndIsAnswered() {
        val store = app.container.providerRepository
        runBlocking {
            // The saves run only after the repository's loading job finishes; withTimeout fails
            // the test if that takes more than 5 s.
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
        // The JSON after the tool name is the argument object of the memory_write call.
        compose.onNode(hasSetTextAction()).performTextInput("""/tool memory_write {"tool_title":"Note","content":"Deploys run on Fridays."}""")
        compose.onNodeWithContentDescription("Send").performClick()
        // The returned result ends with where the memory was saved, which the test does not fix,
        // hence the substring match.
        waitForText("The tool returned: Memory saved to ", substring = true)
        // The model's call stands in the chat as its row (the tool's name) before the answer.
        compose.onNodeWithText("memory_write").assertExists()
        val session = runBlocking { app.container.chatRepository.dao.getAllSessions() }.single()
        val rows = runBlocking { app.container.chatRepository.getMessages(session.id) }
        // The tool result travels back in a user-role row, as in the Anthropic message format. The
        // four rows are the message, the call, the result and the final answer.
        assertEquals(listOf("user", "assistant", "user", "assistant"), rows.map { it.role })
        // The tool wrote the note into the memory store that memory_get reads.
        assertTrue(app.container.memoryRepository.search("fridays", "daily").contains("Deploys run on Fridays."))
    }

    @Test fun aShellCommandRunsInTheSessionsShell() {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
        // In a raw string "$(" is no template, so the shell gets $((6*7)) literally. "product=42"
        // can only appear if a real shell evaluated it.
        compose.onNode(hasSetTextAction()).performTextInput("""/tool shell_execute {"tool_title":"Multiply","command":"echo product=$((6*7))"}""")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("The tool returned:", substring = true)
        // The command ran in the session's shell (the call and its result stored as rows); its output went back to the model.
        val session = runBlocking { app.container.chatRepository.dao.getAllSessions() }.single()
        val rows = runBlocking { app.container.chatRepository.getMessages(session.id) }
        // rows[1] is the assistant's call row, which summarizeParts reduces to the tool's name.
        assertEquals("shell_execute", ChatRepository.summarizeParts(rows[1].partsJson))
        assertTrue(server.lastRequest.toString(), server.lastRequest.toString().replace("\\n", "").contains("product=42"))
    }

    @Test fun theQuestionDialogAnswersTheAskingAgent() {
        main.start(compose)
        val prompt = QuestionPrompt("Which database?", "Storage", listOf(QuestionOption("Postgres"), QuestionOption("SQLite", "a file")), false, true)
        var answer: QuestionAnswers? = null
        // ask suspends until the dialog is submitted or 90,000 ms pass. It runs on Main so this
        // test thread stays free to drive the UI.
        CoroutineScope(Dispatchers.Main).launch { answer = QuestionGate.ask("agent-1", listOf(prompt), 90_000) }
        // Idling runs the launched coroutine, so the question is posted before the wait for the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        waitForText("Which database?")
        compose.onNodeWithText("SQLite").performClick()
        compose.onNodeWithText("Submit").performClick()
        // Each poll idles the main looper, so the resumed coroutine gets to assign answer.
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); answer != null }
        // The answer holds one list per question with the picked labels. Picking SQLite gives just
        // "SQLite", not its description.
        assertEquals(QuestionAnswers(listOf(listOf("SQLite"))), answer)
        compose.onNodeWithText("Which database?").assertDoesNotExist()
    }

    @Test fun aTwoPageQuestionTurnsItsPagesBothWays() {
        main.start(compose)
        val pages = listOf(QuestionPrompt("Which database?", "Storage", listOf(QuestionOption("Postgres"), QuestionOption("SQLite")), false, true),
            QuestionPrompt("Which cache?", "Cache", listOf(QuestionOption("Redis"), QuestionOption("None")), false, true))
        var answer: QuestionAnswers? = null
        CoroutineScope(Dispatchers.Main).launch { answer = QuestionGate.ask("agent-1", pages, 90_000) }
        shadowOf(Looper.getMainLooper()).idle()
        waitForText("Which database?")
        compose.onNodeWithText("SQLite").performClick()
        // Next moves to page 2 while page 1 keeps its pick.
        compose.onNodeWithText("Next").performClick()
        waitForText("Which cache?")
        // Page 2 draws its Back button (ActionButtonLambda case 28 in TextButton's row); it leads to page 1.
        compose.onNodeWithText("Back").performClick()
        waitForText("Which database?")
        // Going forward again keeps SQLite selected on page 1, as the final answer shows.
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Redis").performClick()
        compose.onNodeWithText("Submit").performClick()
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); answer != null }
        // The answer has one list per page, in page order, after the back-and-forth.
        assertEquals(QuestionAnswers(listOf(listOf("SQLite"), listOf("Redis"))), answer)
    }

    @Test fun aModelsQuestionCallOpensTheDialogAndTheAnswerReturnsToIt() {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
        // The question tool takes a questions array whose options here are plain strings.
        compose.onNode(hasSetTextAction()).performTextInput("""/tool question {"tool_title":"Pick a database","questions":[{"question":"Which database?","options":["Postgres","SQLite"]}]}""")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("Which database?")
        compose.onNodeWithText("SQLite").performClick()
        compose.onNodeWithText("Submit").performClick()
        waitForText("The tool returned: User has answered your questions: \"Which database?\"=\"SQLite\"", substring = true)
    }
}
