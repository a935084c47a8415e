/*
 * One shared success value; the private constructor keeps INSTANCE the only instance.
 */
package app.core;

/** The pack passed verification. */
public final class VerifyOk implements VerifyResult {
    public static final VerifyOk INSTANCE = new VerifyOk();

    private VerifyOk() {
    }

    @Override
    public final String toString() {
        return "VerifyOk";
    }
}
