/*
 * Imports a skill from a markdown text with front matter, seeds one session, starts the app, and
 * opens that chat. It then goes through the chat's menu into its Skills sheet and flips the
 * sheet's single switch. isEnabledForSession must then report the skill off for s1 but still on
 * for s2.
 */
package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Per-session skills: the chat's menu opens AppUtilsSkills.SessionSkillsSheet, whose switch turns an installed
 * skill off for that chat alone (EventBus.setSessionSkillEnabled), while the skill stays on for other chats.
 */
@RunWith(RobolectricTestRunner::class)
class SessionSkillsTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    @Test fun aChatsSkillsSheetTurnsASkillOffForThatChat() {
        val app = ApplicationProvider.getApplicationContext<AetherApp>()
        val skills = app.container.skillRepository
        // The !! fails the test at once if importSkill returns null. "Plans trips" from the front
        // matter is the text awaited on the sheet.
        val skill = skills.importSkill("---\nname: Trip notes\ndescription: Plans trips\n---\n\nAsk for the dates first.", SkillSource.FILE, null)!!
        runBlocking { app.container.chatRepository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10)) }
        main.start(compose)
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trip planning").performClick()
        // This waits on the same title after the tap. The match can still hold from the list, so
        // this wait may end at once.
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("More options").performClick()
        compose.onNodeWithText("Skills").performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Plans trips")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(skills.isEnabledForSession(skill.id, "s1"))

        // onNode requires exactly one toggleable node on screen.
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        // waitForIdle lets the click's work settle before the repository is read.
        assertFalse(skills.isEnabledForSession(skill.id, "s1"))
        // No row exists for s2, yet the skill is still reported on for it.
        assertTrue(skills.isEnabledForSession(skill.id, "s2"))
    }
}
