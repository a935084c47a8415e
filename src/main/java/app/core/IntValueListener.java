/*
 * Single-method callback that receives one int value per call.
 */
package app.core;

public interface IntValueListener {
    void onValue(int value);
}
