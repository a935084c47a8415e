/*
 * Tool event carrying a required id, an optional name and the input text accumulated so far.
 * Equality and hashing use all three fields.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;
import app.core.HashHelpers;

public final class ToolInputDelta implements ToolEvent {
   public final String id;
   public final String name;
   public final String accumulated;

    /**
     * Only id goes through Intrinsics.checkNotNullParameter. name and accumulated are stored exactly as passed.
     */
    public ToolInputDelta(String id, String name, String accumulated) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.accumulated = accumulated;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolInputDelta)) {
            return false;
        } else {
            ToolInputDelta that = (ToolInputDelta)other;
            // `areEqual` treats two null names or two null accumulated values as equal.
            return Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.accumulated, that.accumulated);
        }
    }

    @Override
    public int hashCode() {
        // `id`'s hash times 31 is combined with `name` by `HashHelpers.mixString`, and the hash of
        // `accumulated` is added last, with 0 when it is null.
        int result = HashHelpers.mixString(this.id.hashCode() * 31, 31, this.name);
        return (this.accumulated == null ? 0 : this.accumulated.hashCode()) + result;
    }

    @Override
    public String toString() {
        return "ToolInputDelta(id=" + this.id + ", name=" + this.name + ", accumulated=" + this.accumulated + ")";
    }
}
