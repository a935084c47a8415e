/*
 * Holds a success criterion: a state key, the value it is expected to equal, and whether the
 * criterion is required. In the bitmask constructor, key and expected must be present and required
 * defaults to true; the three-argument constructor takes every value as given. isRequired exposes
 * the flag through SuccessCriterion, and equals and hashCode cover all three fields.
 */
package app.core;

import com.priviren.app.agent.task.SuccessCriterion$StateEquals$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class StateEqualsCriterion implements SuccessCriterion {
    public static final SuccessCriterion$StateEquals$Companion Companion = new SuccessCriterion$StateEquals$Companion();
    public final String key;
    public final String expected;
    public final boolean required;

    // Deserialization constructor; "seen" is the bitmask of fields present in the input.
    public StateEqualsCriterion(int seen, String key, String expected, boolean required) {
        // Bits 1 and 2 stand for key and expected, and both must be set. For example, seen = 5
        // lacks expected and throws the missing-field exception for this serializer's descriptor,
        // while seen = 3 passes.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SuccessCriterionStateEqualsSerializer.INSTANCE.getDescriptor());
        }
        this.key = key;
        this.expected = expected;
        // When bit 4 is clear, as in seen = 3, required becomes true; seen = 7 keeps the decoded
        // value.
        if ((seen & 4) == 0) {
            this.required = true;
        } else {
            this.required = required;
        }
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
        if (!(other instanceof StateEqualsCriterion)) {
            return false;
        }
        StateEqualsCriterion stateEqualsCriterion = (StateEqualsCriterion) other;
        return AppUtilsKt2.objectsEqual(this.key, stateEqualsCriterion.key) && AppUtilsKt2.objectsEqual(this.expected, stateEqualsCriterion.expected) && this.required == stateEqualsCriterion.required;
    }

    @Override
    public final int hashCode() {
        // key has its hashCode called directly, so it must be non-null. expected is folded in
        // next, then the boolean's hash is added.
        return Boolean.hashCode(this.required) + BackupUtils.combineStringHash(this.key.hashCode() * 31, 31, this.expected);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StateEquals(key=");
        sb.append(this.key);
        sb.append(", expected=");
        sb.append(this.expected);
        sb.append(", required=");
        return FormatUtils.appendBooleanAndClose(sb, this.required, ")");
    }

    public StateEqualsCriterion(String key, String expected, boolean required) {
        this.key = key;
        this.expected = expected;
        this.required = required;
    }
}
