/*
 * Builds a provider aimed at LlmStandInServer, installs two skills and a session, switches one
 * skill off for that session, and sends three messages through the chat screen. After each send it
 * reads the server's last request. The first system prompt must list only the enabled, matching
 * skill. The second turn's tool call must return that skill's SKILL.md as tool content. The third,
 * unrelated message must carry no relevant-skills section. Providers, models and keys are written
 * only after the store's loading job finishes, and the session row is inserted straight through
 * the chat repository's DAO.
 */
package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A chat turn reads the chat's skills: the installed skills on for the chat that match the user's message reach
 * the model's system prompt as AgentContext's relevant-skills section; one switched off for the chat does not, nor one
 * that the message does not match. The model's file_read of a listed skill's path returns its SKILL.md.
 */
@RunWith(RobolectricTestRunner::class)
class SkillsChatTurnTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    @Test fun aTurnOffersTheChatsRelevantSkills() {
        val server = LlmStandInServer(0, "test-key", emptyList())
        val app = ApplicationProvider.getApplicationContext<AetherApp>()
        val store = app.container.providerRepository
        val skills = app.container.skillRepository
        skills.importSkill("---\nname: Trip notes\ndescription: Plans trips by train\n---\n\nAsk for the dates first.", SkillSource.FILE, null)
        // The !! fails the test if import returns null; the returned id is what switches this
        // skill off for s1 below.
        val timetable = skills.importSkill("---\nname: Timetable\ndescription: Train timetables for trips\n---\n\nUse local time.", SkillSource.FILE, null)!!
        runBlocking {
            // The saves wait for the store's loading job, bounded by a five-second timeout.
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            app.container.chatRepository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "stand-in-claude", createdAt = 1, updatedAt = 10))
        }
        // Only Timetable is switched off for s1; Trip notes is left alone and is expected in the
        // prompt.
        skills.setSessionSkillEnabled("s1", timetable.id, false)
        main.start(compose)
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trip planning").performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Plan a train trip to Lyon")
        compose.onNodeWithContentDescription("Send").performClick()
        // The reply containing "You said:" shows this turn's request reached the server, so
        // lastRequest belongs to it.
        compose.waitUntil(20000) { compose.onAllNodes(hasText("You said:", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        val system = server.lastRequest.getString("system")
        // The section is compared verbatim, including newlines and the two-space indent, so any
        // change to its layout fails this check.
        assertTrue(system, system.contains("<relevant-skills>\n  - Trip notes: Plans trips by train (read /var/aether/skills/trip-notes/SKILL.md with file_read)\n</relevant-skills>"))
        assertFalse(system, system.contains("Timetable"))

        // The model reads the listed skill where the prompt names it, and the skill's body reaches its next request.
        compose.onNode(hasSetTextAction()).performTextInput("""/tool file_read {"tool_title":"Read skill","path":"/var/aether/skills/trip-notes/SKILL.md"}""")
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("The tool returned:", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        val messages = server.lastRequest.getJSONArray("messages")
        // The last message's first content block is taken as the tool result; it holds the body
        // only if the listed path resolved to the skill's file.
        val read = messages.getJSONObject(messages.length() - 1).getJSONArray("content").getJSONObject(0).getString("content")
        assertTrue(read, read.contains("Ask for the dates first."))

        // A message that no skill matches brings none.
        compose.onNode(hasSetTextAction()).performTextInput("Hello again")
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("You said: \"Hello again\"", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The server is closed before the final check, but lastRequest still holds the third
        // turn's request; optString does not throw when system is absent.
        server.close()
        assertFalse(server.lastRequest.optString("system").contains("relevant-skills"))
    }
}
