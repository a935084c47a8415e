/*
 * Holds the room, project name and leader bot that a project tool call works in, as an immutable
 * value. It has field-by-field equality, a matching hash and a readable string.
 */
package app.core;

public final class ProjectToolContext {

    public final String roomId;

    public final String projectName;

    public final String leaderBotId;

    public ProjectToolContext(String roomId, String projectName, String leaderBotId) {
        AppUtilsKt2.checkParameterNotNull(roomId, "roomId");
        AppUtilsKt2.checkParameterNotNull(projectName, "projectName");
        // Each argument is checked before assignment, so no field is ever null and hashCode can
        // call hashCode on all three directly.
        AppUtilsKt2.checkParameterNotNull(leaderBotId, "leaderBotId");
        this.roomId = roomId;
        this.projectName = projectName;
        this.leaderBotId = leaderBotId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectToolContext)) {
            return false;
        }
        ProjectToolContext projectToolContext = (ProjectToolContext) obj;
        return AppUtilsKt2.objectsEqual(this.roomId, projectToolContext.roomId) && AppUtilsKt2.objectsEqual(this.projectName, projectToolContext.projectName) && AppUtilsKt2.objectsEqual(this.leaderBotId, projectToolContext.leaderBotId);
    }

    @Override
    public final int hashCode() {
        // Mixes roomId and projectName with the multiplier 31 through combineStringHash, then adds
        // leaderBotId's hash. All three fields feed both equals and hashCode, so equal contexts
        // give equal hashes.
        return this.leaderBotId.hashCode() + BackupUtils.combineStringHash(this.roomId.hashCode() * 31, 31, this.projectName);
    }

    @Override
    public final String toString() {
        // For example, roomId r1, projectName Demo and leaderBotId b7 give
        // ProjectToolContext(roomId=r1, projectName=Demo, leaderBotId=b7).
        StringBuilder sb = new StringBuilder("ProjectToolContext(roomId=");
        sb.append(this.roomId);
        sb.append(", projectName=");
        sb.append(this.projectName);
        sb.append(", leaderBotId=");
        return StringBuilders.appendAndBuild(sb, this.leaderBotId, ")");
    }
}
