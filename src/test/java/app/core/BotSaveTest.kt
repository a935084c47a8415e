package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bot editor's save (SaveTeamBotEntry through the container's bot repository): a new bot
 * is created with the picked model and its own session; saving it again edits it, and a cleared
 * avatar image removes the stored avatar file; a handle another bot holds is refused.
 */
@RunWith(RobolectricTestRunner::class)
class BotSaveTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()
    private val repository = app.container.teamRepository
    private val avatars = File(app.filesDir, "avatars")
    private val model = ManagedModel(ModelEntry3("inst-1", ModelConfig("gpt-x", "GPT X")), "inst-1", "Local", "GPT X", true, true, arrayListOf<Any>())

    private val bot = mutableStateOf<TeamBotEntity?>(null)
    private val handle = mutableStateOf("coder")
    private val name = mutableStateOf("Coder")
    private val avatarImage = mutableStateOf<String?>("bot.webp")
    private val error = mutableStateOf<HandleError?>(null)
    private val saving = mutableStateOf(true)
    private var createdSession: String? = null
    private var done = false

    private fun save() = runBlocking {
        SaveTeamBotEntry(
            listOf(model), repository, { createdSession = it }, { done = true },
            mutableStateOf(model.entry.entryId), handle, bot, error, saving, name,
            mutableStateOf("Writes code"), mutableStateOf(null), mutableStateOf(null), mutableStateOf("inherit"),
            mutableStateOf(true), avatarImage, mutableStateOf(listOf("vue", "后端")), mutableStateOf(mapOf("vue" to "user", "go" to "auto")),
            FileResolver(avatars),
        ).invoke(this)
    }

    @Test fun createEditAndRefuseATakenHandle() {
        save()
        val created = runBlocking { repository.findBotForSession(createdSession!!) }!!
        assertEquals(listOf("coder", "Coder", "gpt-x", "inst-1"), listOf(created.handle, created.name, created.modelId, created.providerInstanceId))
        assertEquals("""{"type":"entry","entryId":"${model.entry.entryId}"}""", created.modelBinding)
        assertEquals("""["后端","vue"]""", created.capabilities)
        assertEquals("""{"vue":"user"}""", created.capabilityOrigins)

        // Edit: new name, avatar image cleared, so its file goes.
        val avatarFile = File(avatars.apply { mkdirs() }, "bot_${created.id}.webp").apply { writeText("img") }
        bot.value = created
        name.value = "Coder Two"
        avatarImage.value = null
        save()
        assertTrue(done)
        assertFalse(avatarFile.exists())
        assertEquals("Coder Two", runBlocking { repository.findBotById(created.id) }!!.name)

        // A new bot under the same handle is refused.
        bot.value = null
        save()
        assertEquals(HandleError.TAKEN, error.value)
        assertFalse(saving.value)
    }
}
