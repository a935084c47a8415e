/*
 * Immutable value that holds a tool call's id, its argument text and an optional thought
 * signature. Equality, hashing and the text form all use the three fields.
 */
package app.core;

public final class ToolCallArgsReady implements ContextCompactedValue {
    public final String id;
    public final String args;
    public final String thoughtSignature;

    public ToolCallArgsReady(String id, String args, String str) {
        // Only id is checked for null; args and thoughtSignature are stored as given.
        AppUtilsKt2.checkParameterNotNull(id, "id");
        this.id = id;
        this.args = args;
        this.thoughtSignature = str;
    }

    public final String getThoughtSignature() {
        return this.thoughtSignature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ToolCallArgsReady)) return false;
        ToolCallArgsReady toolCallArgsReady = (ToolCallArgsReady) obj;
        if (!AppUtilsKt2.objectsEqual(this.id, toolCallArgsReady.id)) return false;
        if (!AppUtilsKt2.objectsEqual(this.args, toolCallArgsReady.args)) return false;
        return AppUtilsKt2.objectsEqual(this.thoughtSignature, toolCallArgsReady.thoughtSignature);
    }

    @Override
    public final int hashCode() {
        // The id hash, times 31, is combined with args. The signature's hash is then added, or 0
        // when it is null, so equal objects hash equally.
        int iCombineStringHash = BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.args);
        String str = this.thoughtSignature;
        return iCombineStringHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("ToolCallArgsReady(id=").append(this.id).append(", args=").append(this.args).append(", thoughtSignature="), this.thoughtSignature, ")");
    }
}
