package app.core

/**
 * Bearer tokens carry no revocation endpoint metadata, so the connector is only revoked locally
 * and the result reports that a remote revoke was unavailable.
 */
private class RevokeTokenTask(
    private val deps: ConnectorRepository,
    private val connectorId: String,
    private val principal: String,
    private val sessionId: String,
) {
    suspend operator fun invoke(): RevokeResult {
        // An unknown id returns NOT_FOUND before any credential, status or index change.
        val connector = deps.connectorDao.connectors().firstOrNull { it.id == connectorId } ?: return RevokeResult.NOT_FOUND
        // A failure to clear stored credentials does not stop the local revoke.
        runCatching { deps.appState.clearCredentials(connectorId) }
        // The status is set to REVOKED whether or not clearing the credentials succeeded.
        deps.connectorDao.updateStatus(connectorId, ConnectorStatus.REVOKED.name, null)
        // Rebuilt after the status change so the index reflects the revoked connector.
        deps.grantIndex.rebuild()
        // With no audit sink the revoke still completes, just unrecorded.
        deps.auditSink?.record(
            ConnectorAuditRecord(
                timestamp = deps.clock(),
                connectorId = connectorId,
                connectorName = connector.name,
                toolName = "",
                principal = principal,
                event = "revoked",
                sessionId = sessionId,
                route = connector.route,
                approvalMode = "none",
                argsPreview = "",
                argsDigest = SecretRedactor.formatMap(mapOf("reason" to "bearer token has no revocation endpoint metadata")),
                resultCode = "REMOTE_REVOKE_UNAVAILABLE",
                errorMessage = null,
            ),
        )
        // This path never reports a full remote revoke.
        return RevokeResult.REMOTE_REVOKE_UNAVAILABLE
    }
}
