/*
 * Five one-argument actions over the shared AppServices, chosen by classId. Id 0 hands a team task
 * to the verifier gate and the verifier generator, logging failures. Id 1 turns a task's
 * acceptance baseline JSON into a flat string map. Id 2 and the default build cache and file paths
 * for a task or a room. Id 3 launches a state update on the main dispatcher.
 */
package app.core;

import com.priviren.app.data.db.TeamTaskEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class VerifierTaskHandler implements UnaryFunction {
    /**
     * Fixed at construction; it decides both which branch runs and what type invoke's argument
     * must have.
     */
    public final int classId;
    public final AppServices services;

    public VerifierTaskHandler(AppServices appServices, int i) {
        this.classId = i;
        this.services = appServices;
    }

    @Override
    public final Object invoke(Object tid) {
        Object failure;
        Object failure2;
        Unit unit = Unit.INSTANCE;
        AppServices services = this.services;
        switch (this.classId) {
            case 0:
                TeamTaskEntity task = (TeamTaskEntity) tid;
                Checks.checkParameter(task, "task");
                // A missing service skips only its own step.
                ReflectionDao reflectionDao = services.verifierGate;
                if (reflectionDao != null) {
                    CoroutineScope scopeOrNull = (CoroutineScope) reflectionDao.scope;
                    // With a scope, the check is launched as VerifierShadowTaskCoroutine and this
                    // call returns at once; without one, verifyTask runs here on the caller's
                    // thread.
                    if (scopeOrNull != null) {
                        try {
                            CoroutineLauncher.launch(scopeOrNull, null, null, new VerifierShadowTaskCoroutine(reflectionDao, task, null), 3);
                        } catch (Throwable th) {
                            ComposeSupport.toFailure(th);
                        }
                    } else {
                        try {
                            reflectionDao.verifyTask(task);
                            failure = unit;
                        } catch (Throwable th2) {
                            failure = ComposeSupport.toFailure(th2);
                        }
                        // exceptionOrNull yields null for the Unit success value, so only a thrown
                        // error is logged, with the task id and message.
                        Throwable thExceptionOrNull = ResultWrapper.exceptionOrNull(failure);
                        if (thExceptionOrNull != null) {
                            ((AppLog6) reflectionDao.sink).invoke(FormatUtils.concat4("verifier-shadow task=", StringUtils.takePrefix(8, task.getId()), " error=", thExceptionOrNull.getMessage()));
                        }
                    }
                }
                VerifierGenerator verifierGenerator = services.teamAgent;
                if (verifierGenerator != null) {
                    String str = verifierGenerator.defaultMode;
                    UnaryFunction unaryFunction = verifierGenerator.logger;
                    CoroutineScope launchScope = verifierGenerator.telemetry;
                    // Without a telemetry scope, generation is skipped and logged as outcome=error
                    // reason=no_scope.
                    if (launchScope == null) {
                        unaryFunction.invoke(FormatUtils.concat5("verifier-gen origin=", str, " task=", StringUtils.takePrefix(8, task.getId()), " outcome=error reason=no_scope"));
                    } else {
                        try {
                            failure2 = CoroutineLauncher.launch(launchScope, null, null, new VerifierGenerationCoroutine(verifierGenerator, task, null), 3);
                        } catch (Throwable th3) {
                            failure2 = ComposeSupport.toFailure(th3);
                        }
                        // A launch that throws is logged with the exception's message as the
                        // reason; errors inside the started coroutine are not seen here.
                        Throwable thExceptionOrNull2 = ResultWrapper.exceptionOrNull(failure2);
                        if (thExceptionOrNull2 != null) {
                            unaryFunction.invoke(Strings.builderOf("verifier-gen origin=", str, " task=", StringUtils.takePrefix(8, task.getId()), " outcome=error reason=").append(thExceptionOrNull2.getMessage()).toString());
                        }
                    }
                }
                return unit;
            case 1:
                TeamTaskEntity task2 = (TeamTaskEntity) tid;
                Checks.checkParameter(task2, "task");
                // A null baseline, or one that is empty after StringUtils.trim, returns
                // EmptyMaps.EMPTY.
                String acceptanceBaseline = task2.getAcceptanceBaseline();
                String baseline = acceptanceBaseline != null ? StringUtils.trim(acceptanceBaseline).toString() : null;
                if (baseline == null) {
                    baseline = "";
                }
                Object baselineMap = EmptyMaps.EMPTY;
                if (baseline.length() != 0) {
                    Object parsed;
                    try {
                        parsed = new JSONObject(baseline);
                    } catch (Throwable th4) {
                        parsed = ComposeSupport.toFailure(th4);
                    }
                    // Text that is not a JSON object ends up as a Failure and also returns
                    // EmptyMaps.EMPTY.
                    JSONObject jSONObject = (JSONObject) (!(parsed instanceof Failure) ? parsed : null);
                    if (jSONObject != null) {
                        HashMap<String, String> map = new HashMap<>();
                        baselineMap = map;
                        Iterator<String> itKeys = jSONObject.keys();
                        Checks.checkValue(itKeys, "keys(...)");
                        // Each top-level key maps to its value as text via optString; for example,
                        // {"a":1,"b":"x"} gives {a="1", b="x"}.
                        while (itKeys.hasNext()) {
                            String key = itKeys.next();
                            map.put(key, jSONObject.optString(key, ""));
                        }
                    }
                }
                return baselineMap;
            case 2:
                String taskId = (String) tid;
                Checks.checkParameter(taskId, "taskId");
                // Only builds the path cacheDir/verifier-gen/<taskId>, so taskId "t1" gives
                // <cacheDir>/verifier-gen/t1; nothing is created on disk.
                return new File(services.app.getCacheDir(), "verifier-gen/".concat(taskId));
            case 3:
                TaskState state = (TaskState) tid;
                Checks.checkParameter(state, "state");
                CoroutineScope appScope = services.app.appScope;
                CoroutineDispatcher2 defaultDispatcher = DispatcherDefaults.DEFAULT;
                // StateUpdateCoroutine runs in the app scope on Dispatchers2.MAIN, and invoke
                // returns Unit straight away without waiting for it.
                CoroutineLauncher.launch(appScope, Dispatchers2.MAIN, null, new StateUpdateCoroutine(services, state, null), 2);
                return unit;
            default:
                String roomId = (String) tid;
                Checks.checkParameter(roomId, "roomId");
                ConcurrentHashMap roomCache = TeamRoomStore.roomCache;
                File filesDir = services.app.getFilesDir();
                Checks.checkValue(filesDir, "getFilesDir(...)");
                // Builds <roomDir>/.versions/blobs, where roomDir comes from
                // TeamRoomStore.roomDir(filesDir, roomId); nothing is created here.
                return new File(new File(TeamRoomStore.roomDir(filesDir, roomId), ".versions"), "blobs");
        }
    }
}
