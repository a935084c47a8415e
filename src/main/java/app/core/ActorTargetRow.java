/*
 * Immutable value pairing a target with an actor bot id, both required to be non-null; two rows
 * are equal when both fields match.
 */
package app.core;

public final class ActorTargetRow {
    public final String actorBotId;
    public final String target;

    /**
     * The first argument is the target and the second the actor bot id; both are null-checked
     * before either field is assigned.
     */
    public ActorTargetRow(String str, String str2) {
        AppUtilsKt2.checkParameterNotNull(str, "target");
        AppUtilsKt2.checkParameterNotNull(str2, "actorBotId");
        this.target = str;
        this.actorBotId = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActorTargetRow) {
            ActorTargetRow actorTargetRow = (ActorTargetRow) obj;
            return AppUtilsKt2.objectsEqual(this.target, actorTargetRow.target) && AppUtilsKt2.objectsEqual(this.actorBotId, actorTargetRow.actorBotId);
        }
        return false;
    }

    public final int hashCode() {
        // The target hash is weighted by 31 before the bot id hash is added, so swapping the two
        // values usually changes the hash.
        return this.actorBotId.hashCode() + (this.target.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActorTargetRow(target=");
        sb.append(this.target);
        sb.append(", actorBotId=");
        return StringBuilders.appendAndBuild(sb, this.actorBotId, ")");
    }
}
