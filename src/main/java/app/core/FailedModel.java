/*
 * Describes a model that could not be loaded, with its id and the kind of error. Equality and
 * hashing use both fields, so two failures match only when both the id and the error agree.
 */
package app.core;

public final class FailedModel implements InitialModelState {
    public final ErrorKind error;
    public final String modelId;

    public FailedModel(String str, ErrorKind modelLoadError) {
        this.modelId = str;
        this.error = modelLoadError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedModel)) {
            return false;
        }
        FailedModel failedModel = (FailedModel) obj;
        if (!AppUtilsKt2.objectsEqual(this.modelId, failedModel.modelId)) {
            return false;
        }
        // The error is compared by reference with ==, not with equals.
        return this.error == failedModel.error;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode() + (this.modelId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failed(modelId=" + this.modelId + ", error=" + this.error + ")";
    }
}
