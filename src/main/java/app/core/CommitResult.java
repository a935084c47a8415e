/*
 * Immutable result of committing an artifact version. It holds the TeamArtifactVersionEntity,
 * whether that version was newly created, how many files were stored, and the evicted list. equals
 * and hashCode both use all four fields, and toString lists them with the evicted list last.
 */
package app.core;

import com.priviren.app.data.db.TeamArtifactVersionEntity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CommitResult {
    public final List evicted;
    public final boolean created;
    public final int storedFiles;
    public final TeamArtifactVersionEntity version;

    public CommitResult(TeamArtifactVersionEntity version, boolean created, int storedFiles, List evicted) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(evicted, "evicted");
        this.version = version;
        this.created = created;
        this.storedFiles = storedFiles;
        this.evicted = evicted;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CommitResult(").append("version=").append(this.version).append(", ").append("created=").append(this.created).append(", ").append("storedFiles=").append(this.storedFiles).append(", ").append("evicted=");
        return FormatUtils.appendAndClose(builder, this.evicted, ")");
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares, starting from the version's hash and
        // adding the evicted list's hash last.
        int result = this.version.hashCode();
        int result2 = StringUtilsKt.combineIntHash(result * 31, 31, this.created);
        int result3 = HashUtils.combineInt(this.storedFiles, result2, 31);
        return this.evicted.hashCode() + result3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or differently typed argument fails the pattern-matching instanceof, so equals
        // returns false.
        if (!(obj instanceof CommitResult commitResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, commitResult.version) || this.created != commitResult.created || this.storedFiles != commitResult.storedFiles || !Intrinsics.areEqual(this.evicted, commitResult.evicted)) {
            return false;
        }
        return true;
    }
}
