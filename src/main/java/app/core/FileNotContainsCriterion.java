/*
 * Serializable success criterion holding a path, a needle text and a required flag. One
 * constructor serves kotlinx.serialization and checks which fields were present; the other builds
 * an instance directly. Equality, hashing and toString cover all three fields, like a data class.
 */
package app.core;

import com.priviren.app.agent.task.SuccessCriterion$FileNotContains$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FileNotContainsCriterion implements SuccessCriterion {
    public final String path;
    public final String needle;
    public final boolean required;
    public static final SuccessCriterion$FileNotContains$Companion Companion = new SuccessCriterion$FileNotContains$Companion();

    /**
     * The seen1 bitmask records which serialized fields were present: bit 0 is path, bit 1 is
     * needle, bit 2 is required. Both of the first two are mandatory. For example, seen1 = 1
     * (needle missing) fails the check and throws a missing-field exception.
     */
    public FileNotContainsCriterion(int seen1, String path, String needle, boolean required) {
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, FileNotContainsCriterionSerializer.INSTANCE.getDescriptor());
        }
        this.path = path;
        this.needle = needle;
        // When bit 2 is clear, the required flag defaults to true. For example, seen1 = 3 yields
        // required = true whatever value was passed in.
        if ((seen1 & 4) == 0) {
            this.required = true;
        } else {
            this.required = required;
        }
    }

    /**
     * Unlike the deserializing constructor, this one applies no default; the caller's required
     * value is stored as given.
     */
    public FileNotContainsCriterion(String path, String needle, boolean required) {
        this.path = path;
        this.needle = needle;
        this.required = required;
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
        if (!(other instanceof FileNotContainsCriterion)) {
            return false;
        }
        FileNotContainsCriterion criterion = (FileNotContainsCriterion) other;
        String otherPath = criterion.path;
        if (!AppUtilsKt2.objectsEqual(this.path, otherPath)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.needle, criterion.needle)) {
            return false;
        }
        return this.required == criterion.required;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals compares them, so equal
        // criteria give equal hashes. Path and needle are dereferenced here, so both must be
        // non-null.
        return (((this.path.hashCode() * 31) + this.needle.hashCode()) * 31) + Boolean.hashCode(this.required);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FileNotContains(path=");
        sb.append(this.path);
        sb.append(", needle=");
        sb.append(this.needle);
        sb.append(", required=");
        return FormatUtils.appendBooleanWithSuffix(sb, this.required, ")");
    }
}
