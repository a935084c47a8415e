/*
 * Immutable outcome holding text, an optional failure string and six int counters for tokens in
 * and out, tool steps, cache creation, cache reads and reasoning tokens; equals, hashCode and
 * toString cover all eight fields.
 */
package app.core;

public final class Outcome2 {
    public final int cacheCreationTokens;
    public final int cacheReadTokens;
    public final String failure;
    public final int reasoningTokens;
    public final String text;
    public final int tokensIn;
    public final int tokensOut;
    public final int toolSteps;

    public Outcome2(String text, int tokensIn, int tokensOut, String failure, int toolSteps, int cacheCreationTokens, int cacheReadTokens, int reasoningTokens) {
        // text is checked non-null; failure may be null and the counters are stored unchecked.
        AppUtilsKt2.checkParameterNotNull(text, "text");
        this.text = text;
        this.tokensIn = tokensIn;
        this.tokensOut = tokensOut;
        this.failure = failure;
        this.toolSteps = toolSteps;
        this.cacheCreationTokens = cacheCreationTokens;
        this.cacheReadTokens = cacheReadTokens;
        this.reasoningTokens = reasoningTokens;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Outcome2)) {
            return false;
        }
        Outcome2 outcome2 = (Outcome2) obj;
        // text and failure go through objectsEqual, the six counters through ==.
        return AppUtilsKt2.objectsEqual(this.text, outcome2.text) && this.tokensIn == outcome2.tokensIn && this.tokensOut == outcome2.tokensOut && AppUtilsKt2.objectsEqual(this.failure, outcome2.failure) && this.toolSteps == outcome2.toolSteps && this.cacheCreationTokens == outcome2.cacheCreationTokens && this.cacheReadTokens == outcome2.cacheReadTokens && this.reasoningTokens == outcome2.reasoningTokens;
    }

    public final int hashCode() {
        // First folds tokensIn, then tokensOut, onto text's hash times 31.
        int combineIntHash = HashHelpers.combineIntHash(this.tokensOut, HashHelpers.combineIntHash(this.tokensIn, this.text.hashCode() * 31, 31), 31);
        String failure = this.failure;
        // Adds failure's hash, or 0 when null, multiplies by 31, then folds toolSteps,
        // cacheCreationTokens and cacheReadTokens before adding reasoningTokens' hash.
        return Integer.hashCode(this.reasoningTokens) + HashHelpers.combineIntHash(this.cacheReadTokens, HashHelpers.combineIntHash(this.cacheCreationTokens, HashHelpers.combineIntHash(this.toolSteps, (combineIntHash + (failure == null ? 0 : failure.hashCode())) * 31, 31), 31), 31);
    }

    public final String toString() {
        // The printed prefix is Outcome, not the class name Outcome2.
        StringBuilder sb = new StringBuilder("Outcome(text=");
        sb.append(this.text);
        sb.append(", tokensIn=");
        sb.append(this.tokensIn);
        sb.append(", tokensOut=");
        sb.append(this.tokensOut);
        sb.append(", failure=");
        sb.append(this.failure);
        sb.append(", toolSteps=");
        sb.append(this.toolSteps);
        sb.append(", cacheCreationTokens=");
        sb.append(this.cacheCreationTokens);
        sb.append(", cacheReadTokens=");
        sb.append(this.cacheReadTokens);
        sb.append(", reasoningTokens=");
        // Closes with reasoningTokens and the closing parenthesis through appendIntAndClose.
        return ComposerUtils.appendIntAndClose(sb, this.reasoningTokens, ")");
    }
}
