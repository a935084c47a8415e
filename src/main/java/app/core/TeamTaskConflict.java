/*
 * Marker2 value naming an existing TeamTaskEntity and a member name, equal when both match under
 * AppUtilsKt2.objectsEqual.
 */
package app.core;

import com.priviren.app.data.db.TeamTaskEntity;

public final class TeamTaskConflict implements Marker2 {
    public final TeamTaskEntity existing;
    public final String memberName;

    public TeamTaskConflict(TeamTaskEntity existing, String memberName) {
        AppUtilsKt2.checkParameterNotNull(existing, "existing");
        this.existing = existing;
        this.memberName = memberName;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamTaskConflict)) {
            return false;
        }
        TeamTaskConflict conflict = (TeamTaskConflict) other;
        return AppUtilsKt2.objectsEqual(this.existing, conflict.existing) && AppUtilsKt2.objectsEqual(this.memberName, conflict.memberName);
    }

    public final int hashCode() {
        // Sums memberName's hash and 31 times existing's hash. memberName must be non-null here,
        // because it is dereferenced and the constructor checks only existing.
        return this.memberName.hashCode() + (this.existing.hashCode() * 31);
    }

    public final String toString() {
        // The printed label is "Conflict", not the class name.
        return "Conflict(existing=" + this.existing + ", memberName=" + this.memberName + ")";
    }
}
