/*
 * Immutable pair of token limits whose constructor takes maxOutputTokens first and
 * fallbackWindowTokens second, the reverse of the field order.
 */
package app.core;

public final class IntPair3 {
    public final int fallbackWindowTokens;
    public final int maxOutputTokens;

    public IntPair3(int maxOutputTokens, int fallbackWindowTokens) {
        this.maxOutputTokens = maxOutputTokens;
        this.fallbackWindowTokens = fallbackWindowTokens;
    }
}
