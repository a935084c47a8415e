/*
 * Immutable record of one learned skill version, validated in its constructor, with equality,
 * hashing and string form computed from all seven fields.
 */
package app.core;

import java.util.ArrayList;

public final class LearnedSkillSnapshot {
    public final String candidateId;
    public final ArrayList evidenceRefs;
    public final String evaluationVerdict;
    public final String skillId;
    public final String sourceTaskId;
    public final ArrayList verificationRefs;
    public final int version;

    /**
     * Checks run in the order skillId, candidateId, version, so only the first failure is
     * reported. Example: skillId "a", candidateId " " and version 2 throws "candidateId must not
     * be blank". Valid ids with version 0 throw "version must be >= 1". Fields are assigned first,
     * but a failing object is never returned.
     */
    public LearnedSkillSnapshot(String skillId, int version, String candidateId, String sourceTaskId, String evaluationVerdict, ArrayList evidenceRefs, ArrayList verificationRefs) {
        AppUtilsKt2.checkParameterNotNull(skillId, "skillId");
        this.skillId = skillId;
        this.version = version;
        this.candidateId = candidateId;
        this.sourceTaskId = sourceTaskId;
        this.evaluationVerdict = evaluationVerdict;
        this.evidenceRefs = evidenceRefs;
        this.verificationRefs = verificationRefs;
        if (StringUtils.isBlank(skillId)) {
            throw new IllegalArgumentException("skillId must not be blank");
        }
        if (StringUtils.isBlank(candidateId)) {
            throw new IllegalArgumentException("candidateId must not be blank");
        }
        if (version < 1) {
            throw new IllegalArgumentException("version must be >= 1");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LearnedSkillSnapshot)) {
            return false;
        }
        LearnedSkillSnapshot learnedSkillSnapshot = (LearnedSkillSnapshot) obj;
        // skillId and sourceTaskId use a null-tolerant comparison. candidateId, evaluationVerdict
        // and both lists call equals directly on this side's value.
        if (!AppUtilsKt2.objectsEqual(this.skillId, learnedSkillSnapshot.skillId) || this.version != learnedSkillSnapshot.version || !this.candidateId.equals(learnedSkillSnapshot.candidateId) || !AppUtilsKt2.objectsEqual(this.sourceTaskId, learnedSkillSnapshot.sourceTaskId) || !this.evaluationVerdict.equals(learnedSkillSnapshot.evaluationVerdict) || !this.evidenceRefs.equals(learnedSkillSnapshot.evidenceRefs) || !this.verificationRefs.equals(learnedSkillSnapshot.verificationRefs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in the same order as equals, with multiplier 31, so equal
        // snapshots hash alike. A null sourceTaskId contributes 0.
        int combineIntHash = Strings.combineIntHash(this.version, this.skillId.hashCode() * 31, 31);
        int candidateHash = BackupUtils.combineStringHash(combineIntHash, 31, this.candidateId);
        String str = this.sourceTaskId;
        int verdictHash = BackupUtils.combineStringHash((candidateHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.evaluationVerdict);
        return this.verificationRefs.hashCode() + FormatUtils.combineObjectHash(this.evidenceRefs, verdictHash, 31);
    }

    @Override
    public final String toString() {
        // The helper appends verificationRefs last and closes with ")".
        return FormatUtils.finishToString(")", new StringBuilder("LearnedSkillSnapshot(skillId=").append(this.skillId).append(", version=").append(this.version).append(", candidateId=").append(this.candidateId).append(", sourceTaskId=").append(this.sourceTaskId).append(", evaluationVerdict=").append(this.evaluationVerdict).append(", evidenceRefs=").append(this.evidenceRefs).append(", verificationRefs="), this.verificationRefs);
    }
}
