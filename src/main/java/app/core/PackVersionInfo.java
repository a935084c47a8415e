/*
 * Immutable record of one pack version: a version string, a path, manifest and archive SHA-256
 * strings, an archive, its byte count and a risk level. equals and hashCode cover all seven fields
 * in the same order, so instances built from equal values act alike as map keys or set members.
 * The constructor stores its arguments as given, without checks.
 */
package app.core;

public final class PackVersionInfo {
    public final String archive;
    public final String archiveSha256;
    public final Long archiveBytes;
    public final String manifestSha256;
    public final String path;
    public final String version;
    public final String riskLevel;

    /**
     * The argument order (version, path, manifestSha256, archive, archiveSha256, archiveBytes,
     * riskLevel) differs from the field declaration order above, so callers must follow this
     * order.
     */
    public PackVersionInfo(String version, String path, String manifestSha256, String archive, String archiveSha256, Long archiveBytes, String riskLevel) {
        this.version = version;
        this.path = path;
        this.manifestSha256 = manifestSha256;
        this.archive = archive;
        this.archiveSha256 = archiveSha256;
        this.archiveBytes = archiveBytes;
        this.riskLevel = riskLevel;
    }

    @Override
    public final String toString() {
        return "PackVersionInfo(version=" + version + ", path=" + path + ", manifestSha256=" + manifestSha256 + ", archive=" + archive + ", archiveSha256=" + archiveSha256 + ", archiveBytes=" + archiveBytes + ", riskLevel=" + riskLevel + ")";
    }

    @Override
    public final int hashCode() {
        // Requires version to be non-null, because it is hashed directly; every other field
        // contributes 0 when null.
        int result = version.hashCode();
        // Each step folds in h*31 + fieldHash. The temporaries carry a running value already
        // multiplied by 31, giving the order version, path, manifestSha256, archive,
        // archiveSha256, archiveBytes, riskLevel.
        int result2 = ((result * 31) + (path == null ? 0 : path.hashCode())) * 31;
        int result3 = (manifestSha256 == null ? 0 : manifestSha256.hashCode());
        result2 = (((result2 + result3) * 31) + (archive == null ? 0 : archive.hashCode())) * 31;
        int result4 = (archiveSha256 == null ? 0 : archiveSha256.hashCode());
        result3 = (((result2 + result4) * 31) + (archiveBytes == null ? 0 : archiveBytes.hashCode())) * 31;
        result4 = (riskLevel == null ? 0 : riskLevel.hashCode());
        return result3 + result4;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PackVersionInfo)) {
            return false;
        }
        final PackVersionInfo packVersionInfo = (PackVersionInfo) object;
        // Fields are compared in the same order hashCode folds them, and the first mismatch
        // returns false.
        if (!AppUtilsKt.objectsEqual(version, packVersionInfo.version)) {
            return false;
        }
        if (!AppUtilsKt.objectsEqual(path, packVersionInfo.path)) {
            return false;
        }
        if (!AppUtilsKt.objectsEqual(manifestSha256, packVersionInfo.manifestSha256)) {
            return false;
        }
        if (!AppUtilsKt.objectsEqual(archive, packVersionInfo.archive)) {
            return false;
        }
        if (!AppUtilsKt.objectsEqual(archiveSha256, packVersionInfo.archiveSha256)) {
            return false;
        }
        if (!AppUtilsKt.objectsEqual(archiveBytes, packVersionInfo.archiveBytes)) {
            return false;
        }
        if (!AppUtilsKt.objectsEqual(riskLevel, packVersionInfo.riskLevel)) {
            return false;
        }
        return true;
    }
}
