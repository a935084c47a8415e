package app.core;

/**
 * A path the verifier may read as evidence for a task (VerifierEvidence.allowedReads); assertions
 * may only name these paths.
 */
public final class AllowedRead {
    public final String path;
    /** The normalized source key the path was collected under (UrlUtils.collectOwnerTags). */
    public final String key;

    public AllowedRead(String path) {
        this(path, path);
    }

    public AllowedRead(String path, String key) {
        AppUtilsKt2.checkParameterNotNull(path, "path");
        AppUtilsKt2.checkParameterNotNull(key, "key");
        this.path = path;
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AllowedRead && AppUtilsKt2.objectsEqual(this.path, ((AllowedRead) obj).path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return "AllowedRead(path=" + this.path + ")";
    }
}
