package app.core

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import mcp.McpStandInServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The MCP client (McpClient with its request coroutine McpPostRequest) against the MCP
 * stand-in (stubs/mcp) on a free port: handshake, paged tools/list, tools/call answered as an event
 * stream, and the rules for a session the server has dropped.
 */
class McpClientTest {
    private val server = McpStandInServer(0, "secret-token", 1)

    private val client = McpClient(
        ConnectorTransportConfig(
            server.endpoint(), AuthMode.BEARER, ConnectorRoute.DIRECT, null, null,
            AuthCredential(Origin("http", "127.0.0.1", java.net.URI(server.endpoint()).port), "secret-token", 0),
            Any(), 0,
        ),
        OkHttpClient(),
    )

    @After
    fun stop() = server.close()

    private fun text(result: ConnectorToolCallResult): String =
        ((result.content[0] as JsonObject)["text"] as JsonPrimitive).content

    @Test
    fun listsToolsPageByPageAndCallsOne() = runBlocking {
        val listed = (client.listTools() as WriteDecision.Allowed).value as ToolListResult
        assertEquals(listOf("add", "reverse"), listed.tools.map { it.name })
        // One tool a page: the second page came through the cursor.
        assertEquals(2, listed.pageCount)
        assertFalse(listed.truncated)
        assertTrue(listed.tools[0].readOnlyHint)
        assertEquals("Reverse text", listed.tools[1].title)

        val sum = (client.callTool("add", buildJsonObject { put("a", 19); put("b", 23) }, true) as WriteDecision.Allowed).value as ConnectorToolCallResult
        assertEquals("42", text(sum))
        assertFalse(sum.isError)
        val reversed = (client.callTool("reverse", buildJsonObject { put("text", "stand-in") }, true) as WriteDecision.Allowed).value as ConnectorToolCallResult
        assertEquals("ni-dnats", text(reversed))
        // A tool that fails on its arguments is a result with isError, not a transport failure.
        val failed = (client.callTool("reverse", buildJsonObject { }, true) as WriteDecision.Allowed).value as ConnectorToolCallResult
        assertTrue(failed.isError)
        assertEquals(1, server.initializeCount.get())
    }

    @Test
    fun lostSessionIsRenewedOnlyWhenTheCallMayBeReplayed() = runBlocking {
        assertTrue(client.connect() is WriteDecision.Allowed)
        server.dropSessions()
        // A write that must not be replayed is refused without a new session.
        val refused = client.callTool("add", buildJsonObject { put("a", 1); put("b", 2) }, false) as ErrResult
        assertEquals(DenialCode.SESSION_LOST_WRITE_NOT_REPLAYED, refused.error.code)
        assertEquals(404, refused.error.httpStatus)
        assertEquals(1, server.initializeCount.get())
        // A replayable call renews the session once and is sent again.
        val sum = (client.callTool("add", buildJsonObject { put("a", 1); put("b", 2) }, true) as WriteDecision.Allowed).value as ConnectorToolCallResult
        assertEquals("3", text(sum))
        assertEquals(2, server.initializeCount.get())
        // An unknown tool is a JSON-RPC error, reported as a protocol error.
        val unknown = client.callTool("divide", buildJsonObject { }, true) as ErrResult
        assertEquals(DenialCode.PROTOCOL_ERROR, unknown.error.code)
    }

    @Test
    fun aWriteAfterARefusedOneGoesOutOnANewSession() = runBlocking {
        assertTrue(client.connect() is WriteDecision.Allowed)
        server.dropSessions()
        assertTrue(client.callTool("add", buildJsonObject { put("a", 1); put("b", 2) }, false) is ErrResult)
        val sum = (client.callTool("add", buildJsonObject { put("a", 2); put("b", 2) }, false) as WriteDecision.Allowed).value as ConnectorToolCallResult
        assertEquals("4", text(sum))
    }
}
