package app.core;

/**
 * A path the verifier may read as evidence for a task (VerifierEvidence.allowedReads); assertions
 * may only name these paths.
 */
public final class AllowedRead {
    public final String path;

    public AllowedRead(String path) {
        AppUtilsKt2.checkParameterNotNull(path, "path");
        this.path = path;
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
