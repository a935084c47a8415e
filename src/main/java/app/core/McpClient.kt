/*
 * Speaks JSON-RPC to an MCP server over HTTP: connect, listTools and callTool first call
 * ensureSession, which runs the initialize handshake under sessionMutex, then send requests
 * through sendWithRetry and sendRaw. sendRaw runs McpPostRequest as a coroutine body on
 * Dispatchers.IO, and reply bodies come back through the companion entry points, which parse plain
 * JSON or an event stream and check the JSON-RPC id. Internal steps throw ConnectorException; the
 * public methods turn it into WriteDecision.Err and rethrow coroutine cancellation. The volatile
 * sessionId is the shared state: the handshake sets it, failure or session loss clears it, and a
 * cleared id makes the next call handshake again.
 */
package app.core

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope

/** The reply of one JSON-RPC POST: the Mcp-Session-Id header and the result (null for notifications). */
private typealias RpcResponse = NamedJsonElement

/**
 * The name half of the pair carries the session id header; it is null when the reply had none.
 */
private val NamedJsonElement.sessionId: String? get() = name

/**
 * The value half carries the JSON-RPC result; sendWithRetry treats null as a protocol error, while
 * the handshake ignores it for the initialized notification.
 */
private val NamedJsonElement.result: JsonElement? get() = value

/**
 * MCP client over the streamable HTTP transport, protocol version 2025-06-18.
 *
 * Public methods report transport and protocol failures as [WriteDecision.Err].
 * Internal helpers throw [ConnectorException]. The session id is the only
 * mutable shared state; the handshake runs under [sessionMutex].
 */
