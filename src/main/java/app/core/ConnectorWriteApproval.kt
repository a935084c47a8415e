package app.core

/**
 * Gates connector write-tool calls behind an explicit user approval.
 *
 * Calls marked read-only skip the prompt. A denial, dismissal or timeout is
 * reported to [auditSink] when one is set and returns a blocked result, so the
 * write is never executed.
 */
class ConnectorWriteApproval(
    private val approver: McpBridge = McpBridge.DEFAULT,
    private val auditSink: AuditSink? = null,
    private val timeoutProvider: () -> Long = {
        System.currentTimeMillis()
    },
) {
    /**
     * The form AppServiceFactory (variant 5) calls, the shape of the Kotlin default constructor: a
     * set bit of mask leaves that parameter at its default (bit 0 approver, bit 1 auditSink, bit 2
     * the clock); only the audit sink is passed.
     */
    constructor(auditSink: AuditSink?, mask: Int) : this(auditSink = if (mask and 2 != 0) null else auditSink)

    suspend fun authorizeConnectorWrite(request: ConnectorToolCall): WriteGateResult {
        // Only an explicit true skips the prompt. A null or false readOnly is treated as a write
        // and goes to approval.
        if (request.readOnly == true) return WriteGateProceed(ApprovalDecision.NONE)

        // The injected clock is read before and after the wait so that denials can record how long
        // the user took.
        val startedAt = timeoutProvider()
        val approvalReq = ApprovalRequest(
            ApprovalKind.CONNECTOR_WRITE,
            "connector:${request.connectorName}.${request.toolName}",
            JsonArgs.preview(request.arguments),
            if (request.highRisk == true) "HIGH" else "MODERATE",
            JsonArgs.digest(request.arguments),
        )
        // A dismissal and a timeout come back as distinct outcomes. Neither one runs the write.
        val outcome = ApprovalCenter.requestApproval(request.sessionId, approvalReq, 120_000L)
        val finishedAt = timeoutProvider()
        return when (outcome) {
            is ApprovalAnswered -> {
                // Only the first answer to the first question counts. An empty answer list gives
                // null, and any value other than exactly "approve" is a denial.
                val resolution = outcome.answers.firstOrNull()?.firstOrNull()
                if (resolution == "approve") WriteGateProceed(ApprovalDecision.APPROVED)
                else denyAndAudit(
                    request,
                    ApprovalDecision.DENIED,
                    DenialReason.USER_DENIED,
                    "connector write denied by user",
                    finishedAt,
                    startedAt,
                )
            }
            ApprovalDismissed -> denyAndAudit(
                request,
                ApprovalDecision.DENIED,
                DenialReason.USER_DISMISSED,
                "connector write approval dismissed by user",
                finishedAt,
                startedAt,
            )
            ApprovalTimedOut -> denyAndAudit(
                request,
                ApprovalDecision.TIMEOUT,
                DenialReason.APPROVAL_TIMEOUT,
                "connector write approval timed out; write was not executed",
                finishedAt,
                startedAt,
            )
        }
    }

    // All three denial paths share the DENIED_BY_USER result and denial code. Only status and
    // reasonCode tell a timeout from a refusal.
    suspend fun denyAndAudit(
        request: ConnectorToolCall,
        status: ApprovalDecision,
        reasonCode: DenialReason,
        message: String,
        finishedAt: Long,
        startedAt: Long,
    ): WriteGateResult {
        // With no auditSink, nothing is recorded, but the blocked result is still returned.
        auditSink?.record(
            ConnectorAuditRecord(
                timestamp = finishedAt,
                connectorId = request.connectorId,
                connectorName = request.connectorName,
                toolName = request.toolName,
                principal = request.principal,
                event = "call",
                sessionId = request.sessionId,
                route = "direct",
                readOrWrite = "write",
                decision = status.label,
                argsDigest = JsonArgs.digest(request.arguments),
                argsPreview = JsonArgs.preview(request.arguments),
                resultCode = "DENIED_BY_USER",
                httpStatus = null,
                durationMs = (finishedAt - startedAt).coerceAtLeast(0L),
            ),
        )
        return WriteGateBlocked(
            status = status,
            reasonCode = reasonCode,
            denial = WriteDenial(DenialCode.DENIED_BY_USER, message),
        )
    }
}
