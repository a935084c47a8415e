package app.core

import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app-level voice recorder state (ContextHolder2): the engine picked in the settings is read
 * back at init; a launch asking for voice input starts it only while that engine is ready
 * (VoiceStartHandler), and leaving the voice panel (StateResetTask 6) cancels the recording engine
 * and resets the state and status line; a change of the installed local models refreshes the local
 * engine while it is the picked one (FabEventHandler's localModeWatcher).
 */
@RunWith(RobolectricTestRunner::class)
class VoiceRecorderStateTest {
    /** An engine as the recorder sees it: only its id, readiness and cancel matter here. */
    private class Engine(private val engineId: String, var ready: Boolean) : QuestionSource {
        var cancels = 0
        var refreshes = 0
        override fun getId() = engineId
        override fun refresh() { refreshes++ }
        override fun isReady() = ready
        override fun start() {}
        override fun getPending(): List<Any?> = emptyList()
        override fun cancel() { cancels++ }
        override fun applyLocale(locale: Locale, callback: SpeechCallback) {}
    }

    @After
    fun clear() {
        ContextHolder2.sources.clear()
        ContextHolder2.setState(RecordingState.IDLE)
        ContextHolder2.statusText.value = ""
        VoiceSession.pendingAction.value = null
    }

    private fun runStartHandler(onStart: () -> Unit) {
        VoiceStartHandler(Thunk { onStart(); Unit }, null as Continuation<Any?>?).invoke(kotlinx.coroutines.CoroutineScope(EmptyCoroutineContext), null)
    }

    @Test
    fun launchStartsVoiceOnlyWithAReadyEngineAndResetCancelsIt() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("voice_input", 0).edit().putString("engineId", "local").commit()
        // The app's start already initialised the recorder; read the settings again as a new process would.
        ContextHolder2.prefs = null
        ContextHolder2.init(app)
        assertEquals("local", ContextHolder2.selectedEngine.value)
        // The engines below stand in for the ones the recorder registered.
        ContextHolder2.sources.clear()

        val local = Engine("local", ready = false)
        val system = Engine("system", ready = true)
        ContextHolder2.sources.add(system)
        ContextHolder2.sources.add(local)
        assertEquals(local, ContextHolder2.currentTask())

        // The picked engine is not ready: the pending launch action stays and nothing starts.
        VoiceSession.pendingAction.value = VoiceState.START_VOICE
        var starts = 0
        runStartHandler { starts++ }
        assertEquals(0, starts)
        assertEquals(VoiceState.START_VOICE, VoiceSession.pendingAction.value)

        // Ready now: voice input starts once and the action is used up.
        local.ready = true
        runStartHandler { starts++ }
        runStartHandler { starts++ }
        assertEquals(1, starts)
        assertNull(VoiceSession.pendingAction.value)

        // While idle, leaving the panel cancels nothing.
        StateResetTask(6).dispose()
        assertEquals(0, local.cancels)

        // While recording, it cancels the picked engine (not the others) and clears the status line.
        ContextHolder2.setState(RecordingState.RECORDING)
        ContextHolder2.statusText.value = "Recognizer busy"
        StateResetTask(6).dispose()
        assertEquals(1, local.cancels)
        assertEquals(0, system.cancels)
        assertEquals(RecordingState.IDLE, ContextHolder2.state.value)
        assertEquals("", ContextHolder2.statusText.value)
        assertFalse(ContextHolder2.sources.isEmpty())
        assertTrue(ContextHolder2.isEnabled())
    }

    @Test
    fun localModelChangeRefreshesTheLocalEngineOnlyInLocalMode() {
        val local = Engine("local", ready = false)
        val system = Engine("system", ready = true)
        ContextHolder2.sources.add(local)
        ContextHolder2.sources.add(system)

        ContextHolder2.selectedEngine.value = "local"
        runBlocking { FabEventHandler.localModeWatcher.emit(setOf("vosk-small-en")) }
        assertEquals(1, local.refreshes)
        assertEquals(0, system.refreshes)

        ContextHolder2.selectedEngine.value = "system"
        runBlocking { FabEventHandler.localModeWatcher.emit(emptySet<String>()) }
        assertEquals(1, local.refreshes)
    }
}
