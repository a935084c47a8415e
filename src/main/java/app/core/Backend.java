/*
 * Holds a backend entry's type, title, subtitle and field list, with value equality and hashing
 * over all four.
 */
package app.core;

import java.util.List;

public final class Backend {
    public final String type;
    public final String title;
    public final String subtitle;
    public final List fields;

    public Backend(String type, String title, String subtitle, List fields) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.fields = fields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Backend)) {
            return false;
        }
        Backend other = (Backend) obj;
        // Each field is compared with the null-aware objectsEqual, so two null titles count as
        // equal.
        return AppUtilsKt2.objectsEqual(this.type, other.type) && AppUtilsKt2.objectsEqual(this.title, other.title) && AppUtilsKt2.objectsEqual(this.subtitle, other.subtitle) && AppUtilsKt2.objectsEqual(this.fields, other.fields);
    }

    @Override
    public final int hashCode() {
        // type and fields are dereferenced directly, so hashCode throws NullPointerException if
        // either is null; title and subtitle go through combineHash.
        int hash = BackupUtils.combineHash(BackupUtils.combineHash(this.type.hashCode() * 31, 31, this.title), 31, this.subtitle);
        return this.fields.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Produces text of the form Backend(type=..., title=..., subtitle=..., fields=...).
        return FormatUtils.appendAndClose(new StringBuilder("Backend(type=").append(this.type).append(", title=").append(this.title).append(", subtitle=").append(this.subtitle).append(", fields="), this.fields, ")");
    }
}
