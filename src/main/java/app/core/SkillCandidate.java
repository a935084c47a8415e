/*
 * Value object for a candidate skill, compared and hashed over taskKind, spec, skillId and run.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;

public final class SkillCandidate {
    public final TaskKind taskKind;
    public final String spec;
    public final String skillId;
    public final VerifyReport run;

    public SkillCandidate(TaskKind taskKind, String spec, String skillId, VerifyReport run) {
        Ll0.x(skillId, "skillId");
        this.taskKind = taskKind;
        this.spec = spec;
        this.skillId = skillId;
        this.run = run;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SkillCandidate)) return false;
        SkillCandidate candidate = (SkillCandidate) other;
        // taskKind is compared by identity, while spec and run use their own equals, so spec and
        // run must not be null here.
        if (this.taskKind != candidate.taskKind) return false;
        if (!this.spec.equals(candidate.spec)) return false;
        if (!Intrinsics.areEqual(this.skillId, candidate.skillId)) return false;
        if (!this.run.equals(candidate.run)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds taskKind, spec, skillId and run into the hash with multiplier 31, covering the
        // same fields that equals compares.
        return this.run.hashCode() + (Strings.combineIntHash(1,
                BackupUtils.combineStringHash(
                        BackupUtils.combineStringHash(this.taskKind.hashCode() * 31, 31, this.spec),
                        31,
                        this.skillId), 31));
    }

    public String toString() {
        // version=1 is fixed text and not a field, so it is the same for every candidate.
        return "Candidate(taskKind=" + this.taskKind + ", spec=" + this.spec + ", skillId=" + this.skillId + ", version=1, run=" + this.run + ")";
    }
}
