/*
 * Immutable grouping of one TeamArtifactVersionEntity with two lists, files and unavailable. It is
 * compared, hashed and printed through all three fields.
 */
package app.core;

import com.priviren.app.data.db.TeamArtifactVersionEntity;

import java.util.List;

public final class VersionView {
    public final List files;
    public final List unavailable;
    public final TeamArtifactVersionEntity version;

    /**
     * All three arguments are checked for null. The lists are stored as given, so later changes to
     * them show through this object and alter its hash.
     */
    public VersionView(TeamArtifactVersionEntity version, List files, List unavailable) {
        AppUtilsKt2.checkParameterNotNull(version, "version");
        AppUtilsKt2.checkParameterNotNull(files, "files");
        AppUtilsKt2.checkParameterNotNull(unavailable, "unavailable");
        this.version = version;
        this.files = files;
        this.unavailable = unavailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionView)) {
            return false;
        }
        VersionView versionView = (VersionView) obj;
        return AppUtilsKt2.objectsEqual(this.version, versionView.version) && AppUtilsKt2.objectsEqual(this.files, versionView.files) && AppUtilsKt2.objectsEqual(this.unavailable, versionView.unavailable);
    }

    @Override
    public final int hashCode() {
        // Folds version, then files through FormatUtils.combineHash, then unavailable, with the
        // multiplier 31.
        int combined = FormatUtils.combineHash(this.version.hashCode() * 31, 31, this.files);
        return this.unavailable.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return FormatUtils.appendClose(new StringBuilder("VersionView(version=").append(this.version).append(", files=").append(this.files)
                .append(", unavailable="), this.unavailable, ")");
    }
}
