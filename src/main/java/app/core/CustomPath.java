/*
 * Describes a reasoning-effort setting as a path, a map of values and an optional off value,
 * compared and hashed field by field.
 */
package app.core;

import java.util.Map;
import java.util.Objects;

public final class CustomPath implements ReasoningEffortValue {
    public final String path;
    public final Map values;
    public final String offValue;

    public CustomPath(String path, Map values, String offValue) {
        this.path = path;
        this.values = values;
        this.offValue = offValue;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomPath)) {
            return false;
        }
        CustomPath customPath = (CustomPath) other;
        if (!Objects.equals(this.path, customPath.path)) {
            return false;
        }
        // Map equality is by entries, so two instances built from different maps with the same
        // entries count as equal.
        if (!Objects.equals(this.values, customPath.values)) {
            return false;
        }
        if (!Objects.equals(this.offValue, customPath.offValue)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // path and values are dereferenced directly, so hashing needs both non-null; a null
        // offValue contributes 0.
        int hash = ((this.values.hashCode() + (this.path.hashCode() * 31)) * 31) + (this.offValue == null ? 0 : this.offValue.hashCode());
        return hash;
    }

    public final String toString() {
        return StringBuilders.finish(new StringBuilder("CustomPath(path=").append(this.path).append(", values=").append(this.values)
                .append(", offValue="), this.offValue, ")");
    }
}
