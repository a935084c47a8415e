/*
 * Stateless singleton LengthResult; INSTANCE is the shared value.
 */
package app.core;

public final class LengthOk extends LengthResult {
    public static final LengthOk INSTANCE = new LengthOk();
}
