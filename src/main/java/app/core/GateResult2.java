/*
 * Immutable result value holding an allowed flag, a message, an optional key and owner id, and a
 * wait time in milliseconds. It has field-by-field equality and a "Result(...)" text form.
 */
package app.core;

public final class GateResult2 {
    public final long waitedMs;
    public final String ownerId;
    public final boolean allowed;
    public final String message;
    public final String key;

    /**
     * The argument order differs from the fields: the third argument becomes key and the fourth
     * becomes ownerId. Only message is checked, so key and ownerId may be null.
     */
    public GateResult2(long waitedMs, String message, String str, String ownerId, boolean allowed) {
        AppUtilsKt2.checkParameterNotNull(message, "message");
        this.allowed = allowed;
        this.message = message;
        this.key = str;
        this.waitedMs = waitedMs;
        this.ownerId = ownerId;
    }

    public GateResult2(int mask, long waitedMs, String str, String str2) {
        // Defaults come from mask bits: 8 sets waitedMs to 0, 4 nulls key, and 16 nulls ownerId,
        // while message is always "" and allowed is always true. For example, mask 12 with 500,
        // "k", "o" gives waitedMs 0, key null and ownerId "o".
        this((mask & 8) != 0 ? 0 : waitedMs, "", (mask & 4) != 0 ? (String) null : str, (mask & 16) != 0 ? (String) null : str2, true);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GateResult2)) {
            return false;
        }
        GateResult2 that = (GateResult2) other;
        if (!(this.allowed == that.allowed)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.message, that.message)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.key, that.key)) {
            return false;
        }
        if (!(this.waitedMs == that.waitedMs)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.ownerId, that.ownerId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.allowed);
        result = (result * 31) + this.message.hashCode();
        String str = this.key;
        // A null key or ownerId each contributes 0, while message is hashed without a null check.
        result = (result * 31) + (str == null ? 0 : str.hashCode());
        result = (result * 31) + Long.hashCode(this.waitedMs);
        String str2 = this.ownerId;
        result = (result * 31) + (str2 == null ? 0 : str2.hashCode());
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Result(allowed=");
        builder.append(this.allowed);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", waitedMs=");
        builder.append(this.waitedMs);
        builder.append(", ownerId=");
        builder.append(this.ownerId);
        builder.append(")");
        return builder.toString();
    }
}
