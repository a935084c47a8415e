/*
 * Value record of a skill's backup: its id, whether the skill existed, and a map of its files.
 * Equality and hashing cover all three fields.
 */
package app.core;

import java.util.LinkedHashMap;

public final class SkillBackup {
    public final String skillId;
    public final boolean existed;
    public final LinkedHashMap files;

    public SkillBackup(String skillId, boolean existed, LinkedHashMap files) {
        this.skillId = skillId;
        this.existed = existed;
        this.files = files;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkillBackup)) {
            return false;
        }
        SkillBackup skillBackup = (SkillBackup) obj;
        String otherSkillId = skillBackup.skillId;
        if (!this.skillId.equals(otherSkillId)) {
            return false;
        }
        if (this.existed != skillBackup.existed) {
            return false;
        }
        // Map equality compares entries only, so two backups holding the same files in a different
        // insertion order are equal.
        if (!this.files.equals(skillBackup.files)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is skillId's hash times 31 with existed folded in, plus the hash of the files
        // map.
        int iCombineBooleanHash = HashUtils.combineBooleanHash(this.skillId.hashCode() * 31, 31, this.existed);
        return this.files.hashCode() + iCombineBooleanHash;
    }

    public final String toString() {
        return "SkillBackup(skillId=" + this.skillId + ", existed=" + this.existed + ", files=" + this.files + ")";
    }
}
