package app.core;

/**
 * Outcome of verifying the current plan step (VerifiedStep: the step id and its verification);
 * callers tell outcomes apart with instanceof.
 */
public interface Marker7 {
}
