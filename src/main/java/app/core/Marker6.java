package app.core;

/**
 * Outcome of AppUiHelpers.verifyKeyPurpose: the trusted key that may check the signature
 * (ResolvedKey), or why there is none (SignedResult).
 */
public interface Marker6 {
}
