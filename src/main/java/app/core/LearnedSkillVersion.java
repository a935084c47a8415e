/*
 * An immutable value holding a skill version number, status and provenance, with equality over all
 * three fields.
 */
package app.core;

public final class LearnedSkillVersion {
    public final int version;
    public final LearnedSkillStatus status;
    public final LearnedSkillProvenance provenance;

    public LearnedSkillVersion(int i, LearnedSkillStatus learnedSkillStatus, LearnedSkillProvenance learnedSkillProvenance) {
        this.version = i;
        this.status = learnedSkillStatus;
        this.provenance = learnedSkillProvenance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LearnedSkillVersion)) {
            return false;
        }
        LearnedSkillVersion learnedSkillVersion = (LearnedSkillVersion) obj;
        if (this.version != learnedSkillVersion.version) {
            return false;
        }
        if (this.status != learnedSkillVersion.status) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.provenance, learnedSkillVersion.provenance);
    }

    @Override
    public final int hashCode() {
        // Combines ((version * 31 + status hash) * 31) + provenance hash, so version 2 alone adds
        // 1922; provenance must be non-null here.
        return this.provenance.hashCode() + ((this.status.hashCode() + (Integer.hashCode(this.version) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LearnedSkillVersion(version=" + this.version + ", status=" + this.status + ", provenance=" + this.provenance + ")";
    }
}
