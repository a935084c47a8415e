/*
 * Computes a fixed set of long values once at class load by calling OffsetMath.token with small
 * integer keys. Each result is exposed as a constant named after its key so callers don't
 * recompute it. Every field is assigned exactly once, from the key in its own name.
 */
package app.core;

public abstract class TokenIds {
    /**
     * Each tokenN holds OffsetMath.token(N); for example, token29 holds OffsetMath.token(29).
     */
    public static final long token29;
    public static final long token31;
    public static final long token36;
    public static final long token50;
    public static final long token53;
    public static final long token52;
    public static final long token54;
    public static final long token73;

    public static final long token21;
    public static final long token22;
    public static final long token19;
    public static final long token20;
    public static final long token23;

    public static final long token92;
    public static final long token93;

    public static final long token122;
    public static final long token123;
    public static final long token124;
    public static final long token66;
    public static final long token160;

    public static final long token67;
    public static final long token112;

    public static final long token279;
    public static final long token277;
    public static final long token278;

    public static final long token61;

    static {
        token29 = OffsetMath.token(29);
        token31 = OffsetMath.token(31);
        token36 = OffsetMath.token(36);
        token50 = OffsetMath.token(50);
        token53 = OffsetMath.token(53);
        token52 = OffsetMath.token(52);
        token54 = OffsetMath.token(54);
        token73 = OffsetMath.token(73);

        token21 = OffsetMath.token(21);
        token22 = OffsetMath.token(22);
        token19 = OffsetMath.token(19);
        token20 = OffsetMath.token(20);
        token23 = OffsetMath.token(23);

        token92 = OffsetMath.token(92);
        token93 = OffsetMath.token(93);

        token122 = OffsetMath.token(122);
        token123 = OffsetMath.token(123);
        token124 = OffsetMath.token(124);
        token66 = OffsetMath.token(66);
        token160 = OffsetMath.token(160);

        token67 = OffsetMath.token(67);
        token112 = OffsetMath.token(112);

        token279 = OffsetMath.token(279);
        token277 = OffsetMath.token(277);
        token278 = OffsetMath.token(278);

        token61 = OffsetMath.token(61);
    }
}
