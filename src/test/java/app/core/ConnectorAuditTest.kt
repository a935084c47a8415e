package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Connectors audit: a connector tool call recorded through AuditSink becomes one
 * connector_call_audit row of the first commit's schema, written by its insert adapter and read
 * back newest first.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorAuditTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())

    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun toolCallsAreAuditedNewestFirst() = runBlocking {
        val sink = AuditSink(db.auditDao())
        sink.record(ConnectorAuditRecord(1_000L, "c1", "Docs", "search", "bot:alpha", "tool_call", "s1", "direct",
            "read", "auto", "d1", "{\"q\":\"x\"}", "ok", 200, 35L, 0))
        // Mask bit 0x4000 leaves the HTTP status unset: a write refused before any request.
        sink.record(ConnectorAuditRecord(2_000L, "c1", "Docs", "publish", "bot:alpha", "write_denied", "s1", "direct",
            "write", "denied", "d2", "{}", "DENIED", 500, 0L, 0x4000))

        val rows = db.auditDao().recent(10)
        assertEquals(listOf("publish", "search"), rows.map { it.toolName })
        assertEquals("write_denied", rows[0].event)
        assertNull(rows[0].httpStatus)
        assertEquals(200, rows[1].httpStatus)
        assertEquals("bot:alpha", rows[1].principal)
        assertEquals(35L, rows[1].durationMs)
    }
}
