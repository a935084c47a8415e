package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.AppDatabase_Impl
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data repositories of helper "data": each stores its rows through AppDatabase and reads them back. */
@RunWith(RobolectricTestRunner::class)
class DataReposTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)

    @After fun close() { AppDatabase.INSTANCE = null }

    private fun spec(name: String, handle: String, role: String) =
        NewBot(name, handle, role, null, null, null, "model-a", null, "inherit", true, false, false, null, listOf("后端", "vue"), emptyMap<String, String>())

    /** A team's bot is created with its own session, renamed (the session follows), listed, refused a taken handle and deleted. */
    @Test fun botsOfATeamAreStoredAndReadBack() = runBlocking {
        val repository = BotRepository(
            db.teamBotDao(), db.chatSessionDao(), KeyValueStore(db), FileResolver(File(context.filesDir, "avatars")), db.teamMemoryDao(),
        )
        val created = repository.createBot(spec(" Writer ", "writer", " drafts texts ")) as BotCreated
        assertEquals("Writer", created.bot.name)
        assertEquals("drafts texts", created.bot.role)
        assertEquals(created.bot.id, db.chatSessionDao().getSessionById(created.sessionId)!!.botId)
        assertEquals(created.bot, repository.findBotForSession(created.sessionId))
        // The same handle again is refused and nothing is written.
        assertTrue(repository.createBot(spec("Other", "writer", "x")) is CreateFailure)
        assertEquals(1, repository.countActiveBots())

        assertNull(repository.updateBot(created.bot.copy(name = "Editor"), null, "model-b", null).problem)
        assertEquals("Editor", db.chatSessionDao().getSessionById(created.sessionId)!!.title)
        assertEquals(listOf("Editor"), repository.listActive().first().map { it.name })

        assertTrue(repository.deleteBot(created.bot.id, ScreenType.BOT_EDIT_SCREEN))
        assertNull(repository.findBotById(created.bot.id))
        assertNull(db.chatSessionDao().getSessionById(created.sessionId))
    }

    /** A task is dispatched to a bot (running at once), read back, finished with its result, and a second finish is refused. */
    @Test fun aTeamTaskIsStoredAndReadBack() = runBlocking {
        val repository = TeamTaskRepository(TransactionRunner(db.teamTaskDao()))
        val dispatched = repository.createTask(
            "room-1", "chief", "writer", null, "  Write the intro\nthen the rest  ", null, 1,
            "docs/intro.md", "an intro of three lines", 600L, "takeover",
        ) as DispatchedTask
        assertEquals(false, dispatched.queued)
        val task = repository.getTaskById(dispatched.task.id)!!
        assertEquals("Write the intro", task.title)
        assertEquals("running", task.status)
        assertEquals("docs/intro.md", task.deliverablePath)
        assertEquals("takeover", task.fallback)
        assertEquals(listOf(task.id), repository.getRunningTasks().map { it.id })
        assertEquals(1, repository.countActiveTasks())

        val done = repository.markDone(task.id, "intro written", 120, 45)!!
        assertEquals("done", done.status)
        val stored = repository.getTaskById(task.id)!!
        assertEquals("intro written", stored.resultText)
        assertEquals(120, stored.tokensIn)
        assertEquals(0, repository.countActiveTasks())
        // done is terminal: a second transition is refused.
        assertNull(repository.markFailed(task.id, "late"))
    }

    /** A task's step: its tool intent is pending until the result is recorded; a clarification question is asked once and answered. */
    @Test fun aTaskStepAndItsQuestionAreStoredAndReadBack() = runBlocking {
        val steps = TaskStepRepository(TaskStepDao(db as AppDatabase_Impl))
        steps.recordIntent("task-1", "step-1", "shell_execute", "{\"command\":\"ls\"}")
        val pending = steps.findPendingIntents("task-1").single()
        assertEquals("step-1", pending.toolCallId)
        assertEquals("shell_execute", pending.tool)
        assertEquals(ArgsHasher.hash("shell_execute", "{\"command\":\"ls\"}"), pending.argsHash)

        steps.recordResult("task-1", "step-1", "shell_execute", "{\"command\":\"ls\"}", ToolResult4("a.txt", "ls", true))
        val result = steps.findStepWrite("task-1", "step-1", "step-1")!!
        assertEquals("a.txt", result.output)
        assertTrue(result.success)
        assertEquals(emptyList<PendingToolIntent>(), steps.findPendingIntents("task-1"))

        assertTrue(steps.recordPendingQuestion("task-1", "call-9", "Which folder?", 1000L))
        // A question already asked at this key is never overwritten.
        assertEquals(false, steps.recordPendingQuestion("task-1", "call-9", "Other?", 2000L))
        assertTrue(steps.answerQuestion("task-1", "call-9", "docs", 3000L))
        val answered = TaskStepDao(db as AppDatabase_Impl).findQuestion("task-1", "call-9")!!
        assertEquals("answered", answered.status)
        assertEquals("docs", answered.answer)
        assertEquals("Which folder?", answered.payload)
    }
}
