/*
 * Value type pairing a total with an abnormal count, compared and hashed on both ints.
 */
package app.core;

/** 摘要：总数与异常数。 */
public final class Summary {
    public final int total;
    public final int abnormal;

    public Summary(int total, int abnormal) {
        this.total = total;
        this.abnormal = abnormal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Summary)) {
            return false;
        }
        Summary summary = (Summary) other;
        // Total is checked first; both counts must match exactly.
        if (this.total != summary.total) {
            return false;
        }
        return this.abnormal == summary.abnormal;
    }

    public final int hashCode() {
        // Integer.hashCode is the value itself, so total 10 and abnormal 2 hash to 10 * 31 + 2 =
        // 312.
        return Integer.hashCode(this.abnormal) + (Integer.hashCode(this.total) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Summary(total=");
        sb.append(this.total);
        sb.append(", abnormal=");
        return ComposerUtils.appendIntAndClose(sb, this.abnormal, ")");
    }
}