class McpClient(

    @JvmField internal val config: ConnectorTransportConfig,

    baseClient: OkHttpClient,

) {
    /**
     * Derived from [baseClient] with the configured connect timeout.
     */
    @JvmField internal val httpClient: OkHttpClient = baseClient.newBuilder()

        .connectTimeout(config.connectTimeoutMillis, TimeUnit.MILLISECONDS)

        .build()

    /**
     * Unknown keys are ignored, so extra fields in server replies do not make parsing fail.
     */
    private val json: Json = Json {

        ignoreUnknownKeys = true

    }

    /**
     * Source of JSON-RPC request ids, starting at 1; being atomic, concurrent coroutines can take
     * ids without holding sessionMutex.
     */
    @JvmField internal val requestIdCounter = AtomicLong(1L)

    /**
     * Volatile because ensureSession reads it outside the mutex on its fast path, and other
     * coroutines must see a renewed or cleared id.
     */
    @Volatile
    @JvmField internal var sessionId: String? = null

    /**
     * Serialises handshakes so concurrent callers that find no session run initialize only once.
     */
    private val sessionMutex = Mutex()

    /**
     * Calls [toolName] with [arguments]. [allowRetry] allows the call to be
     * replayed after the session was lost. Tool results with `isError: true`
     * are returned as parsed results; transport and protocol failures are
     * returned as [WriteDecision.Err].
     */
    suspend fun callTool(

        toolName: String,

        arguments: JsonObject,

        allowRetry: Boolean,

    ): WriteDecision {

        // This check sits outside the try, so a blank name throws IllegalArgumentException to the
        // caller instead of becoming WriteDecision.Err.
        require(toolName.isNotBlank()) { "toolName must not be blank" }

        return try {

            ensureSession()

            val params = buildJsonObject {

                put("name", toolName)

                put("arguments", arguments)

            }

            val requestTimeoutMillis = config.requestTimeoutMillis

            // allowRetry only decides whether the call may be resent after session loss;
            // isListTools is false, so a timeout or 5xx on a tool call is not retried.
            val response = sendWithRetry("tools/call", params, requestTimeoutMillis, isRetryable = allowRetry, isListTools = false)

            WriteDecision.Allowed(parseToolCallResult(toolName, response))

        } catch (error: ConnectorException) {

            WriteDecision.Err(error.denial)

        } catch (cancel: CancellationException) {

            // Cancellation is rethrown so the coroutine really stops instead of reporting an Err
            // result.
            throw cancel

        } catch (problem: Exception) {

            // Any other exception becomes INTERNAL_ERROR, with the class name as the message when
            // the exception has none.
            WriteDecision.Err(

                WriteDenial(DenialCode.INTERNAL_ERROR, problem.message ?: problem::class.java.simpleName),

            )

        }

    }

    /**
     * Establishes the MCP session (initialize + initialized notification)
     * if there is none yet.
     */
    suspend fun connect(): WriteDecision = try {

        // Returns at once when a session already exists and no handshake is running.
        ensureSession()

        WriteDecision.Allowed(Unit)

    } catch (error: ConnectorException) {

        WriteDecision.Err(error.denial)

    } catch (cancel: CancellationException) {

        throw cancel

    } catch (problem: Exception) {

        WriteDecision.Err(

            WriteDenial(DenialCode.INTERNAL_ERROR, problem.message ?: problem::class.java.simpleName),

        )

    }

    /**
     * Runs under sessionMutex from ensureSession; the order is initialize without a session
     * header, version check, storing the session id, then the initialized notification sent with
     * that id.
     */
    private suspend fun performHandshake(): Unit {

        try {

            val params = buildJsonObject {

                put("protocolVersion", "2025-06-18")

                put("capabilities", buildJsonObject { })

                // clientInfo carries the configured client name and version.
                put("clientInfo", buildJsonObject { put("name", config.clientName); put("version", config.clientVersion) })

            }

            // withSession is false because no session id exists before initialize answers.
            val response = sendRaw("initialize", params, config.initializeTimeoutMillis, withSession = false)

            val resultObject = response.result as? JsonObject

                ?: throw ConnectorException(connectorProtocolError("initialize result is not an object"), retryable = false)

            val negotiated = (resultObject["protocolVersion"] as? JsonPrimitive)?.contentOrNull

                ?: throw ConnectorException(connectorProtocolError("initialize result missing protocolVersion"), retryable = false)

            // Exact string match: any other version the server names fails with
            // PROTOCOL_UNSUPPORTED instead of being negotiated down.
            if (negotiated != "2025-06-18") {

                throw ConnectorException(

                    WriteDenial(

                        DenialCode.PROTOCOL_UNSUPPORTED,

                        "server protocolVersion=$negotiated, only 2025-06-18 is accepted",

                    ),

                    retryable = false,

                )

            }

            // Stored before the notification so that sendRaw with withSession true can attach it;
            // the value may be null if the server sent no header.
            sessionId = response.sessionId

            sendRaw(

                method = "notifications/initialized",

                params = null,

                timeoutMillis = config.initializeTimeoutMillis,

                withSession = true,

            )

        } catch (error: ConnectorException) {

            // Clearing the id on any ConnectorException, including a failed notification, makes
            // the next ensureSession start the handshake from scratch.
            sessionId = null

            throw error

        }

    }

    /**
     * Fetches `tools/list` pages following the cursor until there is no next
     * cursor, the page limit is reached, a cursor repeats or
     * [ConnectorTransportConfig.maxTools] is reached; the tool list is cut to
     * that maximum.
     */
    suspend fun listTools(): WriteDecision = try {

        // Example with maxTools 10: a first page of 12 tools sets truncated and keeps 10; a page
        // of exactly 10 with no next cursor is not truncated.
        ensureSession()

        val accumulated = ArrayList<ConnectorToolDefinition>()

        val seenCursors = HashSet<String>()

        var cursor: String? = null

        var truncated = false

        var pageCount = 0

        while (true) {

            // maxListPages caps the number of requests even when the server keeps returning new
            // cursors.
            if (pageCount >= config.maxListPages) {

                truncated = true

                break

            }

            // The first page has no cursor; afterwards a cursor seen before means the server is
            // looping, so paging stops as truncated.
            if (cursor != null && !seenCursors.add(cursor)) {

                truncated = true

                break

            }

            val params = buildJsonObject {

                // The first request sends an empty params object, without a cursor field.
                cursor?.let { put("cursor", it) }

            }

            val response = try {

                sendWithRetry("tools/list", params, config.listTimeoutMillis, isRetryable = true, isListTools = true)

            } catch (error: ConnectorException) {

                // Errors from tools/list are rethrown through markRetryable, which sets retryable
                // on the denial while the exception keeps its own flag.
                throw error.markRetryable()

            }

            val page = parseToolList(response)

            pageCount++

            accumulated += page.tools

            // Strictly more than maxTools: stop now, and the list is cut below.
            if (accumulated.size > config.maxTools) {

                truncated = true

                break

            }

            cursor = page.nextCursor

            if (cursor == null) break

            // Exactly maxTools with more pages pending: stop without fetching, marked truncated
            // because tools may remain.
            if (accumulated.size >= config.maxTools) {

                truncated = true

                break

            }

        }

        val tools =

            if (accumulated.size > config.maxTools) accumulated.take(config.maxTools)

            else accumulated

        // The fingerprint is computed from the list after cutting, so it matches the tools
        // returned.
        WriteDecision.Allowed(ToolListResult(tools, truncated, pageCount, catalogFingerprint(tools)))

    } catch (error: ConnectorException) {

        WriteDecision.Err(error.denial)

    } catch (cancel: CancellationException) {

        throw cancel

    } catch (problem: Exception) {

        WriteDecision.Err(

            WriteDenial(DenialCode.INTERNAL_ERROR, problem.message ?: problem::class.java.simpleName),

        )

    }

    // ---- Internal request engine ----------------------------------------------------



    private suspend fun ensureSession(): Unit {

        // Fast path without locking; while a handshake holds the mutex, callers fall through and
        // wait, even if an old id is still set.
        if (sessionId != null && !sessionMutex.isLocked) return

        sessionMutex.withLock {

            // Checked again under the lock so callers that waited do not repeat a handshake
            // another caller just finished.
            if (sessionId == null) performHandshake()

        }

    }

    /**
     * Two independent retry budgets: one transient retry only for tools/list, and one session
     * renewal only when isRetryable allows replay.
     */
    private suspend fun sendWithRetry(

        method: String,

        params: JsonObject,

        timeoutMillis: Long,

        isRetryable: Boolean,

        isListTools: Boolean,

    ): JsonElement {

        // Limits the transient retry to one per call, so a second timeout or 5xx is thrown.
        var transientRetried = false

        var sessionRenewed = false

        while (true) {

            try {

                val response = sendRaw(method, params, timeoutMillis, withSession = true)

                return response.result

                    ?: throw ConnectorException(connectorProtocolError("$method returned no result"), retryable = false)

            } catch (error: ConnectorException) {

                // A non-retryable error is final unless it is the one transient retry allowed for
                // tools/list.
                if (!error.retryable) {

                    // One retry after a timeout or a 5xx answer.
                    if (isListTools && !transientRetried) {

                        val denial = error.denial

                        // A missing status counts as 0, so an HTTP_ERROR without a status is not
                        // transient; for example 503 is retried once after retryDelayMillis, 404
                        // is thrown.
                        val transient = denial.code == DenialCode.TIMEOUT ||

                            (denial.code == DenialCode.HTTP_ERROR && (denial.httpStatus ?: 0) >= 500)

                        if (transient) {

                            delay(config.retryDelayMillis)

                            transientRetried = true

                            continue

                        }

                    }

                    throw error

                }

                // A retryable error here means the session is no longer valid:
                // renew it once and send again, unless the call must not be replayed.
                if (!isRetryable) {

                    // The id is cleared so the next call handshakes again, but this request is
                    // reported as not executed instead of being sent a second time.
                    sessionId = null

                    throw ConnectorException(

                        WriteDenial(

                            DenialCode.SESSION_LOST_WRITE_NOT_REPLAYED,

                            "session invalid before a write ($method); write was not executed and is not replayed",

                            error.denial.httpStatus,

                        ),

                        retryable = false,

                    )

                }

                // A second session loss after one renewal is thrown as is, so the loop cannot
                // spin.
                if (sessionRenewed) throw error

                sessionId = null

                // Runs a fresh handshake under the mutex before the loop sends the request again.
                ensureSession()

                sessionRenewed = true

            }

        }

    }

    /**
     * All network work is moved to Dispatchers.IO; params is null for notifications, which have no
     * result.
     */
    private suspend fun sendRaw(

        method: String,

        params: JsonObject?,

        timeoutMillis: Long,

        withSession: Boolean,

    ): RpcResponse = withContext(Dispatchers.IO) {

        // The request itself is the coroutine body McpPostRequest.
        (McpPostRequest(method, this@McpClient, withSession, timeoutMillis, params, null) as suspend CoroutineScope.() -> RpcResponse).invoke(this)

    }

    /**
     * Handles a plain JSON reply body; blank or unparseable bodies are protocol errors, not
     * retryable.
     */
    private fun parseHttpResponse(body: String, requestId: Long, method: String): JsonElement {

        if (body.isBlank()) {

            throw ConnectorException(connectorProtocolError("empty response body for $method"), retryable = false)

        }

        val parsed = try {

            json.parseToJsonElement(body)

        } catch (problem: Exception) {

            throw ConnectorException(connectorProtocolError("malformed JSON for $method"), retryable = false)

        }

        return unwrapRpcResponse(parsed, requestId, method)

    }

    /**
     * Handles an event-stream reply: splits it into events, then returns the first event whose id
     * matches requestId.
     */
    private fun parseSseResponse(body: String, requestId: Long, method: String): JsonElement {

        // Collect the data lines of each event; an event ends at a blank line.

        val events = ArrayList<String>()

        val currentData = StringBuilder()

        for (rawLine in body.lines()) {

            // Removes the carriage return so lines ending in CRLF are split like LF lines.
            val line = rawLine.trimEnd('\r')

            if (line.isEmpty()) {

                if (currentData.isNotEmpty()) {

                    // A blank line ends an event; blank lines with no collected data add nothing.
                    events += currentData.toString()

                    currentData.clear()

                }

                continue

            }

            if (line.startsWith(":")) continue // SSE comment line

            val colon = line.indexOf(':')

            // A line with no colon is treated as a field name with an empty value.
            val field = if (colon >= 0) line.substring(0, colon) else line

            // Only one leading space after the colon is dropped, so "data:  x" keeps " x".
            val value = if (colon >= 0) line.substring(colon + 1).removePrefix(" ") else ""

            if (field == "data") {

                // Several data lines in one event are joined with newlines, so "data: {" followed
                // by "data: }" gives "{\n}".
                if (currentData.isNotEmpty()) currentData.append('\n')

                currentData.append(value)

            }

            // Other SSE fields are ignored.

        }

        // Flushes the last event when the stream does not end with a blank line.
        if (currentData.isNotEmpty()) {

            events += currentData.toString()

            currentData.clear()

        }

        for (payload in events) {

            val parsed = try {

                json.parseToJsonElement(payload)

            } catch (problem: Exception) {

                // Events that are not valid JSON or not objects are skipped, so notifications or
                // other traffic in the stream are ignored.
                continue

            }

            val objectElement = parsed as? JsonObject ?: continue

            val id = (objectElement["id"] as? JsonPrimitive)?.contentOrNull

            // The id is compared as text, so the number 7 and the string "7" both match request 7.
            if (id == requestId.toString()) {

                return unwrapRpcResponse(parsed, requestId, method)

            }

        }

        // Reached when no event matches, including a stream with no events at all.
        throw ConnectorException(

            connectorProtocolError("no JSON-RPC response for id=$requestId in SSE stream of $method"),

            retryable = false,

        )

    }

    // ---- JSON-RPC payload handlers ------------------------------------------------------



    private fun unwrapRpcResponse(

        element: JsonElement,

        expectedId: Long,

        method: String,

    ): JsonElement {

        // Checks run in order: object shape, matching id, error field, then result.
        val responseObject = element as? JsonObject

            ?: throw ConnectorException(connectorProtocolError("JSON-RPC response for $method is not an object"), retryable = false)

        val responseId = (responseObject["id"] as? JsonPrimitive)?.contentOrNull

        // A missing id gives null, which never equals the expected text, so it counts as a
        // mismatch.
        if (responseId != expectedId.toString()) {

            throw ConnectorException(

                connectorProtocolError(

                    "JSON-RPC id mismatch for $method (expected $expectedId, got $responseId)",

                ),

                retryable = false,

            )

        }

        val errorField = responseObject["error"]

        // An explicit JSON null error counts as no error.
        if (errorField != null && errorField !is JsonNull) {

            val errorObject = errorField as? JsonObject

            // The code is kept only when it parses as an integer; the server's error message is
            // not copied into the denial.
            val code = (errorObject?.get("code") as? JsonPrimitive)?.contentOrNull?.toIntOrNull()

            throw ConnectorException(

                WriteDenial(

                    DenialCode.PROTOCOL_ERROR,

                    "JSON-RPC error for $method (code=$code)",

                    null,

                    code?.toString(),

                ),

                retryable = false,

            )

        }

        // A present but JSON-null result is returned as JsonNull; only an absent key is an error.
        return responseObject["result"]

            ?: throw ConnectorException(connectorProtocolError("JSON-RPC response for $method has no result"), retryable = false)

    }

    private fun parseToolCallResult(toolName: String, result: JsonElement): ConnectorToolCallResult {

        val resultObject = result as? JsonObject

            ?: throw ConnectorException(connectorProtocolError("tools/call result is not an object"), retryable = false)

        val content = resultObject["content"] as? JsonArray

            ?: throw ConnectorException(connectorProtocolError("tools/call result missing content[]"), retryable = false)

        // isError defaults to false when absent or not a boolean, so the result then counts as a
        // success.
        val isError = (resultObject["isError"] as? JsonPrimitive)?.booleanOrNull ?: false

        return ConnectorToolCallResult(

            toolName = toolName,

            content = content,

            isError = isError,

            structuredContent = resultObject["structuredContent"],

        )

    }

    private fun parseToolList(result: JsonElement): ConnectorCatalog {

        val resultObject = result as? JsonObject

            ?: throw ConnectorException(connectorProtocolError("tools/list result is not an object"), retryable = false)

        val toolsArray = resultObject["tools"] as? JsonArray

            ?: throw ConnectorException(connectorProtocolError("tools/list result missing tools[]"), retryable = false)

        val tools = toolsArray.map { entryElement ->

            val entry = entryElement as? JsonObject

                ?: throw ConnectorException(connectorProtocolError("tools/list entry is not an object"), retryable = false)

            // Blank names are rejected like missing ones, and one bad entry fails the whole page.
            val name = (entry["name"] as? JsonPrimitive)?.contentOrNull?.takeUnless { it.isBlank() }

                ?: throw ConnectorException(connectorProtocolError("tool without name"), retryable = false)

            val title = (entry["title"] as? JsonPrimitive)?.contentOrNull

            val description = (entry["description"] as? JsonPrimitive)?.contentOrNull.orEmpty()

            val annotations = entry["annotations"] as? JsonObject

            val readOnlyHintValue = (annotations?.get("readOnlyHint") as? JsonPrimitive)?.booleanOrNull

            // A missing or non-boolean hint reads as false, while readOnlyHintDeclared keeps apart
            // "declared false" and "not declared".
            val readOnlyHint = readOnlyHintValue ?: false

            val readOnlyHintDeclared = readOnlyHintValue != null

            val destructiveHint = (annotations?.get("destructiveHint") as? JsonPrimitive)?.booleanOrNull

            // A tool without inputSchema gets an object-type schema, so hash and size are always
            // computed.
            val inputSchemaCanonical = canonicalJson(entry["inputSchema"] ?: buildJsonObject { put("type", "object") })

            // Hash and byte count come from the same canonical string that is stored in the
            // definition.
            val inputSchemaSha256 = sha256Hex(inputSchemaCanonical.toString().toByteArray(Charsets.UTF_8))

            val schemaBytes = inputSchemaCanonical.toString().toByteArray(Charsets.UTF_8).size

            ConnectorToolDefinition(

                name,

                title,

                description,

                readOnlyHint,

                readOnlyHintDeclared,

                destructiveHint,

                inputSchemaCanonical.toString(),

                inputSchemaSha256,

                schemaBytes,

            )

        }

        // A blank cursor counts as the last page.
        val nextCursor = (resultObject["nextCursor"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }

        return ConnectorCatalog(nextCursor = nextCursor, tools = tools)

    }

    /** One page of tools/list: its tools and the cursor of the next page. */
    private class ConnectorCatalog(val nextCursor: String?, val tools: List<ConnectorToolDefinition>)

    /** tools/call runs under the configured call timeout. */
    private val ConnectorTransportConfig.requestTimeoutMillis: Long get() = callTimeoutMillis

    /**
     * Shorthand for PROTOCOL_ERROR denials used by all parsers here.
     */
    private fun connectorProtocolError(message: String): WriteDenial = WriteDenial(

        code = DenialCode.PROTOCOL_ERROR,

        message = message,

    )

    /**
     * Returns a new exception; the exception-level retryable flag is copied unchanged.
     */
    private fun ConnectorException.markRetryable(): ConnectorException = ConnectorException(

        denial.copy(retryable = true),

        retryable = retryable,

    )

    /**
     * Returns the "error" field only when it is a primitive; an object error or an unparseable
     * body yields null.
     */
    private fun extractErrorMessage(body: String): String? = runCatching {

        val parsed = json.parseToJsonElement(body)

        (parsed as? JsonObject)?.get("error")?.let { (it as? JsonPrimitive)?.contentOrNull }

    }.getOrNull()

    companion object {

        // Shared media type for JSON request bodies.
        @JvmField val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()

        // Entry points of the request coroutine McpPostRequest into this client's parsers.
        @JvmStatic fun extractErrorCode(client: McpClient, body: String): String? = client.extractErrorMessage(body)

        // Companion wrapper for the private plain-JSON parser.
        @JvmStatic fun parseJsonResponse(client: McpClient, body: String, requestId: Long, method: String): JsonElement = client.parseHttpResponse(body, requestId, method)

        // Companion wrapper for the private event-stream parser.
        @JvmStatic fun parseEventStreamResponse(client: McpClient, body: String, requestId: Long, method: String): JsonElement = client.parseSseResponse(body, requestId, method)

    }

}
