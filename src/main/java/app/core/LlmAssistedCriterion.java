package app.core;

import com.priviren.app.agent.task.SuccessCriterion$LlmAssisted$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Success criterion "LlmAssisted": met when a model judges the result by the prompt; the verifier itself leaves it inconclusive. */
@Serializable
public final class LlmAssistedCriterion implements SuccessCriterion {
    public static final SuccessCriterion$LlmAssisted$Companion Companion = new SuccessCriterion$LlmAssisted$Companion();
    public final String prompt;
    public final boolean required;

    public LlmAssistedCriterion(String prompt, boolean required) {
        this.prompt = prompt;
        this.required = required;
    }

    // Used by the generated serializer; bit 1 of seenMask marks prompt, bit 2 required.
    public LlmAssistedCriterion(int seenMask, String prompt, boolean required) {
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, LlmAssistedCriterionSerializer.INSTANCE.getDescriptor());
        }
        this.prompt = prompt;
        // required defaults to true when absent.
        this.required = (seenMask & 2) == 0 ? true : required;
    }

    @Override
    public final boolean isRequired() {
        return this.required;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LlmAssistedCriterion)) {
            return false;
        }
        LlmAssistedCriterion o = (LlmAssistedCriterion) other;
        return this.prompt.equals(o.prompt) && this.required == o.required;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.required) + this.prompt.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "LlmAssisted(prompt=" + this.prompt + ", required=" + this.required + ")";
    }
}
