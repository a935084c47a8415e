/*
 * Keeps a process-wide session-to-room map and builds a room's directories under
 * filesDir/aether-teams/<roomId>.
 */
package app.core;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TeamRoomStore {
    public static final ConcurrentHashMap roomBySession = new ConcurrentHashMap<>();

    public static final void bindSessionToRoom(String sessionId, String roomId) {
        AppUtilsKt2.checkParameterNotNull(sessionId, "sessionId");
        AppUtilsKt2.checkParameterNotNull(roomId, "roomId");
        // Blank or empty ids are ignored without error, and binding a session again replaces its
        // earlier room.
        if (!StringUtils.isEmptyOrBlank(sessionId) && !StringUtils.isEmptyOrBlank(roomId)) {
            roomBySession.put(sessionId, roomId);
        }
    }

    public static final String getRoomForSession(String sessionId) {
        AppUtilsKt2.checkParameterNotNull(sessionId, "sessionId");
        // Returns null for a session that was never bound.
        return (String) roomBySession.get(sessionId);
    }

    /**
     * Builds the path only; nothing is created on disk.
     */
    public static final File getTeamDir(File filesDir, String roomId) {
        AppUtilsKt2.checkParameterNotNull(filesDir, "filesDir");
        AppUtilsKt2.checkParameterNotNull(roomId, "roomId");
        return new File(new File(filesDir, "aether-teams"), roomId);
    }

    public static final File getWorkspaceDir(File filesDir, String roomId) {
        AppUtilsKt2.checkParameterNotNull(filesDir, "filesDir");
        AppUtilsKt2.checkParameterNotNull(roomId, "roomId");
        File workspace = new File(getTeamDir(filesDir, roomId), "workspace");
        // Creates the workspace folder and any missing parents before returning it.
        workspace.mkdirs();
        return workspace;
    }
}
