package app.core;

/** Outcome of verifying a skill or workflow pack before it is installed: VerifyOk or a VerifyFailure. */
public interface VerifyResult {
}
