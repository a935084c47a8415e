/*
 * Value type for a failed step outcome, holding the step, the WriteDenial and the total elapsed
 * milliseconds, with field-by-field equality.
 */
package app.core;

public final class ErrorStepResult implements StepOutcome {
    public final WriteDenial error;
    public final ProcessStep step;
    public final long totalMillis;

    public ErrorStepResult(ProcessStep step, WriteDenial writeDenial, long j) {
        this.step = step;
        this.error = writeDenial;
        this.totalMillis = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorStepResult)) {
            return false;
        }
        ErrorStepResult errorStepResult = (ErrorStepResult) obj;
        // step is compared by reference and error through objectsEqual.
        return this.step == errorStepResult.step && AppUtilsKt2.objectsEqual(this.error, errorStepResult.error) && this.totalMillis == errorStepResult.totalMillis;
    }

    @Override
    public final int hashCode() {
        // Computes ((step hash * 31) + error hash) * 31 + hash of totalMillis, covering the same
        // fields equals checks; step and error are dereferenced, so neither may be null when
        // hashed.
        return Long.hashCode(this.totalMillis) + (((this.step.hashCode() * 31) + this.error.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Err(step=" + this.step + ", error=" + this.error + ", totalMillis=" + this.totalMillis + ")";
    }
}
