/*
 * Holds the provenance of a learned skill version, fixed at construction: skill and candidate ids,
 * an optional source task, the evaluation verdict, evidence and verification reference lists, and
 * a creation time. equals, hashCode and toString all work over these eight fields, so two records
 * with the same contents compare equal and hash alike.
 */
package app.core;

import java.util.ArrayList;

public final class LearnedSkillProvenance {
    public final long createdAt;
    /**
     * Compared with ArrayList.equals, so both element order and element equality matter.
     */
    public final ArrayList evidenceRefs;
    public final String evaluationVerdict;
    public final String candidateId;
    public final String skillId;
    /**
     * May be null. equals compares it through objectsEqual, and hashCode counts it as 0 when it is
     * null.
     */
    public final String sourceTaskId;
    public final ArrayList verificationRefs;
    public final int version;

    public LearnedSkillProvenance(String str, int i, String str2, String str3, String str4, ArrayList arrayList, ArrayList arrayList2, long j) {
        this.skillId = str;
        this.version = i;
        this.candidateId = str2;
        this.sourceTaskId = str3;
        this.evaluationVerdict = str4;
        this.evidenceRefs = arrayList;
        this.verificationRefs = arrayList2;
        this.createdAt = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LearnedSkillProvenance)) {
            return false;
        }
        LearnedSkillProvenance learnedSkillProvenance = (LearnedSkillProvenance) obj;
        // Fields are compared one by one and the first mismatch returns false. skillId,
        // candidateId, evaluationVerdict and both lists of this record are dereferenced directly,
        // so a null in any of them throws NullPointerException here.
        if (!this.skillId.equals(learnedSkillProvenance.skillId)) {
            return false;
        }
        if (this.version != learnedSkillProvenance.version) {
            return false;
        }
        if (!this.candidateId.equals(learnedSkillProvenance.candidateId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.sourceTaskId, learnedSkillProvenance.sourceTaskId)) {
            return false;
        }
        if (!this.evaluationVerdict.equals(learnedSkillProvenance.evaluationVerdict)) {
            return false;
        }
        if (!this.evidenceRefs.equals(learnedSkillProvenance.evidenceRefs)) {
            return false;
        }
        if (!this.verificationRefs.equals(learnedSkillProvenance.verificationRefs)) {
            return false;
        }
        if (this.createdAt == learnedSkillProvenance.createdAt) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Feeds the fields to the combining helpers in this order, each time with multiplier 31:
        // skillId, version, candidateId, sourceTaskId, evaluationVerdict, evidenceRefs and
        // verificationRefs. Long.hashCode(createdAt) is then added last without a multiplier. A
        // null sourceTaskId contributes 0 before its multiply by 31.
        int candidateHash = BackupUtils.combineStringHash(Strings.combineIntHash(this.version, this.skillId.hashCode() * 31, 31), 31, this.candidateId);
        String sourceTaskId = this.sourceTaskId;
        int combineStringHash = BackupUtils.combineStringHash((candidateHash + (sourceTaskId == null ? 0 : sourceTaskId.hashCode())) * 31, 31, this.evaluationVerdict);
        return Long.hashCode(this.createdAt) + FormatUtils.combineListHash(this.verificationRefs, FormatUtils.combineListHash(this.evidenceRefs, combineStringHash, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LearnedSkillProvenance(skillId=");
        sb.append(this.skillId);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", candidateId=");
        sb.append(this.candidateId);
        sb.append(", sourceTaskId=");
        sb.append(this.sourceTaskId);
        sb.append(", evaluationVerdict=");
        sb.append(this.evaluationVerdict);
        sb.append(", evidenceRefs=");
        sb.append(this.evidenceRefs);
        sb.append(", verificationRefs=");
        sb.append(this.verificationRefs);
        sb.append(", createdAt=");
        // Closes the text with the createdAt value and ")".
        return FormatUtils.appendLongAndEnd(this.createdAt, ")", sb);
    }
}
