/*
 * Callback taking a single float through setValue.
 */
package app.core;

public interface FloatSetter2 {
    void setValue(float f);
}
