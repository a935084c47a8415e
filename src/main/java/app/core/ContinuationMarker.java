/*
 * Empty abstract base that adds no members; subclasses inherit only the type.
 */
package app.core;

public abstract class ContinuationMarker {
}
