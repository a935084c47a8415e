/*
 * Composite key that identifies a turn by its session id and turn id, so it can be used in hash
 * maps and sets.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;

public final class TurnKey {
    public final String sessionId;
    public final String turnId;

    /**
     * Both ids pass through Ll0.x with their names before they are stored.
     */
    public TurnKey(String str, String str2) {
        Ll0.x(str, "sessionId");
        Ll0.x(str2, "turnId");
        this.sessionId = str;
        this.turnId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TurnKey)) {
            return false;
        }
        TurnKey turnKey = (TurnKey) obj;
        if (!Intrinsics.areEqual(this.sessionId, turnKey.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.turnId, turnKey.turnId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the session hash plus the turn hash, which is
        // consistent with equals requiring both ids to match.
        return this.turnId.hashCode() + (this.sessionId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAll(new StringBuilder("TurnKey(sessionId=").append(this.sessionId).append(", turnId="), this.turnId, ")");
    }
}
