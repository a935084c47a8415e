/*
 * An immutable pair of done and total counts, with value equality over both fields.
 */
package app.core;

public final class RunningProgress {
    public final int done;
    public final int total;

    public RunningProgress(int done, int total) {
        this.done = done;
        this.total = total;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RunningProgress)) {
            return false;
        }
        RunningProgress that = (RunningProgress) other;
        if (this.done != that.done) {
            return false;
        }
        if (this.total != that.total) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is done times 31 plus total. For example, done 2 and total 5 give 2 * 31 + 5 =
        // 67.
        return Integer.hashCode(this.total) + (Integer.hashCode(this.done) * 31);
    }

    public final String toString() {
        // Produces text such as Running(done=2, total=5).
        StringBuilder sb = new StringBuilder("Running(done=");
        sb.append(this.done);
        sb.append(", total=");
        return ComposerUtils.appendAndClose(sb, this.total, ")");
    }
}
