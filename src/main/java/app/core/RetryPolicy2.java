/*
 * Serializable value holding one field, maxAttempts; equality, hashing and the text form all
 * depend on that field alone.
 */
package app.core;

import com.priviren.app.workflow.RetryPolicy$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RetryPolicy2 {
    public static final RetryPolicy$Companion Companion = new RetryPolicy$Companion();
    public final int maxAttempts;

    public RetryPolicy2(int seen, int maxAttempts) {
        // Bit 0 of seen marks maxAttempts as present. A seen of 0 makes throwMissingFieldException
        // fail the construction, while 1 or 3 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RetryPolicy2Serializer.INSTANCE.getDescriptor());
        }
        this.maxAttempts = maxAttempts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryPolicy2)) {
            return false;
        }
        return this.maxAttempts == ((RetryPolicy2) obj).maxAttempts;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.maxAttempts);
    }

    @Override
    public final String toString() {
        // The prefix, the number and the closing parenthesis are joined through appendInt.
        return ComposerUtils.appendInt(new StringBuilder("RetryPolicy(maxAttempts="), this.maxAttempts, ")");
    }
}
