/*
 * Schema-check result carrying two hashes, the armed one and the actual one. Both are required
 * non-null, and equality, hashing and the text form all use both in that order.
 */
package app.core;

public final class SchemaChanged implements SchemaCheck {
    public final String armedHash;
    public final String actualHash;

    public SchemaChanged(String armedHash, String actualHash) {
        AppUtilsKt2.checkParameterNotNull(armedHash, "armedHash");
        AppUtilsKt2.checkParameterNotNull(actualHash, "actualHash");
        this.armedHash = armedHash;
        this.actualHash = actualHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SchemaChanged)) {
            return false;
        }
        SchemaChanged schemaChanged = (SchemaChanged) obj;
        if (!AppUtilsKt2.objectsEqual(this.armedHash, schemaChanged.armedHash)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.actualHash, schemaChanged.actualHash);
    }

    @Override
    public final int hashCode() {
        // armedHash times 31 plus actualHash, so swapping the two hashes generally gives a
        // different code.
        return this.actualHash.hashCode() + (this.armedHash.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SchemaChanged(armedHash=");
        sb.append(this.armedHash);
        sb.append(", actualHash=");
        // Yields SchemaChanged(armedHash=…, actualHash=…).
        return StringBuilders.appendAndBuild(sb, this.actualHash, ")");
    }
}
