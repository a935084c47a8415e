/*
 * Wraps an android.graphics.PathMeasure to copy a distance range of the measured path into a
 * PathWrapper's Path.
 */
package app.core;

import androidx.compose.ui.graphics.AndroidPath;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class AndroidPathMeasure {
    public final PathMeasure pathMeasure;

    public AndroidPathMeasure(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    public final void extractSegment(float f, float f2, AndroidPath pathWrapper) {
        // Because the parameter is already a PathWrapper, this test fails only for null, which
        // ends in UnsupportedOperationException.
        if (pathWrapper instanceof AndroidPath) {
            Path path = pathWrapper.getInternalPath();
            this.pathMeasure.getSegment(f, f2, path, true);
            return;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
}
