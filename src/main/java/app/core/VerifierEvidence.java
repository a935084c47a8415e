/*
 * Immutable record of what a verifier checks for one task: task identity and kind, the
 * deliverable's path, key, SHA-256 digest and size, a baseline with its source, and the reads
 * allowed. A shared static list names the input sources that are excluded. Only deliverableKey and
 * baseline are checked for null, and equality, hashing and the text form cover all nine instance
 * fields.
 */
package app.core;

import java.util.List;

public final class VerifierEvidence {
    /**
     * Fixed list of five descriptive strings; it is static, shared by every instance, and plays no
     * part in equals or hashCode.
     */
    public static final List forbiddenSources = ListFactory.listOf(new String[]{"network access", "official answer or reference solution", "solutions remembered from training", "other sessions' or teammates' private workspaces", "any file outside allowed_reads"});
    public final String taskId;
    public final String taskKind;
    public final String deliverablePath;
    public final String deliverableKey;
    public final String deliverableSha256;
    /**
     * Boxed so that a missing size can be held as null.
     */
    public final Long deliverableSize;
    public final String baseline;
    public final String baselineSource;
    public final List allowedReads;

    /**
     * The seven unchecked arguments are stored exactly as given, null included.
     */
    public VerifierEvidence(String taskId, String taskKind, String deliverablePath, String deliverableKey, String deliverableSha256, Long deliverableSize, String baseline, String baselineSource, List allowedReads) {
        AppUtilsKt2.checkParameterNotNull(deliverableKey, "deliverableKey");
        AppUtilsKt2.checkParameterNotNull(baseline, "baseline");
        this.taskId = taskId;
        this.taskKind = taskKind;
        this.deliverablePath = deliverablePath;
        this.deliverableKey = deliverableKey;
        this.deliverableSha256 = deliverableSha256;
        this.deliverableSize = deliverableSize;
        this.baseline = baseline;
        this.baselineSource = baselineSource;
        this.allowedReads = allowedReads;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifierEvidence)) {
            return false;
        }
        VerifierEvidence verifierEvidence = (VerifierEvidence) other;
        // Compares all nine fields in declaration order through objectsEqual and stops at the
        // first mismatch.
        return AppUtilsKt2.objectsEqual(this.taskId, verifierEvidence.taskId) && AppUtilsKt2.objectsEqual(this.taskKind, verifierEvidence.taskKind) && AppUtilsKt2.objectsEqual(this.deliverablePath, verifierEvidence.deliverablePath) && AppUtilsKt2.objectsEqual(this.deliverableKey, verifierEvidence.deliverableKey) && AppUtilsKt2.objectsEqual(this.deliverableSha256, verifierEvidence.deliverableSha256) && AppUtilsKt2.objectsEqual(this.deliverableSize, verifierEvidence.deliverableSize) && AppUtilsKt2.objectsEqual(this.baseline, verifierEvidence.baseline) && AppUtilsKt2.objectsEqual(this.baselineSource, verifierEvidence.baselineSource) && AppUtilsKt2.objectsEqual(this.allowedReads, verifierEvidence.allowedReads);
    }

    @Override
    public final int hashCode() {
        // Starts from taskId's own hash and chains taskKind, deliverablePath and deliverableKey
        // through combineStringHash with multiplier 31.
        int stringHash = BackupUtils.combineStringHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.taskId.hashCode() * 31, 31, this.taskKind), 31, this.deliverablePath), 31, this.deliverableKey);
        String str = this.deliverableSha256;
        // deliverableSha256 and deliverableSize each add 0 when null, so records without a digest
        // or size still hash.
        int hash = (stringHash + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.deliverableSize;
        // baseline and baselineSource continue the chain, and allowedReads' hash is added last
        // without a multiplier.
        return this.allowedReads.hashCode() + BackupUtils.combineStringHash(BackupUtils.combineStringHash((hash + (l != null ? l.hashCode() : 0)) * 31, 31, this.baseline), 31, this.baselineSource);
    }

    @Override
    public final String toString() {
        // Field order in the text form matches the constructor; appendObjectAndClose appends the
        // list and the closing parenthesis.
        return FormatUtils.appendObjectAndClose(new StringBuilder("VerifierEvidence(taskId=").append(this.taskId).append(", taskKind=").append(this.taskKind)
                .append(", deliverablePath=").append(this.deliverablePath).append(", deliverableKey=").append(this.deliverableKey)
                .append(", deliverableSha256=").append(this.deliverableSha256).append(", deliverableSize=").append(this.deliverableSize).append(", baseline=")
                .append(this.baseline).append(", baselineSource=").append(this.baselineSource).append(", allowedReads="), this.allowedReads, ")");
    }
}
