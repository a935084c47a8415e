/*
 * Coroutine block that removes one room's team directory, logs the outcome twice and returns the
 * freed byte count as a Long. The directory is located from the root supplied by
 * WriteLeaseManager.rootDirProvider plus the room id. Its size is measured before deletion, and
 * any exception thrown during deletion becomes a failed result instead of escaping. The block runs
 * to completion without suspending.
 */
package app.core;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result;

public final class TeamDirCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WriteLeaseManager $dirProvider;
    public final String $roomId;
    /**
     * Holds the CoroutineScope handed to create; invokeSuspend reads it back.
     */
    public Object payload;

    public TeamDirCleanup(WriteLeaseManager write, String roomId, Continuation continuation) {
        super(2, continuation);
        this.$dirProvider = write;
        this.$roomId = roomId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        TeamDirCleanup cleanup = new TeamDirCleanup(this.$dirProvider, this.$roomId, completion);
        // The scope is stored on the new instance, because invoke runs the copy that create
        // returns, not this one.
        cleanup.payload = obj;
        return cleanup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TeamDirCleanup cleanup = (TeamDirCleanup) create((CoroutineScope) obj, (Continuation) obj2);
        return cleanup.invokeSuspend(Unit.INSTANCE);
    }

    // Deletes the room's team directory and returns the freed bytes, or 0 if deletion failed.
    @Override
    public final Object invokeSuspend(Object obj) {
        File writeVia;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.payload;
        ConcurrentHashMap roomMap = TeamRoomStore.roomMap;
        WriteLeaseManager write = this.$dirProvider;
        File teamDirectory = (File) write.rootDirProvider.invoke();
        String roomId = this.$roomId;
        // The path is computed even when the directory is absent, and deletion is still attempted
        // on it.
        File teamDir = TeamRoomStore.getTeamDir(teamDirectory, roomId);
        if (!teamDir.exists()) {
            writeVia = null;
        } else {
            writeVia = teamDir;
        }
        long freedBytes = 0;
        // The size is taken before deletion because nothing is left to count afterwards; a missing
        // directory counts as 0 bytes.
        long bytesDeleted = writeVia != null ? WriteLeaseManager.directorySize(write, writeVia) : 0L;
        Object deleteResult;
        try {
            deleteResult = FileUtils.deleteRecursively(teamDir);
        } catch (Throwable th) {
            // A thrown exception becomes a Result.Failure, so the logging and the return still
            // happen.
            deleteResult = ComposeSupport.createFailure(th);
        }
        Boolean failed = Boolean.FALSE;
        // A failure maps to false; otherwise the Boolean from deleteRecursively is used as is.
        boolean success = (Boolean) (deleteResult instanceof Result.Failure ? failed : deleteResult);
        TeamAuditLogger teamAuditLogger = TeamAuditLogger.INSTANCE;
        ScreenType screenType = ScreenType.BOT_EDIT_SCREEN;
        // Only the first 8 characters of the room id go into the logs; a 36-character id, for
        // example, is cut to 8.
        String message = StringUtils.take(8, roomId);
        // Checked after deletion, so the audit line shows whether the directory still exists.
        boolean exists = teamDir.exists();
        TeamAuditLogger.logEvent("team-dir-cleanup",
            StringTemplates.withLong("origin=team-dir-cleanup room=", message, bytesDeleted, " freedBytes=")
                .append(" deleted=").append(success)
                .append(" existsAfter=").append(exists).toString());

        Logger3 logger = Logger3.INSTANCE;
        logger.debug("TeamWorkspace",
            StringTemplates.withLong("team-dir-cleanup room=", StringUtils.take(8, roomId), bytesDeleted, " freedBytes=")
                .append(" deleted=").append(success).toString());
        // When deletion reports false, the measured size is discarded and 0 is returned.
        long freed = success ? bytesDeleted : freedBytes;
        return new Long(freed);
    }
}
