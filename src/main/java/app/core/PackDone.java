/*
 * An immutable value pairing a pack id with a version, equal to another only when both fields
 * match, and printed as Done(packId=…, version=…).
 */
package app.core;

public final class PackDone implements MarkerInterface {
    public final String packId;

    public final String version;


    public PackDone(String packId, String version) {
        this.packId = packId;
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackDone)) {
            return false;
        }
        PackDone done = (PackDone) other;
        if (!AppUtilsKt2.objectsEqual(this.packId, done.packId)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.version, done.version);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, or this throws; for example, packId hash 3 and
        // version hash 5 give 3 * 31 + 5 = 98.
        return this.version.hashCode() + (this.packId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Done(packId=");
        sb.append(this.packId);
        sb.append(", version=");
        return StringBuilders.appendAndClose(sb, this.version, ")");
    }
}
