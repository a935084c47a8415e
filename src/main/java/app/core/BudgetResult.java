/*
 * Holds the outcome of a budgeting pass as an immutable value: the kept list, the counts of
 * compressed and dropped items, and a total byte count, with value-based equals, hashCode and
 * toString.
 */
package app.core;

import java.util.List;

public final class BudgetResult {

    /**
     * The field is declared Object, but the constructor only accepts a List. equals and hashCode
     * call methods on it directly, so a null list makes them throw NullPointerException.
     */
    public final Object keptBytes;
    public final int compressedCount;
    public final int droppedCount;
    public final long totalBytes;

    public BudgetResult(List keptBytes, int compressedCount, int droppedCount, long totalBytes) {
        this.keptBytes = keptBytes;
        this.compressedCount = compressedCount;
        this.droppedCount = droppedCount;
        this.totalBytes = totalBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BudgetResult)) return false;
        BudgetResult other = (BudgetResult) o;
        if (!keptBytes.equals(other.keptBytes)) return false;
        if (compressedCount != other.compressedCount) return false;
        if (droppedCount != other.droppedCount) return false;
        return totalBytes == other.totalBytes;
    }

    @Override
    public int hashCode() {
        int result = keptBytes.hashCode();
        // Folds the fields in declaration order through Strings.combineIntHash with factor 31 and
        // adds the hash of totalBytes last. Every field that equals compares takes part.
        result = Strings.combineIntHash(compressedCount, result * 31, 31);
        result = Strings.combineIntHash(droppedCount, result, 31);
        return Long.hashCode(totalBytes) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BudgetResult(keptBytes=");
        sb.append(keptBytes);
        sb.append(", compressedCount=").append(compressedCount);
        sb.append(", droppedCount=").append(droppedCount);
        sb.append(", totalBytes=");
        return FormatUtils.appendLong(totalBytes, ")", sb);
    }
}
