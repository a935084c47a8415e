/*
 * Value type for a started tool call, identified by id and name, with a thoughtSignature that the
 * constructor always leaves null. equals compares id, name and signature. hashCode folds id and
 * name through HashHelper.combine and adds the signature's hash only when a signature is present.
 */
package app.core;

public final class ToolCallStarted implements ContextCompactedValue {
    public final String id;
    public final String name;
    public final String thoughtSignature;

    /**
     * Both arguments are null-checked, and this constructor offers no way to set thoughtSignature.
     */
    public ToolCallStarted(String id, String name) {
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(name, "name");
        this.id = id;
        this.name = name;
        this.thoughtSignature = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToolCallStarted) {
                ToolCallStarted toolCallStarted = (ToolCallStarted) other;
                if (AppUtilsKt2.objectsEqual(this.id, toolCallStarted.id)) {
                    if (AppUtilsKt2.objectsEqual(this.name, toolCallStarted.name)) {
                        if (AppUtilsKt2.objectsEqual(this.thoughtSignature, toolCallStarted.thoughtSignature)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // combine receives the id hash times 31, the constant 961 and the name. A null signature
        // contributes nothing beyond that.
        int combined = HashHelper.combine(this.id.hashCode() * 31, 961, this.name);
        String str = this.thoughtSignature;
        if (str != null) {
            return combined + str.hashCode();
        }
        return combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToolCallStartedWithId(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", args=");
        sb.append(", thoughtSignature=");
        return StringBuilders.appendAndBuild(sb, this.thoughtSignature, ")");
    }
}
