/*
 * Maps team-task callbacks onto AppServices, with mode choosing both the operation and the
 * argument types. The operations are: evaluating a string against a task's file tools, starting a
 * reflection job, resolving a raw path through the workspace or the session, posting a session
 * notification, or making a checkpoint-backed call. Modes 0 and 2 derive the same pair of
 * directories. One is the room workspace from the workspace repository; the other, only when the
 * task has a session id, is a session workspace under the app files directory.
 */
package app.core;

import com.priviren.app.data.db.TeamTaskEntity;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TaskSessionLambda implements Function2 {

    /**
     * Values 0 to 4 are fixed cases; any other value builds a checkpoint-backed call from two ids.
     */
    public final int mode;

    public final AppServices owner;

    public TaskSessionLambda(AppServices appServices, int mode) {
        this.mode = mode;
        this.owner = appServices;
    }

    @Override
    public final Object invoke(Object paramObj, Object paramObj2) {
        switch (this.mode) {
            case 0: {
                String paramString = (String) paramObj;
                TeamTaskEntity paramTeamTaskEntity = (TeamTaskEntity) paramObj2;
                AppUtilsKt2.checkParameterNotNull(paramTeamTaskEntity, "task");
                AppServices appService = this.owner;
                File workspaceDir = appService.getTeamWorkspaceRepository().workspaceDirFor(
                    paramTeamTaskEntity.getRoomId()
                );
                String str2 = paramTeamTaskEntity.getSessionId();
                // The session workspace is aether-sessions/<sessionId>/workspace under the app
                // files directory; for example, session s1 gives aether-sessions/s1/workspace.
                // With no session id it is null.
                File sessionWorkspaceDir = (str2 != null) ? new File(appService.app.getFilesDir(), StringBuilders.concat("aether-sessions/", str2, "/workspace")) : null;
    

                FileToolSuite fileToolSuite = new FileToolSuite(
                    workspaceDir,
                    sessionWorkspaceDir,
                    str2,
                    appService,
                    1
                );
    
                // The first argument is evaluated by AssertionEvaluator over the file tools,
                // adapted through MultiAdapter.
                return AssertionEvaluator.evaluate(paramString, new MultiAdapter(fileToolSuite), null, 12);
            }
    
            case 1: {
                TeamTaskEntity paramTeamTaskEntity = (TeamTaskEntity) paramObj;
                int paramInt = ((Integer) paramObj2).intValue();
                AppUtilsKt2.checkParameterNotNull(paramTeamTaskEntity, "task");
                MemoryReflector memoryReflector = this.owner.verifierRunner;
                // The reflection job starts only when verifierRunner is set; otherwise the call
                // does nothing and returns Unit.
                if (memoryReflector != null) {
                    if (memoryReflector == null) {
                        AppUtilsKt2.throwUninitialized("reflectionEngine");
                        throw null;
                    }
                    TaskReflectionJob job = new TaskReflectionJob(paramTeamTaskEntity, paramInt, memoryReflector, null);
                    // The job runs on the reflector's own scope rather than the caller's.
                    CoroutineLauncher.launch(memoryReflector.scope, null, null, job, 3);
                }
    
                return Unit.INSTANCE;
            }
    
            case 2: {
                TeamTaskEntity paramTeamTaskEntity = (TeamTaskEntity) paramObj;
                String paramString = (String) paramObj2;
                AppUtilsKt2.checkParameterNotNull(paramTeamTaskEntity, "task");
                AppUtilsKt2.checkParameterNotNull(paramString, "raw");
                String str2 = paramTeamTaskEntity.getSessionId();
                AppServices appService = this.owner;
                File destinationDir = appService.getTeamWorkspaceRepository().workspaceDirFor(
                    paramTeamTaskEntity.getRoomId()
                );
                // Builds the same room and session directories as mode 0. Both go to
                // resolveWorkspacePath along with the raw path and a WorkspaceLambda bound to the
                // session id.
                File fileSessionDir = (str2 != null) ? new File(appService.app.getFilesDir(), StringBuilders.concat("aether-sessions/", str2, "/workspace")) : null;
    

                WorkspaceLambda workspaceLambda = new WorkspaceLambda(
                    str2,
                    appService,
                    0
                );
    
                return AppHelpers4.resolveWorkspacePath(paramString, destinationDir, fileSessionDir, workspaceLambda);
            }
    
            case 3: {
                TeamTaskEntity paramTeamTaskEntity = (TeamTaskEntity) paramObj;
                String paramString = (String) paramObj2;
                AppUtilsKt2.checkParameterNotNull(paramTeamTaskEntity, "task");
                AppUtilsKt2.checkParameterNotNull(paramString, "raw");
                // Unlike mode 2, path resolution is left wholly to AppServices.resolveSessionFile.
                return this.owner.resolveSessionFile(paramTeamTaskEntity, paramString);
            }
    
            case 4: {
                String paramString = (String) paramObj;
                boolean bool = ((Boolean) paramObj2).booleanValue();
                AppUtilsKt2.checkParameterNotNull(paramString, "sessionId");
                ChatViewModel notifier = this.owner.teamActivityDao;
                // An unset teamActivityDao fails hard through throwUninitialized, unlike the
                // silent skip in mode 1.
                if (notifier == null) {
                    AppUtilsKt2.throwUninitialized("backgroundTaskNotifier");
                    throw null;
                }
                // Notify only while the setting is on and the foreground check fails
                if ((Boolean) ((ValueStateFlow) ((FlowHolder) ((SettingsRepository) notifier.settings).holder).flow).getValue()
                        && !(Boolean) ((BooleanCheck) notifier.foregroundCheck).invoke()) {
                    // The boolean argument is passed through to the notification job together with
                    // the session id.
                    SessionNotificationJob job = new SessionNotificationJob(notifier, paramString, bool, null);
                    CoroutineLauncher.launch((CoroutineScope) notifier.scope, null, null, job, 3);
                }
                return Unit.INSTANCE;
            }
    
            default: {
                String param1 = (String) paramObj;
                String param2 = (String) paramObj2;
                AppUtilsKt2.checkParameterNotNull(param1, "sinkTaskId");
                AppUtilsKt2.checkParameterNotNull(param2, "sinkSessionId");
    
                // A new TaskCheckpointRepository over the database's checkpoint DAO is made on
                // every call. The returned DelegatingCall carries the task id, that repository and
                // the session id.
                TaskCheckpointRepository repository = new TaskCheckpointRepository(this.owner.getDatabase().checkpointDao(), null);
    
                return new DelegatingCall(param1, repository, param2, 0);
            }
        }
    }
}
