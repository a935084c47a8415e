package app.core;

import androidx.navigation.NavBackStackEntry;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.priviren.app.MainActivity;
import com.priviren.app.R;
import com.priviren.app.service.AgentForegroundService;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector serves several flows; caseIndex, fixed at construction, picks which branch handles
 * each emitted value, and every branch returns Unit.
 */
public final class MainActivityActions implements FlowCollector {
    public final int caseIndex;
    public final MainActivity activity;

    public MainActivityActions(MainActivity mainActivity, int i) {
        this.caseIndex = i;
        this.activity = mainActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation u) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                NavBackStackEntry item = (NavBackStackEntry) obj;
                String currentSessionId = null;
                // Only the chat route carries a session to track, so any other destination clears
                // the tracked id even if its arguments hold a sessionId.
                boolean matches = AppUtilsKt2.objectsEqual(item.getDestination().getRoute(), "chat/{sessionId}?projectScoped={projectScoped}");
                BaseBundle bundle = item.getArguments();
                if (bundle != null) {
                    currentSessionId = bundle.getString("sessionId");
                }
                if (!matches) {
                    currentSessionId = null;
                }
                String previousSessionId = activity.trackedSessionId;
                // Nothing happens unless the session id changed, so repeated emissions for the
                // same chat neither untrack nor re-add it.
                if (!AppUtilsKt2.objectsEqual(currentSessionId, previousSessionId)) {
                    if (previousSessionId != null) {
                        AppState.untrack(previousSessionId);
                    }
                    if (currentSessionId != null) {
                        MutableState mutableState = AppState.presence;
                        Set set = (Set) mutableState.getValue();
                        if (!set.contains(currentSessionId)) {
                            // Sampled before the presence set grows, so it tells whether the
                            // service was already running before this session arrived.
                            boolean wasRunning = AppState.isServiceRunning();
                            mutableState.setValue(SetsKt.plus((Set) mutableState.getValue(), currentSessionId));
                            Log.d("SessionTracker", TextConcat.concatWithNumber(((Set) mutableState.getValue()).size(), "Presence set: ", currentSessionId, " (present total: ", ")"));
                            // A service that was not running is started; one already running is
                            // only refreshed.
                            if (!wasRunning) {
                                Context context = AppState.appContext;
                                // Without a context the service cannot start, but the session
                                // stays in the presence set and is still recorded as tracked
                                // below.
                                if (context == null) {
                                    Log.w("SessionTracker", "Context not initialized, cannot start service");
                                } else {
                                    AtomicInteger atomicInteger = AgentForegroundService.idCounter;
                                    AgentServiceLauncher.startAgentService(context, AppState.getNotificationId(), AppState.getNotificationText());
                                }
                            } else {
                                AppState.refreshService();
                            }
                        }
                    }
                    // Recorded even when the new id is null, so the next change untracks nothing.
                    activity.trackedSessionId = currentSessionId;
                }
                return unit;
            case 1:
                PermissionRequest request = (PermissionRequest) obj;
                List permissions = request.permissions;
                boolean anyNeedsAction = false;
                if (permissions != null && !permissions.isEmpty()) {
                    Iterator iterator = permissions.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            String next = (String) iterator.next();
                            // A non-zero result means the permission is not granted; granted
                            // permissions are skipped.
                            if (CoroutineLauncher.checkSelfPermission(activity, next) != 0) {
                                int sdk = Build.VERSION.SDK_INT;
                                boolean hasRationale = false;
                                // Before API 33 notification posting is not a runtime permission,
                                // so no rationale is looked up and it stays false.
                                if (sdk >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", next)) {
                                    if (sdk >= 32) {
                                        hasRationale = activity.shouldShowRequestPermissionRationale(next);
                                    } else if (sdk == 31) {
                                        // API 31 answers the rationale question through PackageManager
                                        try {
                                            PackageManager packageManager = activity.getApplication().getPackageManager();
                                            Class<?>[] parameterTypes = {String.class};
                                            hasRationale = (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", parameterTypes).invoke(packageManager, next);
                                        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                                            hasRationale = activity.shouldShowRequestPermissionRationale(next);
                                        }
                                    } else {
                                        hasRationale = activity.shouldShowRequestPermissionRationale(next);
                                    }
                                }
                                // With no rationale to show, a permission already marked as asked
                                // is treated as one the system will not prompt for again.
                                if (!hasRationale) {
                                    SessionPolicy manager = SessionPolicy.INSTANCE;
                                    AppUtilsKt2.checkParameterNotNull(activity, "context");
                                    if (activity.getSharedPreferences("offload_permissions_asked", 0).getBoolean(next, false)) {
                                        anyNeedsAction = true;
                                        // One such permission is enough to deny the whole request,
                                        // so the scan stops here.
                                        break;
                                    }
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (anyNeedsAction) {
                    SessionPolicy manager2 = SessionPolicy.INSTANCE;
                    PermissionResult result = PermissionResult.DENIED;
                    // The pending request is cleared and the waiting continuation resumed with
                    // DENIED; nulling it afterwards means it is resumed at most once.
                    SessionPolicy.pendingPermission.setValue(null);
                    CancellableContinuation cont = SessionPolicy.continuation;
                    if (cont != null) {
                        cont.resumeWith(result);
                    }
                    SessionPolicy.continuation = null;
                    return unit;
                }
                // Every permission in the request is marked as asked before the launcher runs, so
                // a later refusal can be told apart from a first request.
                for (String permission : (List<String>) permissions) {
                    SessionPolicy manager3 = SessionPolicy.INSTANCE;
                    AppUtilsKt2.checkParameterNotNull(activity, "context");
                    AppUtilsKt2.checkParameterNotNull(permission, "permission");
                    activity.getSharedPreferences("offload_permissions_asked", 0).edit().putBoolean(permission, true).apply();
                }
                ActivityResultLauncher launcher = activity.permissionLauncher;
                if (launcher != null) {
                    launcher.launch(permissions.toArray(new String[0]));
                    return unit;
                }
                // Reaching this point means the launcher was never assigned; this call throws.
                AppUtilsKt2.throwUninitialized("permissionLauncher");
                throw null;
            case 2:
                AlertRequest request2 = (AlertRequest) obj;
                // Not cancelable, so the dialog closes only through one of its two buttons.
                new AlertDialog.Builder(activity).setTitle(request2.title).setMessage(request2.message).setCancelable(false).setPositiveButton(request2.positiveLabel, new AlertClickHandler(request2, 1, activity)).setNegativeButton(request2.negativeLabel, new DialogCancelListener2(0)).show();
                return unit;
            case 3:
                PromptRequest request3 = (PromptRequest) obj;
                AlertDialog.Builder negativeButton = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.a11y_repair_dialog_title)).setCancelable(true).setOnCancelListener(new CancelDispatcher2()).setNegativeButton(R.string.a11y_repair_cancel, new DialogCancelListener2(1));
                // With Shizuku the repair runs in-app; otherwise the positive button opens
                // settings for a manual fix.
                if (request3.useShizuku) {
                    negativeButton.setMessage(activity.getString(R.string.a11y_repair_dialog_message_shizuku)).setPositiveButton(R.string.a11y_repair_action_repair, new DialogCancelListener2(2));
                } else {
                    negativeButton.setMessage(activity.getString(R.string.a11y_repair_dialog_message_manual)).setPositiveButton(R.string.a11y_repair_action_open_settings, new DialogClickHandler(1, activity));
                }
                negativeButton.show();
                return unit;
            default:
                // Only the emptiness of the active set is passed on.
                MainActivity.onActiveSetChanged(activity, !((Collection) ((Set) obj)).isEmpty());
                return unit;
        }
    }
}
