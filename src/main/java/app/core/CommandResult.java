/*
 * Immutable result of one command run, holding its exit code, captured output text and duration in
 * milliseconds, with equality and hashing over all three.
 */
package app.core;

public final class CommandResult {
    public final int exitCode;
    public final String output;
    public final long durationMs;

    /**
     * Parameters come in the order duration, exit code, output, which differs from the field
     * order, so callers must pass the long first. A null output is rejected before any field is
     * set.
     */
    public CommandResult(long durationMs, int exitCode, String output) {
        AppUtilsKt2.checkParameterNotNull(output, "output");
        this.output = output;
        this.exitCode = exitCode;
        this.durationMs = durationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandResult)) {
            return false;
        }
        CommandResult commandResult = (CommandResult) obj;
        if (!AppUtilsKt2.objectsEqual(this.output, commandResult.output) || this.exitCode != commandResult.exitCode) {
            return false;
        }
        return this.durationMs == commandResult.durationMs;
    }

    public final int hashCode() {
        // Folds output's hash times 31 with exitCode through Strings.combineIntHash, then adds the
        // hash of durationMs.
        return Long.hashCode(this.durationMs) + Strings.combineIntHash(this.exitCode, this.output.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("CommandResult(output=").append(this.output).append(", exitCode=").append(this.exitCode).append(", durationMs=");
        return FormatUtils.appendLongField(this.durationMs, ")", append);
    }
}
