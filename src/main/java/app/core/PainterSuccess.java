/*
 * ResourceProvider result that holds an ImagePainter together with the SuccessResult it came from.
 * provide returns the painter, and two instances are equal only when both fields match.
 */
package app.core;

public final class PainterSuccess extends ResourceProvider {
    public final ImagePainter painter;
    public final SuccessResult result;

    public PainterSuccess(ImagePainter imagePainter, SuccessResult successResult) {
        this.painter = imagePainter;
        this.result = successResult;
    }

    @Override
    public final ImagePainter provide() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PainterSuccess)) {
            return false;
        }
        PainterSuccess painterSuccess = (PainterSuccess) obj;
        return AppUtilsKt2.objectsEqual(this.painter, painterSuccess.painter) && AppUtilsKt2.objectsEqual(this.result, painterSuccess.result);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null. The hash is painter's hash times 31 plus result's hash.
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
