package app.core;

/**
 * Empty abstract base with no members of its own.
 */
public abstract class OpaqueBase {}
