/*
 * Marker interface that adds no members to BaseCallback.
 */
package app.core;

public interface TypedCallback extends BaseCallback {
}
