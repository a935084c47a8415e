/*
 * Failure result of a parse. It carries a position index, a code that may be null and a required
 * message, and equality compares all three.
 */
package app.core;

public final class ErrResult2 implements ParseResult {
    public final String code;
    public final int index;
    public final String message;

    /**
     * Only the message is null-checked; code may be null, in which case toString prints it as
     * null.
     */
    public ErrResult2(int i, String str, String str2) {
        AppUtilsKt2.checkParameterNotNull(str2, "message");
        this.index = i;
        this.code = str;
        this.message = str2;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ErrResult2) {
            ErrResult2 errResult2 = (ErrResult2) obj;
            if (this.index != errResult2.index) {
                return false;
            }
            // The int index is compared first, and the two string comparisons run only when the
            // indexes match.
            if (!AppUtilsKt2.objectsEqual(this.code, errResult2.code) || !AppUtilsKt2.objectsEqual(this.message, errResult2.message)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.message.hashCode() + BackupUtils.combineStringHash(Integer.hashCode(this.index) * 31, 31, this.code);
    }

    /**
     * For example, index 4, code E12 and message bad render as Err(index=4, code=E12,
     * message=bad).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Err(index=");
        sb.append(this.index);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
