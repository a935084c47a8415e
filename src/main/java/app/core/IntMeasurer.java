/*
 * Single-method callback that computes one int from four int inputs.
 */
package app.core;

public interface IntMeasurer {
    int measure(int length, int start, int defaultWidth, int textContentWidth);
}
