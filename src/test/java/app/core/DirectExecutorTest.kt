package app.core

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** DirectExecutor: variant 0 hands work to the shared disk I/O pool, other variants run it in place. */
class DirectExecutorTest {
    @Test
    fun variantZeroRunsOnTheDiskIoPoolOthersInline() {
        val caller = Thread.currentThread()
        val done = CountDownLatch(1)
        var ranOn: Thread? = null
        DirectExecutor(0).execute { ranOn = Thread.currentThread(); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertNotEquals(caller, ranOn)

        DirectExecutor(1).execute { ranOn = Thread.currentThread() }
        assertEquals(caller, ranOn)
    }
}
