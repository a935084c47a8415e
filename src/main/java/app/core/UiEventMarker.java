/*
 * Empty interface that declares no methods and serves only as a type tag.
 */
package app.core;

public interface UiEventMarker {
}
