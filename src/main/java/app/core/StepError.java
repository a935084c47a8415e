/*
 * Error outcome of a pipeline step, pairing the failed step and a denial code with an optional
 * device-token admission error. Equality compares all three fields with ==, so distinct but
 * equal-looking instances do not match. hashCode mixes step and code with factor 31 and counts a
 * missing admission as 0.
 */
package app.core;

public final class StepError implements EmptyMarker2 {
    public final PipelineStep step;
    public final DenialCode code;
    public final DeviceTokenError admission;

    public StepError(PipelineStep pipelineStep, DenialCode denialCode, DeviceTokenError deviceTokenError) {
        // Only code is checked for null; admission may be null.
        AppUtilsKt2.checkParameterNotNull(denialCode, "code");
        this.step = pipelineStep;
        this.code = denialCode;
        this.admission = deviceTokenError;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StepError)) {
            return false;
        }
        StepError stepError = (StepError) obj;
        return this.step == stepError.step && this.code == stepError.code && this.admission == stepError.admission;
    }

    public int hashCode() {
        int iHashCode = (this.code.hashCode() + (this.step.hashCode() * 31)) * 31;
        DeviceTokenError deviceTokenError = this.admission;
        return iHashCode + (deviceTokenError == null ? 0 : deviceTokenError.hashCode());
    }

    public String toString() {
        return "Err(step=" + this.step + ", code=" + this.code + ", admission=" + this.admission + ")";
    }
}
