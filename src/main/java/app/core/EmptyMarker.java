/*
 * Declares no fields or methods; only the implicit constructor exists.
 */
package app.core;

public final class EmptyMarker {
}
