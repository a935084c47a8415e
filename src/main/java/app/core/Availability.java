package app.core;

/**
 * Whether a thing can be used; Unavailable carries the reason it cannot.
 */
public abstract class Availability {
}
