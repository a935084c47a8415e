/*
 * Copies each ConnectorAuditRecord field by field into a ConnectorCallAuditEntity and passes it to
 * the DAO's suspending insert. The record's timestamp is stored as ts, and every other field keeps
 * its name. A field added to the record is therefore not stored until it is also copied here.
 */
package app.core

import com.priviren.app.data.db.ConnectorCallAuditEntity

/**
 * The connectors' audit log: each connector event (a tool call, a denied write, a revoke) becomes
 * one connector_call_audit row through [dao].
 */
class AuditSink(private val dao: ConnectorAuditDao) {
    /**
     * Suspends until the DAO insert returns. Nothing here catches a failing insert, so its
     * exception reaches the caller.
     */
    suspend fun record(record: ConnectorAuditRecord) {
        dao.insert(
            ConnectorCallAuditEntity(
                ts = record.timestamp,
                connectorId = record.connectorId,
                connectorName = record.connectorName,
                toolName = record.toolName,
                principal = record.principal,
                event = record.event,
                sessionId = record.sessionId,
                route = record.route,
                gatewayCallId = record.gatewayCallId,
                readOrWrite = record.readOrWrite,
                approval = record.approval,
                argsDigest = record.argsDigest,
                argsPreview = record.argsPreview,
                resultCode = record.resultCode,
                httpStatus = record.httpStatus,
                durationMs = record.durationMs,
            )
        )
    }
}
