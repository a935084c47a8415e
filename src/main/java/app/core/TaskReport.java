/*
 * Immutable value describing one task's result: its id, outcome and attempts, optional evidence
 * and text fields, and the admitted and recorded flags. The constructor uses a bit mask to
 * substitute defaults for arguments the caller left out. equals, hashCode and toString all cover
 * the same twelve fields, so two reports are equal only when every field compares equal.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;

public final class TaskReport {
    public final String admission;
    public final VerifyReport anchors;
    public final List attempts;
    public final boolean recorded;
    public final String outcome;
    public final String reason;
    public final VerifierEvidence evidence;
    public final String signature;
    public final String skipped;
    public final boolean admitted;
    public final String spec;
    public final String taskId;

    /**
     * Each set bit in i replaces the matching argument with its default. Bit 4 gives attempts an
     * empty list; bits 8, 16, 32, 64, 128, 256 and 1024 set evidence, spec, signature, admission,
     * reason, skipped and anchors to null; bit 512 makes admitted false; bit 2048 makes recorded
     * true. No bit covers taskId or outcome. Example: i = 2052 sets bits 4 and 2048, so attempts
     * is empty, recorded is true, and every other field is taken as passed.
     */
    public TaskReport(String str, String str2, List list, VerifierEvidence verifierEvidence, String str3, String str4, String str5, String str6, String str7, boolean z, VerifyReport verifyReport, boolean z2, int i) {
        // The default is applied before the null check, so a null list is accepted when bit 4 is
        // set.
        List list2 = (i & 4) != 0 ? EmptyList.INSTANCE : list;
        AppUtilsKt2.checkParameterNotNull(str, "taskId");
        AppUtilsKt2.checkParameterNotNull(str2, "outcome");
        AppUtilsKt2.checkParameterNotNull(list2, "attempts");
        this.taskId = str;
        this.outcome = str2;
        this.attempts = list2;
        this.evidence = (i & 8) != 0 ? null : verifierEvidence;
        this.spec = (i & 16) != 0 ? null : str3;
        this.signature = (i & 32) != 0 ? null : str4;
        this.admission = (i & 64) != 0 ? null : str5;
        this.reason = (i & 128) != 0 ? null : str6;
        this.skipped = (i & 256) != 0 ? null : str7;
        this.admitted = (i & 512) != 0 ? false : z;
        this.anchors = (i & 1024) != 0 ? null : verifyReport;
        this.recorded = (i & 2048) != 0 ? true : z2;
    }

    /**
     * Compares fields in the same order hashCode mixes them: objects through objectsEqual, and the
     * two flags through ==.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskReport)) {
            return false;
        }
        TaskReport taskReport = (TaskReport) obj;
        if (!AppUtilsKt2.objectsEqual(this.taskId, taskReport.taskId) || !AppUtilsKt2.objectsEqual(this.outcome, taskReport.outcome) || !AppUtilsKt2.objectsEqual(this.attempts, taskReport.attempts) || !AppUtilsKt2.objectsEqual(this.evidence, taskReport.evidence) || !AppUtilsKt2.objectsEqual(this.spec, taskReport.spec) || !AppUtilsKt2.objectsEqual(this.signature, taskReport.signature) || !AppUtilsKt2.objectsEqual(this.admission, taskReport.admission) || !AppUtilsKt2.objectsEqual(this.reason, taskReport.reason) || !AppUtilsKt2.objectsEqual(this.skipped, taskReport.skipped) || this.admitted != taskReport.admitted || !AppUtilsKt2.objectsEqual(this.anchors, taskReport.anchors) || this.recorded != taskReport.recorded) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // taskId is dereferenced with no null guard, relying on the constructor's check. Each step
        // multiplies the running value by 31 and adds the next field. Helpers fold in outcome,
        // attempts and admitted, and null fields add 0.
        int combinedHash = FormatUtils.combineListHash(BackupUtils.combineStringHash(this.taskId.hashCode() * 31, 31, this.outcome), 31, this.attempts);
        int i = 0;
        VerifierEvidence verifierEvidence = this.evidence;
        int hashCode = (combinedHash + (verifierEvidence == null ? 0 : verifierEvidence.hashCode())) * 31;
        String str = this.spec;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.signature;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.admission;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.reason;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.skipped;
        VerifyReport verifyReport = this.anchors;
        int hashCode6 = (BackupUtils.combineBooleanHash((hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31, 31, this.admitted) + (verifyReport != null ? verifyReport.hashCode() : i)) * 31;
        return Boolean.hashCode(this.recorded) + hashCode6;
    }

    public final String toString() {
        // Labels the output "Report(" rather than using the class name; null fields print as null.
        StringBuilder sb = new StringBuilder("Report(taskId=");
        sb.append(this.taskId);
        sb.append(", outcome=");
        sb.append(this.outcome);
        sb.append(", attempts=");
        sb.append(this.attempts);
        sb.append(", evidence=");
        sb.append(this.evidence);
        sb.append(", spec=");
        sb.append(this.spec);
        sb.append(", signature=");
        sb.append(this.signature);
        sb.append(", admission=");
        sb.append(this.admission);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", skipped=");
        sb.append(this.skipped);
        sb.append(", admitted=");
        sb.append(this.admitted);
        sb.append(", anchors=");
        sb.append(this.anchors);
        sb.append(", recorded=");
        return FormatUtils.appendBooleanAndClose(sb, this.recorded, ")");
    }
}
