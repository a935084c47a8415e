/*
 * Value pair of a TaskCheckpoint and an optional session id, with equals, hashCode and toString
 * defined over both fields.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ResumableTaskEntry {
   public final TaskCheckpoint checkpoint;
   public final String sessionId;

   public ResumableTaskEntry(TaskCheckpoint checkpoint, String sessionId) {
      this.checkpoint = checkpoint;
      this.sessionId = sessionId;
   }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null.
        if (!(obj instanceof ResumableTaskEntry)) {
            return false;
        }
        ResumableTaskEntry entry = (ResumableTaskEntry) obj;
        if (!Intrinsics.areEqual(this.checkpoint, entry.checkpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, entry.sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // checkpoint must be non-null here, while a null sessionId contributes 0. For example, a
        // checkpoint hash of 2 with a null session gives 62.
        int hashCode = this.checkpoint.hashCode() * 31;
        String str = this.sessionId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as "null".
        return "ResumableTaskEntry(checkpoint=" + this.checkpoint + ", sessionId=" + this.sessionId + ")";
    }
}
