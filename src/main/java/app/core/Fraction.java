/*
 * Immutable pair of longs printed as numerator/denominator, with no reduction or sign handling:
 * Fraction(6, 4) prints 6/4 and Fraction(2, -4) prints 2/-4.
 */
package app.core;

public final class Fraction {
    public final long numerator;
    public final long denominator;

    public Fraction(long value, long initv) {
        // A zero denominator turns the fraction into 0/1.
        if (initv == 0) {
            value = 0;
            this.numerator = value;
            this.denominator = 1;
        } else {
            this.numerator = value;
            this.denominator = initv;
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(this.numerator) + "/" + this.denominator;
    }
}
