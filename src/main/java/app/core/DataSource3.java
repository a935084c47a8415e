/*
 * Source that exposes a single current DataState through getState.
 */
package app.core;

public interface DataSource3 {
    DataState getState();

}
