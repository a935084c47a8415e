/*
 * Immutable value describing one action that is waiting for approval: its kind, the action it
 * refers to, a resource label, a risk text and a digest of the action's arguments. Two requests
 * are equal only when all five fields match, and hashCode folds the same five fields, so equal
 * requests hash alike and can serve as map or set keys.
 */
package app.core;

public final class ApprovalRequest {
    public final ApprovalKind kind;
    public final String actionRef;
    public final String resourceLabel;
    public final String risk;
    public final String argsDigest;

    public ApprovalRequest(ApprovalKind kind, String actionRef, String resourceLabel, String risk, String argsDigest) {
        // Only actionRef, resourceLabel and argsDigest are checked here; kind and risk are stored
        // without a null check.
        AppUtilsKt2.checkParameterNotNull(actionRef, "actionRef");
        AppUtilsKt2.checkParameterNotNull(resourceLabel, "resourceLabel");
        AppUtilsKt2.checkParameterNotNull(argsDigest, "argsDigest");
        this.kind = kind;
        this.actionRef = actionRef;
        this.resourceLabel = resourceLabel;
        this.risk = risk;
        this.argsDigest = argsDigest;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApprovalRequest)) {
            return false;
        }
        ApprovalRequest approvalrequest = (ApprovalRequest) obj;
        ApprovalKind approvalkind = approvalrequest.kind;
        // Kinds are compared by identity, which is correct for enum-style constants.
        if (this.kind != approvalkind) {
            return false;
        }
        String str = approvalrequest.actionRef;
        if (!AppUtilsKt2.objectsEqual(this.actionRef, str)) {
            return false;
        }
        String str2 = approvalrequest.resourceLabel;
        if (!AppUtilsKt2.objectsEqual(this.resourceLabel, str2)) {
            return false;
        }
        String str3 = approvalrequest.risk;
        if (!AppUtilsKt2.objectsEqual(this.risk, str3)) {
            return false;
        }
        String str4 = approvalrequest.argsDigest;
        return AppUtilsKt2.objectsEqual(this.argsDigest, str4);
    }

    public final int hashCode() {
        // Starts from the kind's hash, then for each of actionRef, resourceLabel and risk
        // multiplies by 31 and folds in that string's hash. The argsDigest hash is added last,
        // with no final multiply.
        int i = this.kind.hashCode();
        return this.argsDigest.hashCode() + BackupUtils.combineStringHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(i * 31, 31, this.actionRef), 31, this.resourceLabel), 31, this.risk);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ApprovalRequest(kind=");
        sb.append(this.kind);
        sb.append(", actionRef=");
        sb.append(this.actionRef);
        sb.append(", resourceLabel=");
        sb.append(this.resourceLabel);
        sb.append(", risk=");
        sb.append(this.risk);
        sb.append(", argsDigest=");
        return StringBuilders.finishString(sb, this.argsDigest, ")");
    }
}
