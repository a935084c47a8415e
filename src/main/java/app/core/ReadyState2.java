/*
 * ModelState value meaning a model is ready, identified by modelId. Equality, hash and text form
 * depend only on that id.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ReadyState2 implements ModelState {
    public final String modelId;

    public ReadyState2(String str) {
        this.modelId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState2)) {
            return false;
        }
        ReadyState2 readyState = (ReadyState2) obj;
        return Intrinsics.areEqual(this.modelId, readyState.modelId);
    }

    @Override
    public final int hashCode() {
        return this.modelId.hashCode();
    }

    @Override
    public final String toString() {
        // The text form uses the label Ready, not the class name. For example: Ready(modelId=m1).
        StringBuilder sb = new StringBuilder("Ready(modelId=");
        return StringBuilders.finishWithString(sb, this.modelId, ")");
    }
}
