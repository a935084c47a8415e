/*
 * A serializable success criterion holding a file path and a flag that isRequired reports.
 * Equality needs both path and flag to match, and hashCode mixes the same two fields. Decoded
 * input must carry path, while required falls back to true when it is absent.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.priviren.app.agent.task.SuccessCriterion$FileExists$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FileExistsCriterion implements SuccessCriterion {
    public static final SuccessCriterion$FileExists$Companion Companion = new SuccessCriterion$FileExists$Companion();
    public final String path;
    public final boolean required;

    public FileExistsCriterion(String path, boolean required) {
        this.path = path;
        this.required = required;
    }

    @Override
    public final boolean isRequired() {
        return this.required;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileExistsCriterion)) {
            return false;
        }
        FileExistsCriterion fileExists = (FileExistsCriterion) obj;
        return Intrinsics.areEqual(this.path, fileExists.path) && this.required == fileExists.required;
    }

    public final int hashCode() {
        // The path hash times 31, plus the boolean's hash, so the same path with a different flag
        // almost always hashes apart.
        return Boolean.hashCode(this.required) + (this.path.hashCode() * 31);
    }

    public final String toString() {
        return "FileExists(path=" + this.path + ", required=" + this.required + ")";
    }

    // Deserialization constructor: the bit mask tells which fields were present.
    public FileExistsCriterion(int seenMask, String path, boolean required) {
        // Bit 1 marks path. Without it, the missing-field exception is raised against this class's
        // serializer descriptor before any field is set.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, FileExistsSerializer.INSTANCE.getDescriptor());
        }
        this.path = path;
        // Bit 2 marks required. A mask of 1 gives required = true, and a mask of 3 keeps the
        // decoded value.
        if ((seenMask & 2) == 0) {
            this.required = true;
        } else {
            this.required = required;
        }
    }
}
