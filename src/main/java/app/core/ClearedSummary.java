/*
 * Immutable value holding four counts of cleared items (task ids, checkpoints, step writes,
 * questions). It gives two text forms: describe as space-separated key=value pairs, toString as a
 * parenthesised Cleared(...) form. Equality compares all four counts.
 */
package app.core;

public final class ClearedSummary {
    public final int taskIds;
    public final int checkpoints;
    public final int stepWrites;
    public final int questions;

    public ClearedSummary(int taskIds, int checkpoints, int stepWrites, int questions) {
        this.taskIds = taskIds;
        this.checkpoints = checkpoints;
        this.stepWrites = stepWrites;
        this.questions = questions;
    }

    /** Human-readable summary of the cleared counts. */
    public final String describe() {
        return "tasks=" + taskIds + " checkpoints=" + checkpoints
                + " stepWrites=" + stepWrites + " questions=" + questions;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClearedSummary)) {
            return false;
        }
        ClearedSummary other = (ClearedSummary) o;
        if (taskIds != other.taskIds) {
            return false;
        }
        if (checkpoints != other.checkpoints) {
            return false;
        }
        if (stepWrites != other.stepWrites) {
            return false;
        }
        return questions == other.questions;
    }

    @Override
    public final int hashCode() {
        // Starts from taskIds times 31, then folds in checkpoints and stepWrites through
        // HashHelpers.mix with factor 31, and adds questions last. It reads the same four fields
        // that equals compares.
        int result = Integer.hashCode(taskIds) * 31;
        int withCheckpoints = HashHelpers.mix(checkpoints, result, 31);
        int withStepWrites = HashHelpers.mix(stepWrites, withCheckpoints, 31);
        return Integer.hashCode(questions) + withStepWrites;
    }

    @Override
    public final String toString() {
        return "Cleared(taskIds=" + taskIds + ", checkpoints=" + checkpoints
                + ", stepWrites=" + stepWrites + ", questions=" + questions + ")";
    }
}
