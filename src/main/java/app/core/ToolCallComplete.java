/*
 * A StreamDelta for one finished tool call: its id, tool name, JSON arguments and an optional
 * thought signature. id, name and args are null-checked on construction, and the three-argument
 * constructor passes a null signature. equals, hashCode and toString cover all four fields.
 */
package app.core;

import org.json.JSONObject;

public final class ToolCallComplete extends StreamDelta {
    public final String id;
    public final String name;
    public final JSONObject args;
    public final String thoughtSignature;

    /**
     * thoughtSignature comes before args in this parameter list, unlike the field order, so
     * callers must pass the arguments in this order.
     */
    public ToolCallComplete(String id, String name, String thoughtSignature, JSONObject args) {
        super();
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(name, "name");
        AppUtilsKt2.checkParameterNotNull(args, "args");
        this.id = id;
        this.name = name;
        this.args = args;
        this.thoughtSignature = thoughtSignature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolCallComplete)) {
            return false;
        }
        ToolCallComplete toolCallComplete = (ToolCallComplete) other;
        // args is compared with JSONObject's own equals.
        return AppUtilsKt2.objectsEqual(this.id, toolCallComplete.id) && AppUtilsKt2.objectsEqual(this.name, toolCallComplete.name) && AppUtilsKt2.objectsEqual(this.args, toolCallComplete.args) && AppUtilsKt2.objectsEqual(this.thoughtSignature, toolCallComplete.thoughtSignature);
    }

    @Override
    public final int hashCode() {
        // Folds in id, name and args in that order; a null thoughtSignature adds 0.
        int argsHash = (this.args.hashCode() + BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.name)) * 31;
        String signature = this.thoughtSignature;
        return argsHash + (signature == null ? 0 : signature.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToolCallComplete(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", args=");
        sb.append(this.args);
        sb.append(", thoughtSignature=");
        return StringBuilders.appendFinal(sb, this.thoughtSignature, ")");
    }

    public ToolCallComplete(String id, String name, JSONObject args) {
        this(id, name, null, args);
    }
}
