/*
 * Wraps the list of reasons for a rejected import, with equality and hashing taken from that list.
 */
package app.core;

import java.util.List;

public final class ImportRejection {
    public final List reasons;

    public ImportRejection(List list) {
        this.reasons = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ImportRejection) && AppUtilsKt2.objectsEqual(this.reasons, ((ImportRejection) obj).reasons);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // reasons must be non-null, since its hashCode is called directly.
        return this.reasons.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Rejected(reasons=" + this.reasons + ")";
    }
}
