package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.sandbox.PtyBridge
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The terminal's I/O: typed input reaches the shell through TerminalSession.sendInput, the shell's
 * output comes back on outputFlow through readOutput, and stop closes the session. The shell is
 * forked through PtyBridge the way start's launch block does it (start itself waits on
 * StartPtySession, still out of the build).
 */
@RunWith(RobolectricTestRunner::class)
class TerminalSessionJobsTest {
    @Test fun shellCommandOutputComesBackOnTheOutputFlow() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = TerminalSession(context)
        val pid = IntArray(1)
        val fd = PtyBridge.forkExec("/bin/sh", arrayOf("/bin/sh"), arrayOf("TERM=xterm-256color", "LANG=C.UTF-8"), null, 80, 24, pid)
        assertTrue("forkExec failed: $fd", fd >= 0)
        session.ptyFd = fd
        session.pid = pid[0]
        session.state.value = TerminalState.RUNNING
        TerminalSession.sessions.add(session)

        val text = StringBuilder()
        val collector = launch(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) {
            session.outputFlow.collect { chunk -> synchronized(text) { text.append(String(chunk, Charsets.UTF_8)) } }
        }
        val reader = launch(Dispatchers.IO) { session.readOutput() }
        session.sendInput("echo answer=\$((6*7))\nexit 3\n".toByteArray(Charsets.UTF_8))

        // readOutput ends when the shell exits and its output ends.
        withTimeout(10_000) { reader.join() }
        withTimeout(5_000) { while (!synchronized(text) { text.contains("answer=42") }) delay(20) }
        assertTrue(session.hasOutput)
        assertEquals(3, PtyBridge.waitFor(pid[0]))

        session.stop()
        collector.cancel()
        assertEquals(TerminalState.STOPPED, session.state.value)
        assertTrue(TerminalSession.sessions.none { it === session })
        // A stopped session takes no more input.
        assertEquals(-1, session.ptyFd)
    }
}
