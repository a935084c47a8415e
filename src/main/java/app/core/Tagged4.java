/*
 * Marker interface that adds no members to Tagged.
 */
package app.core;

public interface Tagged4 extends Tagged {
}
