/*
 * Value pair of a non-null skill id and a created flag, with equality, hashing and text form all
 * using both fields.
 */
package app.core;

public final class SkillInstallResult {
    public final String skillId;
    public final boolean created;

    public SkillInstallResult(final String skillId, final boolean created) {
        // A null skillId fails here, so later methods can call skillId.hashCode directly.
        Intrinsics2.checkNotNullParameter((Object)skillId, "skillId");
        this.skillId = skillId;
        this.created = created;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkillInstallResult)) {
            return false;
        }
        final SkillInstallResult obj = (SkillInstallResult)other;
        return Intrinsics2.objectsEqual((Object)this.skillId, (Object)obj.skillId) && this.created == obj.created;
    }

    @Override
    public final int hashCode() {
        // The hash is skillId's hash times 31 plus Boolean.hashCode(created), so the same id with
        // different flags hashes differently.
        return Boolean.hashCode(this.created) + this.skillId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "SkillInstallResult(skillId=" + this.skillId + ", created=" + this.created + ")";
    }
}
