/*
 * Resource provider that holds a Painter together with a ResultData and returns the painter from
 * provide. Equality, hashing and the text form cover both fields.
 */
package app.core;

import androidx.compose.ui.graphics.painter.Painter;

public final class ErrorResult extends ResourceProvider {

    public final Painter painter;

    public final ResultData result;

    public ErrorResult(Painter painter, ResultData resultData) {
        this.painter = painter;
        this.result = resultData;
    }

    /**
     * Returns the stored painter as it is. It may be null, which hashCode allows for.
     */
    @Override
    public final Painter provide() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other = (ErrorResult) obj;
        if (!AppUtilsKt2.objectsEqual(this.painter, other.painter)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Painter painter = this.painter;
        // A null painter counts as 0, so the hash is the result's hash plus 31 times the painter's
        // hash.
        return this.result.hashCode() + ((painter == null ? 0 : painter.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
