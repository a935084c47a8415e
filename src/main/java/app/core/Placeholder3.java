/*
 * Empty abstract class with no members; it cannot be instantiated itself.
 */
package app.core;

public abstract class Placeholder3 {}
