/*
 * Empty interface with no methods; implementing it only marks a type.
 */
package app.core;

public interface ConfigMarker2 {
}
