/*
 * Serializable success criterion met when a browser reaches a named state, with a flag saying
 * whether the criterion is required. Code builds it with the two-argument constructor.
 * Deserialization uses the flag-taking constructor, which fails when state is absent and sets
 * required to true when it is absent.
 */
package app.core;

import com.priviren.app.agent.task.SuccessCriterion$BrowserStateReached$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BrowserStateReached implements SuccessCriterion {
    public static final SuccessCriterion$BrowserStateReached$Companion Companion = new SuccessCriterion$BrowserStateReached$Companion();
    public final String state;
    /**
     * Returned by isRequired(). It is true when deserialized input leaves it out.
     */
    public final boolean required;

    public BrowserStateReached(String state, boolean required) {
        this.state = state;
        this.required = required;
    }

    @Override
    public boolean isRequired() {
        return this.required;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrowserStateReached)) return false;
        BrowserStateReached that = (BrowserStateReached) other;
        return Intrinsics.areEqual(this.state, that.state)
                && this.required == that.required;
    }

    public int hashCode() {
        int hash = this.state.hashCode();
        return (hash * 31) + Boolean.hashCode(this.required);
    }

    public String toString() {
        return "BrowserStateReached(state=" + this.state + ", required=" + this.required + ")";
    }

    // Used by the generated serializer; bits in seenFlags mark which fields were present.
    public BrowserStateReached(int seenFlags, String state, boolean required) {
        // Bit 0 (value 1) marks state as present. Without it, a missing-field exception is raised
        // that names the serializer's descriptor.
        if (1 != (seenFlags & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFlags, 1, BrowserStateReachedSerializer.INSTANCE.getDescriptor());
        }
        this.state = state;
        // Bit 1 (value 2) marks required as present. For example, seenFlags 1 gives required =
        // true whatever the argument is, while seenFlags 3 uses the argument.
        if ((seenFlags & 2) == 0) {
            this.required = true;
        } else {
            this.required = required;
        }
    }
}
