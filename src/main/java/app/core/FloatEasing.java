/*
 * Declares a single mapping from one float to another; implementations supply the curve.
 */
package app.core;

public interface FloatEasing {
    float interpolate(float f);
}
