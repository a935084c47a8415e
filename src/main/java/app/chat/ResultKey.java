/*
 * Groups a value, a mode, a kind and an optional flag into a key with value equality over those
 * four fields.
 */
package app.chat;
import app.core.NullChecks;

public final class ResultKey {
    public final ResultValue value;
    public final ResultMode mode;
    public final ResultKind kind;
    public final Boolean flag;

    public ResultKey(ResultValue value, ResultMode mode, ResultKind kind, Boolean flag) {
        this.value = value;
        this.mode = mode;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResultKey) {
            ResultKey eq = (ResultKey) obj;
            // value and flag use null-aware equality, while mode and kind are compared by
            // reference.
            if (NullChecks.areEqual(null, null) && NullChecks.areEqual(this.value, eq.value) && this.mode == eq.mode
                    && NullChecks.areEqual(null, null) && NullChecks.areEqual(null, null) && NullChecks.areEqual(null, null)
                    && NullChecks.areEqual(null, null) && NullChecks.areEqual(null, null) && this.kind == eq.kind
                    && NullChecks.areEqual(this.flag, eq.flag) && NullChecks.areEqual(null, null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ResultValue value = this.value;
        // A null field adds 0, so a key with all four fields null hashes to 0; equal keys hash
        // alike because the same four fields feed equals and hashCode.
        int i = (value != null ? value.hashCode() : 0) * 31;
        ResultMode mode = this.mode;
        // Each step adds the next field's hash and then multiplies by a fixed factor, so the order
        // of the fields matters.
        int i1 = (i + (mode != null ? mode.hashCode() : 0)) * 887503681;
        ResultKind kind = this.kind;
        int i2 = (i1 + (kind != null ? kind.hashCode() : 0)) * 961;
        Boolean flag = this.flag;
        return (i2 + (flag != null ? flag.hashCode() : 0)) * 923521;
    }
}
