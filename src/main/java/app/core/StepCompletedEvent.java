package app.core;

/**
 * Event naming a completed step. Equality, hash and text all depend only on stepId.
 */
public final class StepCompletedEvent implements StepEvent {
    public final String stepId;

    public StepCompletedEvent(String stepId) {
        // stepId is rejected when null. That is why hashCode can call stepId.hashCode() with no
        // null guard.
        AppUtilsKt2.checkParameterNotNull(stepId, "stepId");
        this.stepId = stepId;
    }

    /**
     * @param other The object to compare with this instance.
     * @return true if the specified object is equal to this instance; false otherwise.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepCompletedEvent)) {
            return false;
        }
        StepCompletedEvent that = (StepCompletedEvent) other;
        return AppUtilsKt2.objectsEqual(this.stepId, that.stepId);
    }

    /**
     * @return a hash code value for this instance.
     */
    @Override
    public final int hashCode() {
        return this.stepId.hashCode();
    }

    /**
     * @return a string representation of this instance.
     */
    @Override
    public final String toString() {
        return StringBuilders.describe(new StringBuilder("StepCompleted(stepId="), this.stepId, ")");
    }
}
