/*
 * Recorded event wrapping one CriterionVerification, which is checked non-null at construction.
 * Equality and hashCode delegate to the wrapped verification. toString labels the event
 * VerificationRecorded rather than by the class name.
 */
package app.core;

public final class VerificationRecordedEvent implements RecordedEvent {
    public final CriterionVerification verification;

    public VerificationRecordedEvent(CriterionVerification criterionVerification) {
        AppUtilsKt2.checkParameterNotNull(criterionVerification, "verification");
        this.verification = criterionVerification;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationRecordedEvent)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.verification, ((VerificationRecordedEvent) obj).verification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.verification.hashCode();
    }

    @Override
    public final String toString() {
        return "VerificationRecorded(verification=" + this.verification + ")";
    }
}
