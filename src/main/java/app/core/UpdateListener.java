/*
 * Callback interface with one method, called with an UpdateEvent when an update occurs.
 */
package app.core;

public interface UpdateListener {
    void onUpdate(UpdateEvent updateEvent);
}
