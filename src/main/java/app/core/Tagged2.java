/*
 * Marker subtype that adds no members of its own.
 */
package app.core;

public interface Tagged2 extends Marker {}
