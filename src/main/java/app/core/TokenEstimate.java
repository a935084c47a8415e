package app.core;

/**
 * The size of a soul body as ChatSender.estimateTokens counts it: [tokens] is the count the caps
 * apply to (characters when the text is mostly CJK, else words), [estimatedTokens] that count
 * times 1.3, and [cjkDominant] whether more than 30% of the code points are CJK.
 */
public final class TokenEstimate {
    public final int tokens;
    public final int estimatedTokens;
    public final boolean cjkDominant;

    public TokenEstimate(int tokens, int estimatedTokens, boolean cjkDominant) {
        this.tokens = tokens;
        this.estimatedTokens = estimatedTokens;
        this.cjkDominant = cjkDominant;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TokenEstimate)) return false;
        TokenEstimate other = (TokenEstimate) o;
        return tokens == other.tokens && estimatedTokens == other.estimatedTokens && cjkDominant == other.cjkDominant;
    }

    @Override
    public int hashCode() {
        return (Integer.hashCode(tokens) * 31 + Integer.hashCode(estimatedTokens)) * 31 + Boolean.hashCode(cjkDominant);
    }
}
