/*
 * Value message naming a session id and a message id, with equals, hashCode and toString over both
 * strings.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;

public final class RerunMessage extends MessageBase {
    public final String messageId;
    public final String sessionId;

    /**
     * The first argument is the session id, the second the message id.
     */
    public RerunMessage(String str, String str2) {
        this.sessionId = str;
        this.messageId = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RerunMessage)) {
            return false;
        }
        RerunMessage rerunMessage = (RerunMessage) obj;
        if (!Intrinsics.areEqual(this.sessionId, rerunMessage.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, rerunMessage.messageId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: with session hash 2 and message hash 5 this gives 5 + 2 × 31 = 67; unlike
        // equals, it throws on a null field.
        return this.messageId.hashCode() + (this.sessionId.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RerunMessage(sessionId=");
        sb.append(this.sessionId);
        sb.append(", messageId=");
        return StringBuilders.finish(sb, this.messageId, ")");
    }
}
