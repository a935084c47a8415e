/*
 * Declares a value accessor and a match test over a CharSequence.
 */
package app.core;

public interface CharSequenceFilter {
    Object value();

    boolean matches(CharSequence charSequence, int i, int i2, MatchContext matchContext);
}
