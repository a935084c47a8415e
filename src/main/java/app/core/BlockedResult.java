package app.core;

/**
 * Gate outcome: the tool call was not executed. code names the reason, message is the text the
 * model receives as the tool's output.
 */
public final class BlockedResult implements GateResult {
    public final String code;
    public final String message;

    public BlockedResult(String code, String message) {
        AppUtilsKt2.checkParameterNotNull(code, "code");
        AppUtilsKt2.checkParameterNotNull(message, "message");
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockedResult)) {
            return false;
        }
        BlockedResult other = (BlockedResult) obj;
        return AppUtilsKt2.objectsEqual(this.code, other.code) && AppUtilsKt2.objectsEqual(this.message, other.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Blocked(code=" + this.code + ", message=" + this.message + ")";
    }
}
