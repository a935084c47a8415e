/*
 * Declares no members; it only serves as a type that classes can implement.
 */
package app.core;

public interface Marker4 {
}
