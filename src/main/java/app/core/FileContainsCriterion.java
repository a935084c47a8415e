/*
 * A serializable criterion whose equality and hash cover path, needle and required. The
 * four-argument constructor serves the serializer and checks the presence bitmask before assigning
 * fields.
 */
package app.core;

import com.priviren.app.agent.task.SuccessCriterion$FileContains$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Success criterion holding a file path, the text expected in it and whether it is required.
 */
@Serializable
final public class FileContainsCriterion implements SuccessCriterion {
    public final static SuccessCriterion$FileContains$Companion Companion = new SuccessCriterion$FileContains$Companion();
    public final boolean required;
    public final String path;
    public final String needle;

    public FileContainsCriterion(String path, String needle, boolean required) {
        this.path = path;
        this.needle = needle;
        this.required = required;
    }
    public FileContainsCriterion(int seen0, String path, String needle, boolean required) {
        // Bits 1 (path) and 2 (needle) are mandatory. For seen0 = 1, 1 & 3 = 1, which is not 3, so
        // a missing-field exception is thrown for needle.
        if ((seen0 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, FileContainsCriterionSerializer.INSTANCE.getDescriptor());
        }
        this.path = path;
        this.needle = needle;
        // required is optional and defaults to true. For seen0 = 3 bit 4 is clear, so required
        // becomes true whatever argument was passed.
        if ((seen0 & 4) == 0) {
            this.required = true;
        } else {
            this.required = required;
        }
    }

    @Override
    public boolean isRequired() {
        return this.required;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof FileContainsCriterion)) {
                return false;
            } else {
                FileContainsCriterion that = (FileContainsCriterion)other;
                String ownPath = this.path;
                String otherPath = that.path;
                if (!AppUtilsKt2.areEqual(ownPath, otherPath)) {
                    return false;
                } else if (!AppUtilsKt2.areEqual(this.needle, that.needle)) {
                    return false;
                } else {
                    return this.required == that.required;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // The path hash is multiplied by 31, needle is mixed in by StringHashes.mixString and the
        // boolean hash is added, so the result agrees with equals.
        int result = StringHashes.mixString(this.path.hashCode() * 31, 31, this.needle);
        return Boolean.hashCode(this.required) + result;
    }

    @Override
    public final String toString() {
        // The output starts with "FileContains(", not the class name.
        return TextBuilders.appendAndClose(new StringBuilder("FileContains(path=").append(this.path).append(", needle=").append(this.needle)
                .append(", required="), this.required, ")");
    }
}
