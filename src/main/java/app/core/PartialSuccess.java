/*
 * SkillOutcome carrying a nullable ApiKeyEntry and a required reason, compared, hashed and printed
 * by both fields.
 */
package app.core;

public final class PartialSuccess extends SkillOutcome {
    public final ApiKeyEntry skill;
    public final String reason;

    public PartialSuccess(ApiKeyEntry skill, String reason) {
        super();
        // The reason is checked before assignment, so hashCode calls reason.hashCode directly. The
        // skill may be null and then hashes as 0, so a null skill leaves just the reason's hash.
        AppUtilsKt2.checkParameterNotNull(reason, "reason");
        this.skill = skill;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PartialSuccess)) return false;
        PartialSuccess ag = (PartialSuccess) o;
        ApiKeyEntry skill = ag.skill;
        if (!AppUtilsKt2.objectsEqual(this.skill, skill)) return false;
        if (!AppUtilsKt2.objectsEqual(reason, ag.reason)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (this.skill == null ? 0 : this.skill.hashCode()) * 31;
        return this.reason.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PartialSuccess(skill=" + this.skill + ", reason=" + this.reason + ")";
    }
}
