/*
 * Immutable holder of six long megabyte readings (javaHeapMB, javaHeapMaxMB, rssMB, rssPeakMB,
 * vmSizeMB, nativeHeapRawMB). Equality covers all six, the hash matches that equality, and there
 * are two text forms: the full toString and a shorter toDebugString that adds the heap usage
 * percent.
 */
package app.core;

public final class MemorySnapshot2 {
    public final long javaHeapMB;
    public final long javaHeapMaxMB;
    public final long rssMB;
    public final long rssPeakMB;
    public final long vmSizeMB;
    public final long nativeHeapRawMB;

    /**
     * The arguments are stored exactly as given, with no range checks, so negative or inconsistent
     * readings are kept.
     */
    public MemorySnapshot2(long javaHeapMB, long javaHeapMaxMB, long rssMB, long rssPeakMB, long vmSizeMB, long nativeHeapRawMB) {
        this.javaHeapMB = javaHeapMB;
        this.javaHeapMaxMB = javaHeapMaxMB;
        this.rssMB = rssMB;
        this.rssPeakMB = rssPeakMB;
        this.vmSizeMB = vmSizeMB;
        this.nativeHeapRawMB = nativeHeapRawMB;
    }

    public final String toDebugString() {
        long maxMB = this.javaHeapMaxMB;
        long heapMB = this.javaHeapMB;
        // The percent is javaHeapMB over javaHeapMaxMB times 100, truncated by the int cast. 256
        // of 512 gives 50, and 100 of 300 gives 33. A maximum of 0 or less yields 0 instead of
        // dividing.
        return "javaHeapMB=" + heapMB + "/" + maxMB + " (" + (int) ((maxMB > 0L ? (double) heapMB / maxMB : 0.0) * 100) + "%) rssMB=" + this.rssMB
                + " peakRssMB=" + this.rssPeakMB + " vmSizeMB=" + this.vmSizeMB + " nativeRawMB=" + this.nativeHeapRawMB;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemorySnapshot2)) {
            return false;
        }
        MemorySnapshot2 memorySnapshot2 = (MemorySnapshot2) other;
        if (this.javaHeapMB != memorySnapshot2.javaHeapMB) {
            return false;
        }
        if (this.javaHeapMaxMB != memorySnapshot2.javaHeapMaxMB) {
            return false;
        }
        if (this.rssMB != memorySnapshot2.rssMB) {
            return false;
        }
        if (this.rssPeakMB != memorySnapshot2.rssPeakMB) {
            return false;
        }
        if (this.vmSizeMB != memorySnapshot2.vmSizeMB) {
            return false;
        }
        return this.nativeHeapRawMB == memorySnapshot2.nativeHeapRawMB;
    }

    public final int hashCode() {
        // Runs the hash through FormatUtils.mixLongHash with factor 31 once per field, in
        // declaration order, then adds nativeHeapRawMB's hash at the end.
        int hash = FormatUtils.mixLongHash(FormatUtils.mixLongHash(FormatUtils.mixLongHash(FormatUtils.mixLongHash(Long.hashCode(this.javaHeapMB) * 31, 31, this.javaHeapMaxMB), 31, this.rssMB), 31, this.rssPeakMB), 31, this.vmSizeMB);
        return Long.hashCode(this.nativeHeapRawMB) + hash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MemorySnapshot(javaHeapMB=").append(this.javaHeapMB).append(", javaHeapMaxMB=")
                .append(this.javaHeapMaxMB).append(", rssMB=").append(this.rssMB).append(", rssPeakMB=").append(this.rssPeakMB).append(", vmSizeMB=").append(this.vmSizeMB)
                .append(", nativeHeapRawMB=");
        return FormatUtils.appendLongField(this.nativeHeapRawMB, ")", builder);
    }
}
