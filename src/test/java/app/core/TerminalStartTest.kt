package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Terminal: TerminalSession.start launches StartPtySession, which forks the login shell
 * behind proot's launch arguments through PtyBridge; the session reads the shell's output, and the
 * exit watcher reports the shell's exit and stops the session. The proot binary is not part of the
 * first commit: the native library folder is stubs/proot/, which holds its stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalStartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before fun setUp() {
        context.applicationInfo.nativeLibraryDir = File("stubs/proot").absolutePath
        RootfsManager.instance = null
        FileLocator.boot(context)
    }

    @After fun tearDown() {
        RootfsManager.instance = null
    }

    @Test fun startRunsTheShellBehindProotAndReportsItsExit() = runBlocking {
        val session = TerminalSession(context)
        val text = StringBuilder()
        val collector = launch(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) {
            session.outputFlow.collect { chunk -> synchronized(text) { text.append(String(chunk, Charsets.UTF_8)) } }
        }

        session.start(100, 30, null)
        withTimeout(10_000) { while (session.state.value != TerminalState.RUNNING) delay(20) }
        assertTrue(TerminalSession.sessions.any { it === session })
        session.sendInput("echo answer=\$((6*7)) cols=\$COLUMNS\nexit 3\n".toByteArray(Charsets.UTF_8))

        withTimeout(10_000) { while (!synchronized(text) { text.contains("[Process exited: 3]") }) delay(20) }
        assertTrue(text.toString(), synchronized(text) { text.contains("answer=42 cols=100") })
        assertEquals(TerminalState.STOPPED, session.state.value)
        collector.cancel()
        session.stop()
    }

    /** A shell that dies early with a fork failure is started again, and the new shell takes the input. */
    @Test fun aShellEndedByAForkFailureIsStartedAgain() = runBlocking {
        val session = TerminalSession(context)
        val text = StringBuilder()
        val collector = launch(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) {
            session.outputFlow.collect { chunk -> synchronized(text) { text.append(String(chunk, Charsets.UTF_8)) } }
        }

        session.start(100, 30, null)
        withTimeout(10_000) { while (session.state.value != TerminalState.RUNNING) delay(20) }
        val firstPid = session.pid
        session.sendInput("echo sh: cannot fork; exit 2\n".toByteArray(Charsets.UTF_8))
        withTimeout(10_000) { while (session.pid == 0 || session.pid == firstPid || session.state.value != TerminalState.RUNNING) delay(20) }
        session.sendInput("echo again=\$((1+1))\nexit 0\n".toByteArray(Charsets.UTF_8))

        withTimeout(10_000) { while (!synchronized(text) { text.contains("[Process exited: 0]") }) delay(20) }
        assertTrue(text.toString(), synchronized(text) { text.contains("again=2") })
        collector.cancel()
        session.stop()
    }
}
