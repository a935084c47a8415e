/*
 * Immutable outcome of a tool run, holding the output text, a success flag and a tool title, with
 * equality and hashing over all three.
 */
package app.core;

/**
 * Result of running a tool.
 */
public final class ToolResult4 {
    /**
     * What the tool output contains.
     */
    public final String output;
    /**
     * Whether or not the tool ran successfully.
     */
    public final boolean success;
    public final String toolTitle;

    /**
     * Shorthand for an unsuccessful result with an empty title.
     */
    public ToolResult4(String str) {
        this(str, "", false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolResult4)) {
            return false;
        }
        ToolResult4 tool = (ToolResult4) obj;
        if (!AppUtilsKt2.objectsEqual((Object) this.output, (Object) tool.output)) {
            return false;
        }
        if (this.success != tool.success) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual((Object) this.toolTitle, (Object) tool.toolTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds output times 31 with success through HashUtils.combineBooleanHash, then adds the
        // title hash.
        int hash = HashUtils.combineBooleanHash(this.output.hashCode() * 31, 31, this.success);
        return this.toolTitle.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "ToolResult(output=" + this.output + ", success=" + this.success + ", toolTitle=" + this.toolTitle + ")";
    }

    /**
     * Takes output, title, then success; both strings are checked against null by name.
     */
    public ToolResult4(String str, String str2, boolean z) {
        AppUtilsKt2.checkParameterNotNull(str, "output");
        AppUtilsKt2.checkParameterNotNull(str2, "toolTitle");
        this.output = str;
        this.success = z;
        this.toolTitle = str2;
    }
}
