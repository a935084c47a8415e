/*
 * Immutable pair of metadata and body text with value equality; copy builds a new instance with
 * either part replaced.
 */
package app.core;

public final class SoulFile {
    public final Defaults9 metadata;
    public final String body;

    public SoulFile(Defaults9 metadata, String body) {
        AppUtilsKt2.checkParameterNotNull(metadata, "metadata");
        AppUtilsKt2.checkParameterNotNull(body, "body");
        this.metadata = metadata;
        this.body = body;
    }

    /**
     * Bit 1 of i keeps source.metadata and bit 2 keeps source.body in place of the passed values;
     * e.g. i = 2 yields the given metadata with the source's body. Both results are still checked
     * non-null.
     */
    public static SoulFile copy(SoulFile source, Defaults9 metadata, String body, int i) {
        if ((i & 1) != 0) {
            metadata = source.metadata;
        }
        if ((i & 2) != 0) {
            body = source.body;
        }
        AppUtilsKt2.checkParameterNotNull(metadata, "metadata");
        AppUtilsKt2.checkParameterNotNull(body, "body");
        return new SoulFile(metadata, body);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SoulFile)) {
            return false;
        }
        Defaults9 otherMetadata = ((SoulFile) o).metadata;
        if (!AppUtilsKt2.objectsEqual(this.metadata, otherMetadata)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.body, ((SoulFile) o).body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The metadata hash times 31 plus the body hash, covering the same two fields that equals
        // compares.
        int result = this.metadata.hashCode() * 31;
        String body = this.body;
        return body.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SoulFile(metadata=" + this.metadata + ", body=" + this.body + ")";
    }
}
