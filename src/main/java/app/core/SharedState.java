/*
 * Gives each instance its own MapTable, created with it and never reassigned.
 */
package app.core;

public final class SharedState {
    public final MapTable store = new MapTable();
}
