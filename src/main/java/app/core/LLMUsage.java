/*
 * Serializable token counts for one model exchange, compared and hashed by all six fields.
 * inputTokens and outputTokens are required; the four other fields fall back to null or 0. Three
 * constructors fill the same fields: the plain one takes every value as given, the mask overload
 * swaps chosen arguments for defaults, and the seen-bitmask one, used on deserialization, throws
 * when a required field is missing and defaults any optional field absent from the input.
 */
package app.core;

import com.priviren.app.data.model.LLMUsage$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Token usage statistics.
 *
 * Default values: cacheCreationInputTokens = null,
 * cacheReadInputTokens = null, latestContextTokens = 0, reasoningTokens = null.
 */
@Serializable
public final class LLMUsage {
    public static final LLMUsage$Companion Companion = new LLMUsage$Companion();
    /**
     * Boxed so they can hold null, the default for three of the optional fields.
     */
    public final Integer cacheCreationInputTokens;
    public final Integer cacheReadInputTokens;
    /**
     * Primitive, so its default is 0 rather than null.
     */
    public final int latestContextTokens;
    public final Integer reasoningTokens;
    public final int inputTokens;
    public final int outputTokens;

    public LLMUsage(int inputTokens, int outputTokens,
                    Integer cacheCreationInputTokens, Integer cacheReadInputTokens,
                    int latestContextTokens, Integer reasoningTokens) {
        this.inputTokens = inputTokens;
        this.outputTokens = outputTokens;
        this.cacheCreationInputTokens = cacheCreationInputTokens;
        this.cacheReadInputTokens = cacheReadInputTokens;
        this.latestContextTokens = latestContextTokens;
        this.reasoningTokens = reasoningTokens;
    }

    /** Default-values overload of the constructor; set bits in defaultMask select the defaults. */
    public LLMUsage(int inputTokens, int outputTokens,
                    Integer cacheCreationInputTokens, Integer cacheReadInputTokens,
                    int latestContextTokens, Integer reasoningTokens, int defaultMask) {
        // Bits 4, 8, 16 and 32 map to the four optional arguments in order; bits 1 and 2 are
        // ignored. E.g. mask 20 (16 + 4) nulls cacheCreationInputTokens and sets
        // latestContextTokens to 0, keeping the rest as passed.
        this(inputTokens, outputTokens,
                (defaultMask & 4) != 0 ? null : cacheCreationInputTokens,
                (defaultMask & 8) != 0 ? null : cacheReadInputTokens,
                (defaultMask & 16) != 0 ? 0 : latestContextTokens,
                (defaultMask & 32) != 0 ? null : reasoningTokens);
    }

    public LLMUsage(int seen, int inputTokens, int outputTokens,
                    Integer cacheCreationInputTokens, Integer cacheReadInputTokens,
                    int latestContextTokens, Integer reasoningTokens) {
        // Values 1 and 2 mark inputTokens and outputTokens; both must be present or the
        // missing-field exception is thrown.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LLMUsageSerializer.INSTANCE.getDescriptor());
        }
        this.inputTokens = inputTokens;
        this.outputTokens = outputTokens;
        // Each optional field keeps its argument only if its bit is set. E.g. seen 19 (16 + 2 + 1)
        // keeps latestContextTokens and sets all three nullable fields to null.
        if ((seen & 4) == 0) {
            this.cacheCreationInputTokens = null;
        } else {
            this.cacheCreationInputTokens = cacheCreationInputTokens;
        }
        if ((seen & 8) == 0) {
            this.cacheReadInputTokens = null;
        } else {
            this.cacheReadInputTokens = cacheReadInputTokens;
        }
        if ((seen & 16) == 0) {
            this.latestContextTokens = 0;
        } else {
            this.latestContextTokens = latestContextTokens;
        }
        if ((seen & 32) == 0) {
            this.reasoningTokens = null;
        } else {
            this.reasoningTokens = reasoningTokens;
        }
    }

    /**
     * Only three fields have getters; inputTokens, outputTokens and reasoningTokens are read
     * through the public fields.
     */
    public final Integer getCacheCreationInputTokens() {
        return this.cacheCreationInputTokens;
    }

    public final Integer getCacheReadInputTokens() {
        return this.cacheReadInputTokens;
    }

    public final int getLatestContextTokens() {
        return this.latestContextTokens;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LLMUsage(inputTokens=" + this.inputTokens + ", outputTokens=" + this.outputTokens
                + ", cacheCreationInputTokens=" + this.cacheCreationInputTokens
                + ", cacheReadInputTokens=" + this.cacheReadInputTokens
                + ", latestContextTokens=" + this.latestContextTokens
                + ", reasoningTokens=" + this.reasoningTokens + ")";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds fields in constructor-argument order as hash * 31 + next field's hash; a null
        // boxed field adds 0.
        return (((((((((Integer.hashCode(this.inputTokens) * 31) + Integer.hashCode(this.outputTokens)) * 31)
                + (this.cacheCreationInputTokens == null ? 0 : this.cacheCreationInputTokens.hashCode())) * 31)
                + (this.cacheReadInputTokens == null ? 0 : this.cacheReadInputTokens.hashCode())) * 31)
                + Integer.hashCode(this.latestContextTokens)) * 31)
                + (this.reasoningTokens != null ? this.reasoningTokens.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LLMUsage)) {
            return false;
        }
        LLMUsage lLMUsage = (LLMUsage) other;
        // Primitive counts compare with ==; the boxed ones go through objectsEqual, matching how
        // hashCode treats each field.
        return this.inputTokens == lLMUsage.inputTokens && this.outputTokens == lLMUsage.outputTokens && AppUtilsKt2.objectsEqual(this.cacheCreationInputTokens, lLMUsage.cacheCreationInputTokens) && AppUtilsKt2.objectsEqual(this.cacheReadInputTokens, lLMUsage.cacheReadInputTokens) && this.latestContextTokens == lLMUsage.latestContextTokens && AppUtilsKt2.objectsEqual(this.reasoningTokens, lLMUsage.reasoningTokens);
    }
}
