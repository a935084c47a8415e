/*
 * Immutable value holding three ints with value-based equals, hashCode and toString, which labels
 * them start, endExclusive and exitCode.
 */
package app.chat;

public final class CompletionState {
    public final int exitCode;
    /**
     * Filled from the constructor's second argument and printed as endExclusive by toString.
     */
    public final int groupId;
    public final int start;

    /**
     * The arguments map in order to start, groupId and exitCode.
     */
    public CompletionState(int start, int end, int flags) {
        this.start = start;
        this.groupId = end;
        this.exitCode = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletionState)) {
            return false;
        }
        CompletionState completionState = (CompletionState) obj;
        if (this.start == completionState.start && this.groupId == completionState.groupId && this.exitCode == completionState.exitCode) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines start times 31 with groupId through HashMixer.mixInt, then adds
        // exitCode's hash, so all three fields count.
        int c = HashMixer.mixInt(this.groupId, Integer.hashCode(this.start) * 31, 31);
        return Integer.hashCode(this.exitCode) + c;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Complete(start=");
        sb.append(this.start);
        sb.append(", endExclusive=");
        sb.append(this.groupId);
        sb.append(", exitCode=");
        sb.append(this.exitCode);
        sb.append(")");
        return sb.toString();
    }
}
