/*
 * Runs the whole activity through MainActivityRule: a chat session with one user message is stored
 * first, the persona name is changed on the Persona settings page and read back from SOUL.md, then
 * the activity is finished and started again from a session link. The final wait passes only when
 * the chat input's placeholder carries the new name.
 */
package app.core

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The soul route (FDefaultDelegate kind 1, AppUtilsSoulSettings.SoulSettingsScreen): the name is saved to SOUL.md and shown in the chat's input. */
@RunWith(RobolectricTestRunner::class)
class SoulRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * ChatSender.store is process-wide, so without this reset the "Nova" set by the test would
     * still be in place for later tests in the same run.
     */
    @After fun forgetTheName() {
        ChatSender.store.value = Defaults9.DEFAULT
    }

    @Test fun savedNameIsTheChatInputPlaceholder() {
        val activity = main.start(compose)
        // The repository wraps the DAO of the database the running app uses, so the session
        // inserted here is the one the deep-linked chat later opens.
        val repository = ChatRepository((activity.application as AetherApp).container.database.chatDao())
        runBlocking {
            // The insert calls are suspend functions, hence runBlocking; session s1 gets one user
            // message so the chat opened later has content.
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10))
            repository.insertMessage("s1", "user", ChatViewModel.textParts("Which train to Lyon?"))
        }
        SettingsRouteTest.openPage(compose, "Persona")
        // The test waits until an editable field holding the default name "PriviRen" is composed
        // before replacing its text.
        compose.waitUntil(10000) { compose.onAllNodes(hasSetTextAction() and hasText("PriviRen")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("PriviRen")).performTextReplacement("Nova")
        compose.onNodeWithText("Save").performClick()
        // Returning to the "settings" route marks the end of the save, and SOUL.md is read only
        // after that.
        compose.waitUntil(10000) { activity.navController?.currentDestination?.route == "settings" }
        assertEquals("Nova", ChatSender.loadSoul(activity)!!.metadata.name)

        // The chat of a session, opened from its link, greets with the saved name.
        activity.finish()
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://session/s1")))
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Message Nova")).fetchSemanticsNodes().isNotEmpty() }
    }
}
