/*
 * Mutable holder for one tool call's id, name, argument text and started flag, with setters for id
 * and name, a builder for the arguments and a one-way start. Equality, hashing and printing all
 * read the current values.
 */
package app.core;

public final class ToolCallAccumulator {
    /**
     * Only the reference is final; the builder's text can still grow, and toString prints its
     * current contents.
     */
    public final StringBuilder argsBuilder = new StringBuilder();
    /**
     * id and name start as empty strings rather than null.
     */
    public String id = "";
    public String name = "";
    public boolean started = false;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolCallAccumulator)) {
            return false;
        }
        ToolCallAccumulator other = (ToolCallAccumulator) obj;
        return AppUtilsKt2.objectsEqual(this.id, other.id) && AppUtilsKt2.objectsEqual(this.name, other.name) && AppUtilsKt2.objectsEqual(this.argsBuilder, other.argsBuilder) && this.started == other.started;
    }

    /**
     * Sets started to true; nothing in this class sets it back to false.
     */
    public final void start() {
        this.started = true;
    }

    @Override
    public final int hashCode() {
        // Mixes id, name, the builder's hash and started, so the result changes whenever any of
        // them does.
        return Boolean.hashCode(this.started) + ((this.argsBuilder.hashCode() + BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.name)) * 31);
    }

    @Override
    public final String toString() {
        String currentId = this.id;
        String currentName = this.name;
        StringBuilder builder = Strings.startBuilder("ToolCallAccumulator(id=", currentId, ", name=", currentName, ", args=");
        builder.append((Object) this.argsBuilder);
        builder.append(", started=");
        builder.append(this.started);
        builder.append(")");
        return builder.toString();
    }
}
