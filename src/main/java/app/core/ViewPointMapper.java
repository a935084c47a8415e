/*
 * Maps a float array of point coordinates against a given view.
 */
package app.core;

import android.view.View;

public interface ViewPointMapper {
    void mapPoints(View view, float[] points);
}
