/*
 * Marker interface that adds nothing to TypedMapSource beyond a distinct type.
 */
package app.core;

public interface TypedMarker extends TypedMapSource {
}
