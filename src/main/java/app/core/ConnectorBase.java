/*
 * An abstract class with no members of its own; extending it only brings in the PaneValue type.
 */
package app.core;

public abstract class ConnectorBase implements PaneValue {
}
