/*
 * Holds one immutable audit entry for a connector tool call, with value equality, a matching hash
 * and a readable string form. The constructor fills every field once. Then equals, hashCode and
 * toString each walk all sixteen fields in the same order, so a field added to one must be added
 * to the other two.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Audit entry describing one connector tool call.
 */
public final class ConnectorAuditRecord {
    public final long timestamp;
    public final String connectorId;
    public final String connectorName;
    public final String toolName;
    public final String principal;
    public final String event;
    public final String sessionId;
    public final String route;
    /**
     * No constructor parameter feeds this field; it is set to null, so every instance built here
     * compares and hashes it as null.
     */
    public final String gatewayCallId;
    public final String readOrWrite;
    public final String approval;
    public final String argsDigest;
    public final String argsPreview;
    public final String resultCode;
    public final Integer httpStatus;
    public final long durationMs;

    /**
     * Takes fifteen values plus a mask, of which only bit 0x4000 is read; for example, mask 0x4000
     * with httpStatus 200 stores null, while mask 0 stores 200.
     */
    public ConnectorAuditRecord(
            long timestamp,
            String connectorId,
            String connectorName,
            String toolName,
            String principal,
            String event,
            String sessionId,
            String route,
            String readOrWrite,
            String approval,
            String argsDigest,
            String argsPreview,
            String resultCode,
            Integer httpStatus,
            long durationMs,
            int mask) {
        // Six parameters are passed with their names to Ll0.x before any field is set;
        // connectorName, event, route, readOrWrite, approval and argsDigest are not.
        Ll0.x(connectorId, "connectorId");
        Ll0.x(toolName, "toolName");
        Ll0.x(principal, "principal");
        Ll0.x(sessionId, "sessionId");
        Ll0.x(argsPreview, "argsPreview");
        Ll0.x(resultCode, "resultCode");
        // Bit 0x4000 of the mask leaves httpStatus at its default, null.
        Integer status = (mask & 0x4000) != 0 ? null : httpStatus;
        this.timestamp = timestamp;
        this.connectorId = connectorId;
        this.connectorName = connectorName;
        this.toolName = toolName;
        this.principal = principal;
        this.event = event;
        this.sessionId = sessionId;
        this.route = route;
        this.gatewayCallId = null;
        this.readOrWrite = readOrWrite;
        this.approval = approval;
        this.argsDigest = argsDigest;
        this.argsPreview = argsPreview;
        this.resultCode = resultCode;
        this.httpStatus = status;
        this.durationMs = durationMs;
    }

    /**
     * Long fields compare with ==, and the rest with Intrinsics.areEqual, which treats two nulls
     * as equal and a null against a value as unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConnectorAuditRecord)) return false;
        ConnectorAuditRecord that = (ConnectorAuditRecord) other;
        // Each check returns false at the first differing field, so the cheap long comparison runs
        // before the string ones.
        if (this.timestamp != that.timestamp) return false;
        if (!Intrinsics.areEqual(this.connectorId, that.connectorId)) return false;
        if (!Intrinsics.areEqual(this.connectorName, that.connectorName)) return false;
        if (!Intrinsics.areEqual(this.toolName, that.toolName)) return false;
        if (!Intrinsics.areEqual(this.principal, that.principal)) return false;
        if (!Intrinsics.areEqual(this.event, that.event)) return false;
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) return false;
        if (!Intrinsics.areEqual(this.route, that.route)) return false;
        if (!Intrinsics.areEqual(this.gatewayCallId, that.gatewayCallId)) return false;
        if (!Intrinsics.areEqual(this.readOrWrite, that.readOrWrite)) return false;
        if (!Intrinsics.areEqual(this.approval, that.approval)) return false;
        if (!Intrinsics.areEqual(this.argsDigest, that.argsDigest)) return false;
        if (!Intrinsics.areEqual(this.argsPreview, that.argsPreview)) return false;
        if (!Intrinsics.areEqual(this.resultCode, that.resultCode)) return false;
        if (!Intrinsics.areEqual(this.httpStatus, that.httpStatus)) return false;
        return this.durationMs == that.durationMs;
    }

    /**
     * Folds the fields left to right with multiplier 31, starting from the timestamp's hash;
     * gatewayCallId and httpStatus are folded inline and add 0 when null, and durationMs's hash is
     * added last without a further multiply.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(timestamp) * 31;
        result = Hashing.step(result, 31, connectorId);
        result = Hashing.step(result, 31, connectorName);
        result = Hashing.step(result, 31, toolName);
        result = Hashing.step(result, 31, principal);
        result = Hashing.step(result, 31, event);
        result = Hashing.step(result, 31, sessionId);
        result = Hashing.step(result, 31, route);
        result = (result + (gatewayCallId == null ? 0 : gatewayCallId.hashCode())) * 31;
        result = Hashing.step(result, 31, readOrWrite);
        result = Hashing.step(result, 31, approval);
        result = Hashing.step(result, 31, argsDigest);
        result = Hashing.step(result, 31, argsPreview);
        result = Hashing.step(result, 31, resultCode);
        result = (result + (httpStatus != null ? httpStatus.hashCode() : 0)) * 31;
        return Long.hashCode(durationMs) + result;
    }

    @Override
    public String toString() {
        // The output names the class ConnectorCallAuditRecord and labels the timestamp ts, which
        // differ from the Java names, so text searches on logged records must use these labels.
        StringBuilder builder = new StringBuilder("ConnectorCallAuditRecord(ts=").append(timestamp)
                .append(", connectorId=").append(connectorId)
                .append(", connectorName=").append(connectorName)
                .append(", toolName=").append(toolName)
                .append(", principal=").append(principal)
                .append(", event=").append(event)
                .append(", sessionId=").append(sessionId)
                .append(", route=").append(route)
                .append(", gatewayCallId=").append(gatewayCallId)
                .append(", readOrWrite=").append(readOrWrite)
                .append(", approval=").append(approval)
                .append(", argsDigest=").append(argsDigest)
                .append(", argsPreview=").append(argsPreview)
                .append(", resultCode=").append(resultCode)
                .append(", httpStatus=").append(httpStatus)
                .append(", durationMs=");
        return StringEndings.finish(durationMs, ")", builder);
    }
}
