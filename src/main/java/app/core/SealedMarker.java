/*
 * Abstract and memberless, so it cannot be built directly; subclasses supply everything.
 */
package app.core;

public abstract class SealedMarker {
}
