/*
 * Callback taking two long values and a float amount for each change.
 */
package app.core;

public interface ValueChangeListener {
    void onValueChange(long first, long second, float amount);
}
