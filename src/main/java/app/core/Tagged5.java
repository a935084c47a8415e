/*
 * Empty marker interface with no members.
 */
package app.core;

public interface Tagged5 {}
