package app.core;

/** verifyKeyPurpose found no usable key for a signature: why, and a detail message. */
public final class SignedResult implements Marker6 {
    public final VerifyError error;
    public final String message;

    public SignedResult(VerifyError error, String message) {
        this.error = error;
        this.message = message;
    }
}
