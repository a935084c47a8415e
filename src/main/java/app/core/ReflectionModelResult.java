/*
 * Immutable result of a reflection model call: the returned text, input and output token counts,
 * and an optional usage record. Only text is null-checked; usage may be null, and equals, hashCode
 * and toString each handle that case.
 */
package app.core;

public final class ReflectionModelResult {

    public final String text;
    public final int tokensIn;
    public final int tokensOut;
    /**
     * Nullable; a null usage adds 0 to hashCode.
     */
    public final LLMUsage usage;

    public ReflectionModelResult(String text, int tokensIn, int tokensOut, LLMUsage usage) {
        AppUtilsKt2.checkParameterNotNull(text, "text");
        this.text = text;
        this.tokensIn = tokensIn;
        this.tokensOut = tokensOut;
        this.usage = usage;
    }

    public final String getText() {
        return this.text;
    }

    public final LLMUsage getUsage() {
        return this.usage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectionModelResult)) {
            return false;
        }
        ReflectionModelResult reflectionModelResult = (ReflectionModelResult) obj;
        // Fields are compared in declaration order, and the first difference returns false.
        if (!AppUtilsKt2.objectsEqual(this.text, reflectionModelResult.text)) {
            return false;
        }
        if (this.tokensIn != reflectionModelResult.tokensIn) {
            return false;
        }
        if (this.tokensOut != reflectionModelResult.tokensOut) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.usage, reflectionModelResult.usage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from text's hash times 31 and mixes in tokensIn, then tokensOut, through
        // Strings.combineIntHash with multiplier 31. The usage hash is added last.
        int f =
                Strings.combineIntHash(
                        this.tokensOut,
                        Strings.combineIntHash(
                                this.tokensIn,
                                this.text.hashCode() * 31,
                                31),
                        31);
        LLMUsage usage = this.usage;
        return f + (usage == null ? 0 : usage.hashCode());
    }

    @Override
    public final String toString() {
        return "ReflectionModelResult(text=" + this.text + ", tokensIn=" + this.tokensIn
                + ", tokensOut=" + this.tokensOut + ", usage=" + this.usage + ")";
    }
}
