/*
 * Immutable pair of a duplicate count and a total, compared by value. hashCode is 31 × duplicates
 * + total, so (2, 10) gives 72, and toString prints Rate(duplicates=2, total=10).
 */
package app.core;

public final class DuplicateRate {
    public final int duplicates;
    public final int total;

    public DuplicateRate(int duplicates, int total) {
        this.duplicates = duplicates;
        this.total = total;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DuplicateRate)) return false;
        DuplicateRate other1 = (DuplicateRate) other;
        return duplicates == other1.duplicates && total == other1.total;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(total) + Integer.hashCode(duplicates) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Rate(duplicates=");
        sb.append(duplicates);
        sb.append(", total=");
        return ComposerUtils.build(sb, total, ")");
    }
}
