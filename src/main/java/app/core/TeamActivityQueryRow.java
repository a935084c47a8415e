/*
 * Immutable row for one team activity entry: timestamp, actor label, kind, optional target and
 * summary. Only kind and summary are checked non-null at construction. Equality compares all five
 * fields. toString lists them in field order, while the constructor takes createdAt last.
 */
package app.core;

public final class TeamActivityQueryRow {
    public final long createdAt;
    public final String actorLabel;
    public final String kind;
    public final String target;
    public final String summary;

    /**
     * The argument order differs from the field order: createdAt comes last here.
     */
    public TeamActivityQueryRow(String actorLabel, String kind, String target, String summary, long createdAt) {
        AppUtilsKt2.checkParameterNotNull(kind, "kind");
        AppUtilsKt2.checkParameterNotNull(summary, "summary");
        this.createdAt = createdAt;
        this.actorLabel = actorLabel;
        this.kind = kind;
        this.target = target;
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamActivityQueryRow)) {
            return false;
        }
        TeamActivityQueryRow teamActivityQueryRow = (TeamActivityQueryRow) obj;
        if (this.createdAt != teamActivityQueryRow.createdAt) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.actorLabel, teamActivityQueryRow.actorLabel)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.kind, teamActivityQueryRow.kind)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.target, teamActivityQueryRow.target)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.summary, teamActivityQueryRow.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(createdAt) * 31, then folds in actorLabel and kind through
        // combineStringHash with multiplier 31.
        int hashCode = BackupUtils.combineStringHash(BackupUtils.combineStringHash(Long.hashCode(this.createdAt) * 31, 31, this.actorLabel), 31, this.kind);
        String target = this.target;
        // A null target contributes 0. The total is multiplied by 31 before summary's hash is
        // added.
        int combined = (hashCode + (target == null ? 0 : target.hashCode())) * 31;
        return this.summary.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TeamActivityQueryRow(createdAt=");
        sb.append(this.createdAt);
        sb.append(", actorLabel=");
        sb.append(this.actorLabel);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(")");
        return sb.toString();
    }
}
