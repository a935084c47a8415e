/*
 * Exposes a density, a size held as a long, and a text style.
 */
package app.core;

public interface MeasurementSource {
    float getDensity();

    long getSize();

    Brush2 getTextStyle();
}
