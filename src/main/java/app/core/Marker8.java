/*
 * Abstract class with no fields, methods or behavior of its own.
 */
package app.core;

public abstract class Marker8 {
}
