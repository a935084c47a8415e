/*
 * Holds a skill id with its list of versions and reports which version is active. Equality,
 * hashing and the text form compare both fields by value. versions is checked for null when
 * constructed, while skillId may be null.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LearnedSkillManifest {
    public final String skillId;
    public final List versions;

    public LearnedSkillManifest(String str, List list) {
        Intrinsics.checkNotNullParameter(list, "versions");
        this.skillId = str;
        this.versions = list;
    }

    /**
     * Scans versions in list order and returns the version number of the first entry whose status
     * is ACTIVE, so later ACTIVE entries are ignored. Returns null for an empty list or when none
     * is active. Each element must be a LearnedSkillVersion or the cast throws.
     */
    public final Integer getActiveVersionId() {
        Object next;
        Iterator it = this.versions.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((LearnedSkillVersion) next).status == LearnedSkillStatus.ACTIVE) {
                break;
            }
        }
        LearnedSkillVersion learnedSkillVersion = (LearnedSkillVersion) next;
        if (learnedSkillVersion != null) {
            return Integer.valueOf(learnedSkillVersion.version);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LearnedSkillManifest)) {
                return false;
            }
            LearnedSkillManifest learnedSkillManifest = (LearnedSkillManifest) obj;
            if (!Intrinsics.areEqual(this.skillId, learnedSkillManifest.skillId) || !Intrinsics.areEqual(this.versions, learnedSkillManifest.versions)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null skillId hashes as 0, which agrees with equals treating two null ids as equal.
        return this.versions.hashCode() + ((this.skillId == null ? 0 : this.skillId.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "LearnedSkillManifest(skillId=" + this.skillId + ", versions=" + this.versions + ")";
    }
}
