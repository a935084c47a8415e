/*
 * Immutable value describing a commit in a room: identifiers, kind, title, file list, task details
 * and creation time. The constructor null-checks the required strings and the list, sets status to
 * APPLIED and the three restore-related fields to null, and lets a flag bit replace createdAt.
 * equals, hashCode and toString then cover all thirteen fields in the same order.
 */
package app.core;

import java.util.List;

public final class CommitRequest {
    public final String actorBotId;
    public final long createdAt;
    public final List files;
    public final CommitKind kind;
    public final String restoredPath;
    public final String restoredTarget;
    public final String roomId;
    public final String scope;
    public final CommitStatus status;
    public final String taskId;
    public final String taskStatus;
    public final String title;
    public final String versionId;

    /** Bit 0x1000 of {@code flags} makes createdAt default to 0. */
    public CommitRequest(String roomId, String versionId, CommitKind kind, String title, List files, String taskId, String taskStatus, String actorBotId, long createdAt, int flags) {
        // status is not a constructor parameter, so every instance built here is APPLIED.
        CommitStatus status = CommitStatus.APPLIED;
        // Only roomId, versionId, title and files are null-checked; kind, taskId, taskStatus and
        // actorBotId may arrive as null.
        AppUtilsKt2.checkParameterNotNull(roomId, "roomId");
        AppUtilsKt2.checkParameterNotNull(versionId, "versionId");
        AppUtilsKt2.checkParameterNotNull(title, "title");
        AppUtilsKt2.checkParameterNotNull(files, "files");
        // Example: flags 4096 gives createdAt 0 whatever value was passed, while flags 0 keeps the
        // passed value; no other bit of flags is read here.
        long j = (flags & 4096) != 0 ? 0L : createdAt;
        this.roomId = roomId;
        this.versionId = versionId;
        this.kind = kind;
        this.title = title;
        this.files = files;
        this.status = status;
        this.taskId = taskId;
        this.taskStatus = taskStatus;
        this.actorBotId = actorBotId;
        // scope, restoredTarget and restoredPath are not parameters, so requests built by this
        // constructor always carry null for all three.
        this.scope = null;
        this.restoredTarget = null;
        this.restoredPath = null;
        this.createdAt = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitRequest)) {
            return false;
        }
        CommitRequest commitRequest = (CommitRequest) obj;
        // kind and status are compared by reference, createdAt by value, and every other field
        // through AppUtilsKt2.objectsEqual, so equal instances must agree on all thirteen fields.
        return AppUtilsKt2.objectsEqual(this.roomId, commitRequest.roomId) && AppUtilsKt2.objectsEqual(this.versionId, commitRequest.versionId) && this.kind == commitRequest.kind && AppUtilsKt2.objectsEqual(this.title, commitRequest.title) && AppUtilsKt2.objectsEqual(this.files, commitRequest.files) && this.status == commitRequest.status && AppUtilsKt2.objectsEqual(this.taskId, commitRequest.taskId) && AppUtilsKt2.objectsEqual(this.taskStatus, commitRequest.taskStatus) && AppUtilsKt2.objectsEqual(this.actorBotId, commitRequest.actorBotId) && AppUtilsKt2.objectsEqual(this.scope, commitRequest.scope) && AppUtilsKt2.objectsEqual(this.restoredTarget, commitRequest.restoredTarget) && AppUtilsKt2.objectsEqual(this.restoredPath, commitRequest.restoredPath) && this.createdAt == commitRequest.createdAt;
    }

    public final int hashCode() {
        // Standard 31-multiplier fold: each field's hash is added to the running total, which is
        // then multiplied by 31, from roomId through restoredPath; createdAt's hash is added last
        // with no further multiply.
        int iCombineStringHash = BackupUtils.combineStringHash(this.roomId.hashCode() * 31, 31, this.versionId);
        int iCombineListHash = FormatUtils.combineListHash(BackupUtils.combineStringHash((this.kind.hashCode() + iCombineStringHash) * 31, 31, this.title), 31, this.files);
        int iHashCode = (this.status.hashCode() + iCombineListHash) * 31;
        String str = this.taskId;
        // A null optional string contributes 0, so a null taskId hashes the same as a taskId whose
        // own hash is 0.
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.taskStatus;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.actorBotId;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.scope;
        int iHashCode5 = (iHashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.restoredTarget;
        int iHashCode6 = (iHashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.restoredPath;
        return Long.hashCode(this.createdAt) + ((iHashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sbM = new StringBuilder("CommitRequest(roomId=");
        sbM.append(this.roomId);
        sbM.append(", versionId=");
        sbM.append(this.versionId);
        sbM.append(", kind=");
        sbM.append(this.kind);
        sbM.append(", title=");
        sbM.append(this.title);
        sbM.append(", files=");
        sbM.append(this.files);
        sbM.append(", status=");
        sbM.append(this.status);
        sbM.append(", taskId=");
        sbM.append(this.taskId);
        sbM.append(", taskStatus=");
        sbM.append(this.taskStatus);
        sbM.append(", actorBotId=");
        sbM.append(this.actorBotId);
        sbM.append(", scope=");
        sbM.append(this.scope);
        sbM.append(", restoredTarget=");
        sbM.append(this.restoredTarget);
        sbM.append(", restoredPath=");
        sbM.append(this.restoredPath);
        sbM.append(", createdAt=");
        // FormatUtils.appendLongWith receives createdAt, the closing parenthesis and the builder,
        // and its result is the finished text.
        return FormatUtils.appendLongWith(this.createdAt, ")", sbM);
    }
}
