/*
 * Serializable success criterion that names a command and says whether it is required, with value
 * equality over both fields.
 */
package app.core;

import com.priviren.app.agent.task.SuccessCriterion$CommandSucceeded$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CommandSucceededCriterion implements SuccessCriterion {
    public static final SuccessCriterion$CommandSucceeded$Companion Companion = new SuccessCriterion$CommandSucceeded$Companion();
    public final String cmd;
    public final boolean required;

    /**
     * Deserialization constructor. Bit 1 of mask says cmd was present; if it is missing, a
     * missing-field error is thrown. Bit 2 says required was present. Mask 1 gives required its
     * default of true, and mask 3 keeps the value passed in.
     */
    public CommandSucceededCriterion(int mask, String cmd, boolean required) {
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, CommandSucceededSerializer.INSTANCE.getDescriptor());
        }
        this.cmd = cmd;
        if ((mask & 2) == 0) {
            this.required = true;
        } else {
            this.required = required;
        }
    }

    @Override
    public final boolean isRequired() {
        return this.required;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandSucceededCriterion)) {
            return false;
        }
        CommandSucceededCriterion commandSucceededCriterion = (CommandSucceededCriterion) obj;
        return AppUtilsKt2.objectsEqual(this.cmd, commandSucceededCriterion.cmd) && this.required == commandSucceededCriterion.required;
    }

    public final int hashCode() {
        // The hash is cmd's hash times 31 plus the flag's hash, the same two fields that equals
        // compares.
        return Boolean.hashCode(this.required) + (this.cmd.hashCode() * 31);
    }

    public final String toString() {
        return "CommandSucceeded(cmd=" + this.cmd + ", required=" + this.required + ")";
    }

    /**
     * Direct constructor, with no presence mask and no defaults.
     */
    public CommandSucceededCriterion(String cmd, boolean required) {
        this.cmd = cmd;
        this.required = required;
    }
}
