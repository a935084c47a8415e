/*
 * Immutable pair of a FailureReason and a detail message, with value equality over both.
 */
package app.core;

public final class FailureSignal {
    public final FailureReason reason;
    public final String detail;

    public FailureSignal(FailureReason reason, String detail) {
        AppUtilsKt2.checkNotNullParameter(detail, "detail");
        this.reason = reason;
        this.detail = detail;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureSignal)) {
            return false;
        }
        FailureSignal failureSignal = (FailureSignal) obj;
        // reason is compared by identity with ==, so two signals match only when they hold the
        // same reason object.
        return this.reason == failureSignal.reason && AppUtilsKt2.objectsEqual(this.detail, failureSignal.detail);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: a reason hash of 2 and a detail hash of 5 give 5 + 2*31 = 67.
        return this.detail.hashCode() + (this.reason.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FailureSignal(reason=" + this.reason + ", detail=" + this.detail + ")";
    }
}
