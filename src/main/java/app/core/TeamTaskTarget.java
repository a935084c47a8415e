package app.core;

import java.util.List;

/**
 * Value type for a task's target; equals, hashCode and toString cover all five fields.
 */
public final class TeamTaskTarget {
    public final String botId;
    public final String name;
    public final String handle;
    public final String sessionId;
    public final Object capabilities;

    /**
     * Only botId, name and handle are null-checked; equals and hashCode call methods on sessionId
     * and capabilities directly.
     */
    public TeamTaskTarget(String botId, String name, String handle, String sessionId, List capabilities) {
        AppUtilsKt2.checkParameterNotNull(botId, "botId");
        AppUtilsKt2.checkParameterNotNull(name, "name");
        AppUtilsKt2.checkParameterNotNull(handle, "handle");
        this.botId = botId;
        this.name = name;
        this.handle = handle;
        this.sessionId = sessionId;
        this.capabilities = capabilities;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamTaskTarget)) {
            return false;
        }
        TeamTaskTarget other = (TeamTaskTarget) o;
        String otherBotId = other.botId;
        if (!AppUtilsKt2.objectsEqual(this.botId, otherBotId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.name, other.name)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.handle, other.handle)) {
            return false;
        }
        if (!this.sessionId.equals(other.sessionId)) {
            return false;
        }
        if (!this.capabilities.equals(other.capabilities)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, with a multiplier of 31, so
        // equal targets hash alike.
        return BackupUtils.combineStringHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.botId.hashCode() * 31, 31, this.name), 31, this.handle), 31, this.sessionId) + this.capabilities.hashCode();
    }

    @Override
    public final String toString() {
        return "TeamTaskTarget(botId=" + this.botId + ", name=" + this.name + ", handle=" + this.handle + ", sessionId=" + this.sessionId + ", capabilities=" + this.capabilities + ")";
    }
}
