package app.core

import android.util.Log
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.util.Locale

/*
 * The types that ConnectorToolSession (a chat session's connector tools: search_tools and the armed
 * "connector__<slug>__<tool>" calls) takes, joined to this version's connector classes where one
 * does the work: the registry is AppState2, the access cache the grant index, the write gate
 * ConnectorWriteApproval, the audit sink AuditSink, a turn key TurnKey. The rest is written from the
 * session's calls.
 */
typealias ConnectorToolRegistry = AppState2
typealias ConnectorAccessCache = ConnectorGrantIndex
typealias ConnectorWriteGate = ConnectorWriteApproval
typealias ConnectorAuditSink = AuditSink
typealias ConnectorDescriptor = ConnectorState
typealias ConnectorToolSchema = ConnectorToolDefinition
typealias SchemaTurnKey = TurnKey

/** The tool armed for a (session, turn) by search_tools: the chat's next request offers it. */
data class ConnectorCachedSchema(val connectorId: String, val toolRef: String, val schemaHash: String)

/** The tools armed per (session, turn), shared by the sessions of one registry. */
class ConnectorSchemaCache {
    val armed = HashMap<SchemaTurnKey, ConnectorCachedSchema>()
}

/**
 * The connector error codes in the order of the connectors_error_* messages that the connector page's
 * test result maps by ordinal (ConnectorUi.TestResultMessage); the session refuses with two of them.
 */
class ConnectorSchemaFingerprint {
    enum class DenialCode {
        DENIED, AUTH_REQUIRED, UNREACHABLE, TIMEOUT, RATE_LIMITED, HTTP, PROTOCOL, PROTOCOL_UNSUPPORTED,
        SESSION_LOST_WRITE, SCHEMA_CHANGED, SCHEMA_NOT_ARMED, TOOL_SCHEMA_TOO_LARGE, TOOLSET_TRUNCATED,
        NETWORK_OFFLINE, INTERNAL, CONNECTOR_REVOKED, REMOTE_REVOKE_UNAVAILABLE, REVOCATION_PENDING, REVOCATION_GAVE_UP,
    }
}

/** One connector call as the write gate is asked about it. */
data class ConnectorGateRequest(
    val sessionId: String,
    val principal: String,
    val connectorId: String,
    val connectorName: String,
    val toolName: String,
    val readOnlyHint: Boolean,
    val destructiveHint: Boolean?,
    val arguments: JsonObject,
)

/** The approval a call ran under; [approvalId] is the audit's approval label. */
data class GateTicket(val approvalId: String)

/** The write gate's answer: the call may run under a ticket, or it is refused. */
sealed interface ConnectorWriteDecision {
    data class Allowed(val ticket: GateTicket) : ConnectorWriteDecision
    data class Denied(val outcome: WriteDenial) : ConnectorWriteDecision
}

/** A tool call's end: the tool's result, or the client's denial. */
sealed interface CallToolResult {
    data class Ok(val result: ConnectorToolCallResult) : CallToolResult
    data class Denied(val outcome: WriteDenial) : CallToolResult
}

/** A tool that search_tools weighs, with its connector and search keywords. */
data class ToolCandidate(
    val connectorId: String,
    val toolName: String,
    val title: String?,
    val description: String,
    val readOnlyHint: Boolean,
    val keywords: List<String>,
)

/** One hit of search_tools; [ref] is "connectorId:toolName". */
data class ToolSearchHit(
    val connectorId: String,
    val toolName: String,
    val title: String?,
    val description: String,
    val ref: String,
    val readOnlyHint: Boolean,
)

/** Labels and search keywords of known tool names; no file names any, so both are empty. */
object ConnectorToolCatalog {
    val familyLabels: Map<String, String> = emptyMap()
    val keywords: Map<String, List<String>> = emptyMap()
}

object ConnectorLog {
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}

/** "Name（N 个工具：families；routeHint）", the line search_tools lists a connector with. */
fun ConnectedConnectorBrief.summary(): String =
    displayName + "（" + toolCount + " 个工具" + listOf(capability, scenario.orEmpty()).filter { it.isNotBlank() }.joinToString("；", "：").takeIf { it.length > 1 }.orEmpty() + "）"

/** A connector call's audit row, in the session's names (ConnectorAuditRecord's: event, route, readOrWrite, approval...). */
fun ConnectorCallRecord(
    ts: Long,
    connectorId: String,
    connectorName: String,
    tool: String,
    principal: String,
    action: String,
    sessionId: String,
    interactionMode: String,
    riskClass: String,
    gateTicketId: String,
    inputDigest: String,
    inputRedacted: String,
    status: String,
    httpStatus: Int?,
    latencyMs: Long,
): ConnectorAuditRecord = ConnectorAuditRecord(
    timestamp = ts, connectorId = connectorId, connectorName = connectorName, toolName = tool, principal = principal,
    event = action, sessionId = sessionId, route = interactionMode, readOrWrite = riskClass, decision = gateTicketId,
    argsDigest = inputDigest, argsPreview = inputRedacted, resultCode = status, httpStatus = httpStatus, durationMs = latencyMs,
)

suspend fun AuditSink.appendCall(record: ConnectorAuditRecord) = record(record)

/**
 * Asks ConnectorWriteApproval about [request]: a read-only call or an approved write is Allowed
 * under the approval's label, a denied or timed-out one is Denied with the gate's denial.
 */
suspend fun ConnectorWriteApproval.approve(request: ConnectorGateRequest): ConnectorWriteDecision {
    val call = ConnectorToolCall(request.sessionId, request.principal, request.connectorId, request.connectorName,
        request.toolName, argumentMap(request.arguments), request.readOnlyHint, request.destructiveHint)
    return when (val result = authorizeConnectorWrite(call)) {
        is WriteGateProceed -> ConnectorWriteDecision.Allowed(GateTicket(result.decision.label))
        is WriteGateBlocked -> ConnectorWriteDecision.Denied(result.denial)
    }
}

/** The catalog's tools by name. */
fun ConnectorCatalog2.listTools(): Map<String, ConnectorToolDefinition> = tools.associateBy { it.name }

/** The arguments as a map of plain values (strings unquoted, the rest as JSON text). */
fun argumentMap(arguments: JsonObject): Map<String, Any?> =
    arguments.mapValues { (_, value) -> plain(value) }

private fun plain(value: JsonElement): Any? =
    if (value is JsonPrimitive && value.isString) value.content else (value as? JsonPrimitive)?.contentOrNull ?: value.toString()

fun argsDigest(arguments: JsonObject): String = JsonArgs.digest(argumentMap(arguments))

fun redactArgs(arguments: JsonObject): String = JsonArgs.preview(argumentMap(arguments))

/** The text the model reads for a refused call: the code's name, spaced and lowercased. */
fun denialMessage(code: Enum<*>): String =
    "connector call refused (" + code.name.lowercase(Locale.ROOT).replace('_', ' ') + ")"

/** The lowercased words of [text], split at anything but letters and digits. */
fun tokenize(text: String): Set<String> =
    text.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.toSet()
