/*
 * Holds a body map, a header map and an optional path, with equality, hashing and string form all
 * built from these three fields. The constructor checks body and headers for null; path may be
 * null.
 */
package app.core;

import java.util.Map;

public final class ImagePassthrough {
    public final Map body;
    public final Map headers;
    public final String path;

    public ImagePassthrough(Map body, Map headers, String path) {
        NullChecks.checkParameterNotNull(body, "body");
        NullChecks.checkParameterNotNull(headers, "headers");
        this.body = body;
        this.headers = headers;
        this.path = path;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImagePassthrough)) {
            return false;
        }
        ImagePassthrough other = (ImagePassthrough) object;
        if (!NullChecks.objectsEqual(this.body, other.body)) {
            return false;
        }
        if (!NullChecks.objectsEqual(this.headers, other.headers)) {
            return false;
        }
        if (!NullChecks.objectsEqual(this.path, other.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes with a multiplier of 31, and a null path adds 0. For example,
        // a body hash of 1, a headers hash of 2 and no path give (2 + 31 * 1) * 31 = 1023.
        int n = this.body.hashCode() * 31;
        int n2 = (this.headers.hashCode() + n) * 31;
        String path = this.path;
        return n2 + (path == null ? 0 : path.hashCode());
    }

    @Override
    public final String toString() {
        return AppUtilsKt2.appendAndFinish(new StringBuilder("ImagePassthrough(body=").append(this.body).append(", headers=").append(this.headers)
                .append(", path="), this.path, ")");
    }
}
