/*
 * Value object describing one rejected item: its index plus a code and a message. Non-null code
 * and message are enforced at construction. equals, hashCode and toString all cover the same three
 * fields.
 */
package app.core;

import androidx.annotation.NonNull;

public final class RejectedResult2 implements ItemResult {
    public final int index;

    @NonNull
    public final String code;

    @NonNull
    public final String message;

    public RejectedResult2(int index, @NonNull String code, @NonNull String message) {
        // Both strings are checked before any field is assigned, so a null argument fails before a
        // partial object exists.
        AppUtilsKt2.checkParameterNotNull(code, "code");
        AppUtilsKt2.checkParameterNotNull(message, "message");
        this.index   = index;
        this.code    = code;
        this.message = message;
    }

    @NonNull
    public final String getCode() {
        return this.code;
    }

    public final int getIndex() {
        return this.index;
    }

    @NonNull
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RejectedResult2) {
            RejectedResult2 patchError = (RejectedResult2) obj;
            // Index is compared first, as a cheap int test, before the two string comparisons.
            if (this.index == patchError.index
                && AppUtilsKt2.objectsEqual(this.code, patchError.code)
                && AppUtilsKt2.objectsEqual(this.message, patchError.message)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the index, then code, then message with multiplier 31, in the same field order
        // equals uses. Equal results therefore always hash equally.
        int hash = BackupUtils.combineStringHash(Integer.hashCode(this.index) * 31, 31, this.code);
        return this.message.hashCode() + hash;
    }

    @NonNull
    @Override
    public final String toString() {
        // The text is labelled "Rejected(" rather than with the class name. For index 2 it reads
        // "Rejected(index=2, code=" followed by the code, then ", message=" and the message,
        // handed to StringBuilders.finish with ")".
        StringBuilder sb = new StringBuilder("Rejected(index=");
        sb.append(this.index);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", message=");
        return StringBuilders.finish(sb, this.message, ")");
    }
}
