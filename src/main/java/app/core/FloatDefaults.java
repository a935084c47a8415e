/*
 * Re-exposes DefaultFloats.defaultValue as a constant under another class.
 */
package app.core;

public abstract class FloatDefaults {
    public static final float defaultValue = DefaultFloats.defaultValue;
}
