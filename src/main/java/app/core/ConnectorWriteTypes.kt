package app.core

/**
 * One connector tool call as ConnectorWriteApproval sees it: who calls (session, principal), which
 * connector and tool, its arguments, and the tool's read-only and high-risk hints (null when the
 * tool does not say).
 */
data class ConnectorToolCall(
    val sessionId: String,
    val principal: String,
    val connectorId: String,
    val connectorName: String,
    val toolName: String,
    val arguments: Map<String, Any?>,
    val readOnly: Boolean?,
    val highRisk: Boolean?,
)

/** How the user's approval of a connector call ended; [label] is written to the audit log. */
enum class ApprovalDecision(val label: String) {
    NONE("none"),
    APPROVED("approved"),
    DENIED("denied"),
    TIMEOUT("timeout"),
}

/** Why a connector write was blocked. */
enum class DenialReason {
    USER_DENIED,
    USER_DISMISSED,
    APPROVAL_TIMEOUT,
}

/** ConnectorWriteApproval's answer: the write may run, or it is blocked. */
sealed interface WriteGateResult

data class WriteGateProceed(val decision: ApprovalDecision) : WriteGateResult

data class WriteGateBlocked(
    val status: ApprovalDecision,
    val reasonCode: DenialReason,
    val denial: WriteDenial,
) : WriteGateResult

/** The short forms of a tool call's arguments shown in approvals and kept in the audit log. */
object JsonArgs {
    /** The arguments with credential-like values masked (SecretRedactor.formatMap). */
    fun preview(arguments: Map<String, Any?>): String = SecretRedactor.formatMap(arguments)

    /** SHA-256 (hex) of the arguments in key order, so equal arguments give equal digests. */
    fun digest(arguments: Map<String, Any?>): String {
        val text = arguments.toSortedMap().entries.joinToString(",", "{", "}") { "${it.key}=${it.value}" }
        return PackFiles.sha256Hex(text.toByteArray(Charsets.UTF_8))
    }
}

/**
 * The Kotlin form of [ConnectorAuditRecord]'s constructor that ConnectorWriteApproval calls with
 * named arguments (the Java class takes them in order, with a default mask); [decision] is the
 * record's approval.
 */
fun ConnectorAuditRecord(
    timestamp: Long,
    connectorId: String,
    connectorName: String,
    toolName: String,
    principal: String,
    event: String,
    sessionId: String,
    route: String,
    readOrWrite: String,
    decision: String,
    argsDigest: String,
    argsPreview: String,
    resultCode: String,
    httpStatus: Int?,
    durationMs: Long,
): ConnectorAuditRecord = ConnectorAuditRecord(
    timestamp, connectorId, connectorName, toolName, principal, event, sessionId, route,
    readOrWrite, decision, argsDigest, argsPreview, resultCode, httpStatus, durationMs, 0,
)
