package app.core;

import com.priviren.app.agent.task.SuccessCriterion$UiStateReached$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Success criterion "UiStateReached": met when the UI state it names is on screen (a key=value predicate joined by ;). */
@Serializable
public final class UiStateReached implements SuccessCriterion {
    public static final SuccessCriterion$UiStateReached$Companion Companion = new SuccessCriterion$UiStateReached$Companion();
    public final String state;
    public final boolean required;

    public UiStateReached(String state, boolean required) {
        this.state = state;
        this.required = required;
    }

    // Used by the generated serializer; bit 1 of seenMask marks state, bit 2 required.
    public UiStateReached(int seenMask, String state, boolean required) {
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, UiStateReachedSerializer.INSTANCE.getDescriptor());
        }
        this.state = state;
        // required defaults to true when absent.
        this.required = (seenMask & 2) == 0 ? true : required;
    }

    /** The screen predicate the verifier checks: the state text. */
    public final String getPredicate() {
        return this.state;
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
        if (!(other instanceof UiStateReached)) {
            return false;
        }
        UiStateReached o = (UiStateReached) other;
        return this.state.equals(o.state) && this.required == o.required;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.required) + this.state.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "UiStateReached(state=" + this.state + ", required=" + this.required + ")";
    }
}
