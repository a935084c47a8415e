/*
 * Abstract series of float values addressed by index that can be read, written, reset, sized and
 * copied.
 */
package app.core;

public abstract class FloatSeries {
    public abstract FloatSeries copy();

    public abstract float getFloat(int index);

    public abstract void reset();

    public abstract void setFloat(float value, int index);

    public abstract int size();
}
