/*
 * A TokenState subtype that declares no members of its own.
 */
package app.core;

public interface Outcome extends TokenState {
}
