// Opcodes of ActionDispatcher (app/core/ActionDispatcher.java, an R8-merged lambda class behind an opcode switch) that
// no file in the build constructs, with the constructor that fixes opcode 15. Opcodes 0 to 3, 5, 6, 11, 13, 19 to 21,
// 24, 26 and 27 need classes that no file holds (PrefsStore, PackageRestoreTask, BackupRestoreTask, FileBrowserState, FileBrowserSession,
// EmbeddingManager, LogProvider, MemoryLimitChecker, Updatable, MutableIntValue, ReturnKeyOption,
// DeleteFromMessageCoroutine, QueuedPrompt, ReviveTask, HeaderKey, QueryPart, QueryCollector, FileOperationTask,
// InputResult, ModelLoadTask...). Opcodes 8, 15 and 18 are Compose code that R8 merged into the app's lambda class (8:
// the bounds of a bring-into-view request, built by DeferredCollector, a copy of the bring-into-view responder node;
// 15: the composer's host and scope swap; 18: the scroll container's resume of the requests already visible); they
// wait for the library copies and internals they read (BringIntoViewNode, ScrollContainerNode, BringIntoViewQueue,
// ComposerInternals, DelegatingHost, ComposerScope...). All belong to ActionDispatcher: they move back there, bodies
// unchanged but for name joins, once these compile.
// Also moved (dispatch, session 13): opcode 7 (a selection toggle's dispatch on SelectionState, a class in no file), built by no file.
// Also moved (chat, session 14): the default branch (a long message's export to a shared cache file, built by no file: its failure log
// LogUtils.logPair and Logger.instance are R8's outlined logger call, whose level no file shows).
// Also moved (dispatch2): opcode 23 (a file's export: FileExportTask, a class in no file), built only by the excluded SettingsLambda4Other.
// Opcodes 8, 15 and 18 (the Compose code above) and the constructor fixing opcode 15 moved unchanged to
// ActionDispatcherLibraryCopies.java (copy of a library class; the real library serves them).
package app.core;
import androidx.compose.ui.geometry.Rect;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.gestures.ScrollConfig;
import kotlin.Unit;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import com.priviren.app.AetherApp;
import com.priviren.app.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one of several no-argument actions, chosen by the opcode, on three captured objects whose
 * meaning and type change from opcode to opcode; each branch casts them as it needs, so a wrong
 * type only fails with a ClassCastException when invoke runs, not when the object is built.
 */
public final class ActionDispatcherOther implements Thunk {
    /**
     * Fixed at construction, so an instance runs the same branch on every invoke.
     */
    public final int opcode;
    /**
     * Untyped capture; the branch reading it decides whether it is a view model, a Context, a
     * scope, a callback or another value.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    // the constructor fixing opcode 15: moved to ActionDispatcherLibraryCopies.java with opcode 15

    public ActionDispatcherOther(Object primary, Object secondary, Object tertiary, int opcode) {
        // The arguments are stored in field order, while the opcode comes last in the parameter
        // list.
        this.opcode = opcode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @SuppressWarnings({ "unchecked", "cast" })
    @Override
    public Object invoke() {
        // Any opcode without its own case falls to the default branch, which reads the three
        // captures as a Context, a text and a key.
        switch (opcode) {
            // Starts a backup restore; the passphrase captured in secondary is only kept when the
            // tertiary restore's manifest is encrypted, otherwise null is passed on.
            case 6: {
                String passphrase;
                if (((PendingRestore) tertiary).manifest.encryption != null) {
                    passphrase = (String) secondary;
                } else {
                    passphrase = null;
                }
                BackupViewModel vm = (BackupViewModel) primary;
                // The restore acted on is read again from the view model, not taken from tertiary;
                // if none is pending, nothing happens.
                PendingRestore restore = (PendingRestore) vm.pendingRestore.getValue();
                if (restore != null) {
                    MutableStateFlow busy = vm.busyState;
                    // While busy is true the branch returns at once with no message, so repeated
                    // taps cannot start a second restore.
                    if (!(Boolean) busy.getValue()) {
                        Set keys = (Set) vm.selectedParts.getValue();
                        // Checks run in order: an empty selection is reported first, and only then
                        // a missing or empty passphrase on an encrypted backup.
                        if (keys.isEmpty()) {
                            vm.errorState.assign(null, "Choose at least one thing to restore.");
                        } else if (restore.manifest.encryption != null && (passphrase == null || passphrase.length() == 0)) {
                            vm.errorState.assign(null, "This backup is encrypted. Enter its passphrase to restore.");
                        } else {
                            // Busy and the status text are set before the launch, so the busy
                            // check above already sees true while the restore runs.
                            busy.setValue(Boolean.TRUE);
                            vm.statusState.assign(null, "Restoring\u2026");
                            CoroutineLauncher.launch(ActionParser.scopeOf(vm), null, null,
                                    new BackupRestoreTask(vm, restore, keys, passphrase, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            // Removes the entry named by secondary from the store, then passes the navigation
            // controller to Updater.commit.
            case 0: {
                ((PrefsStore) primary).remove((String) secondary);
                Updater.commit((NavHostController) tertiary);
                return Unit.INSTANCE;
            }

            // Looks up the record whose id equals secondary, restores its package if it names one,
            // and otherwise drops the id as a category.
            case 1: {
                BackupViewModel vm = (BackupViewModel) primary;
                String id = (String) secondary;
                Iterator it = vm.getRepository().records().iterator();
                BackupRecord match = null;
                // Linear scan that stops at the first matching id; later duplicates are never
                // seen.
                while (it.hasNext()) {
                    BackupRecord candidate = (BackupRecord) it.next();
                    if (AppUtilsKt.objectsEqual(candidate.id, id)) {
                        match = candidate;
                        break;
                    }
                }
                String pkg = null;
                if (match != null) {
                    pkg = match.packageName;
                }
                // A missing record, a null package name and an empty one all take the
                // removeCategory path; for example a record with packageName "" is removed, not
                // restored.
                if (match == null || pkg == null || pkg.length() == 0) {
                    vm.removeCategory(id);
                } else {
                    CoroutineLauncher.launch(ActionParser.scopeOf(vm), null, null, new PackageRestoreTask(vm, id, match, pkg, null), 3);
                }
                // Runs on both paths, after removal or after the launch, without waiting for the
                // restore task.
                Updater.commit((NavHostController) tertiary);
                return Unit.INSTANCE;
            }

            // Opens a shared folder of the rootfs in the file browser.
            case 2: {
                Context context = (Context) primary;
                RootfsManager rootfs = RootfsManager.dispatcher.rootfsFor(context.getApplicationContext());
                String folder = (String) secondary;
                // The directory is relative to rootDir, while the display path given below adds a
                // leading slash; for folder "memory" the path is "/var/aether/memory" and the
                // title comes from the matching string resource.
                File dir = new File(rootfs.rootDir, "var/aether/".concat(folder));
                String title;
                switch (folder) {
                    case "skills":
                        title = context.getString(R.string.shared_folder_name_skills);
                        break;
                    case "shared":
                        title = context.getString(R.string.shared_folder_name_shared);
                        break;
                    case "memory":
                        title = context.getString(R.string.shared_folder_name_memory);
                        break;
                    // A folder name without a resource is shown under its own name.
                    default:
                        title = folder;
                        break;
                }
                // The browser state is put in the static FileBrowserSession.pending field before
                // navigating to the "file_browser" route.
                FileBrowserSession.pending = new FileBrowserState(dir, null, title, "/var/aether/".concat(folder), null,
                        context.getApplicationContext(), null, 82);
                Updater.navigate((NavHostController) tertiary, "file_browser", null);
                return Unit.INSTANCE;
            }

            // The only branch in this file that returns something other than Unit: a new
            // TeamTaskRunner wired from the services, with a new ChatRepository, AppHub and
            // notifier made on each invoke.
            case 3: {
                AppServices services = (AppServices) primary;
                AetherApp app = services.app;
                SettingsStore settings = services.getSettingsStore();
                MemoryRepository memory = services.getMemoryRepository();
                ChatRepository chats = new ChatRepository(services.getChatSource());
                MemoryLimitChecker limits = services.getMemoryLimitChecker();
                AppHub hub = new AppHub(9, services);
                TeamActivityNotifier notifier = new TeamActivityNotifier(services);
                return new TeamTaskRunner(
                        app,
                        settings,
                        memory,
                        chats,
                        new LogProvider(services, 7),
                        hub,
                        new SuspendLambdaImpl(services, null, 1),
                        notifier,
                        (Updatable) secondary,
                        (EmbeddingManager) tertiary,
                        limits,
                        12320
                );
            }

            // Updates the in-memory return-key value first, then persists the same int; apply
            // writes the preferences asynchronously.
            case 5: {
                ReturnKeyOption option = (ReturnKeyOption) primary;
                MutableIntValue returnKey = (MutableIntValue) tertiary;
                int value = option.value;
                returnKey.writeValue(value);
                ((SharedPreferences) secondary).edit().putInt("returnKeyBehavior", value).apply();
                return Unit.INSTANCE;
            }

            // Deletes the message whose id is secondary and every message after it, unless a reply
            // is still streaming.
            case 11: {
                ChatViewModel vm = (ChatViewModel) primary;
                String messageId = (String) secondary;
                // While streaming nothing is deleted, but the tertiary state is still set to null
                // at the end, as it is when the id is not found.
                if (!(Boolean) vm.isStreaming.getValue()) {
                    vm.busy.setValue(Boolean.FALSE);
                    MutableStateFlow messages = vm.messages;
                    List current = (List) messages.getValue();
                    // Stays -1 when no message has the id, which skips all of the deletion work.
                    int cutIndex = -1;
                    int i = 0;
                    for (Object m : current) {
                        if (AppUtilsKt.objectsEqual(((ChatMessage) m).id, messageId)) {
                            cutIndex = i;
                            break;
                        }
                        i++;
                    }
                    if (cutIndex >= 0) {
                        // For messages [a, b, c, d] and id c, cutIndex is 2, kept is [a, b] and
                        // tail is [c, d]; tail is copied into its own list, while kept stays a
                        // subList view of current.
                        List tail = CollectionUtils.toList(current.subList(cutIndex, current.size()));
                        List kept = current.subList(0, cutIndex);
                        // For each deleted message that has a prompt id, queued prompts with that
                        // id are removed; groupState is read fresh each time, so the removals add
                        // up.
                        for (Object tailMessage : tail) {
                            String tailPromptId = ((ChatMessage) tailMessage).promptId;
                            if (tailPromptId != null) {
                                MutableStateFlow groups = vm.groupState;
                                ArrayList remaining = new ArrayList<>();
                                for (Object prompt : (Iterable) groups.getValue()) {
                                    if (!AppUtilsKt.objectsEqual(((QueuedPrompt) prompt).promptId, tailPromptId)) {
                                        remaining.add(prompt);
                                    }
                                }
                                groups.setValue(remaining);
                            }
                        }
                        // The message list is replaced before the ids are gathered; the jobs, tool
                        // calls and memory writes below are then pruned against the kept messages.
                        messages.setValue(kept);
                        LinkedHashSet keptIds = new LinkedHashSet<>();
                        for (Object keptMessage : kept) {
                            keptIds.add(((ChatMessage) keptMessage).id);
                        }
                        vm.pruneJobs(keptIds);
                        MutableStateFlow toolCalls = vm.activeToolCalls;
                        // Tool calls are only rewritten when some exist, keeping the entries whose
                        // key is the id of a kept message.
                        if (!((Map) toolCalls.getValue()).isEmpty()) {
                            Map calls = (Map) toolCalls.getValue();
                            LinkedHashMap filtered = new LinkedHashMap<>();
                            for (Object o : calls.entrySet()) {
                                Map.Entry entry = (Map.Entry) o;
                                if (keptIds.contains(entry.getKey())) {
                                    filtered.put(entry.getKey(), entry.getValue());
                                }
                            }
                            toolCalls.setValue(filtered);
                        }
                        vm.revokeMemoryWritesInDeletedMessages(tail);
                        String sessionId = vm.resolveSessionId();
                        // Stored history is only touched when a session id resolves; the task gets
                        // the full original list and the cut index.
                        if (sessionId != null) {
                            CoroutineLauncher.launch(ActionParser.scopeOf(vm), null, null,
                                    new DeleteFromMessageCoroutine(current, cutIndex, vm, sessionId, tail, null), 3);
                        }
                    }
                }
                ((MutableState) tertiary).setValue(null);
                return Unit.INSTANCE;
            }

            // Marks busy before launching the revive task, so the state flips even while the
            // coroutine is still pending.
            case 13: {
                MutableState busy = (MutableState) secondary;
                busy.setValue(Boolean.TRUE);
                ReviveTask task = new ReviveTask((UnaryFunction) tertiary, null);
                CoroutineLauncher.launch((CoroutineScope) primary, null, null, task, 3);
                return Unit.INSTANCE;
            }

            // Appends a "name=value" part; for name "x" with no value found, the part is "x="
            // since null becomes the empty string.
            case 19: {
                String name = ((HeaderKey) secondary).name;
                String value = ((ValueSource) primary).lookup(name);
                String resolved = value != null ? value : "";
                QueryPart part = new QueryPart(Strings.concat(name, "=", resolved));
                ((QueryCollector) tertiary).add(part);
                return Unit.INSTANCE;
            }

            // Back action for the file browser: if the view state is enabled and the browser is
            // below its root, it goes up one level; otherwise the secondary callback runs.
            case 20: {
                if (((ViewState) ((MutableState) tertiary).getValue()).enabled) {
                    FileBrowserState entry = (FileBrowserState) primary;
                    String currentPath = entry.currentPath;
                    String rootPath = entry.rootPath;
                    if (!AppUtilsKt.objectsEqual(currentPath, rootPath)) {
                        // Cuts at the last '/', or yields "" when there is none; with root "/r"
                        // and current "/r/a/b" the parent is "/r/a", which starts with "/r/" and
                        // is kept, while a parent "" falls back to "/r".
                        String parent = StringUtils.substringBeforeLast('/', entry.currentPath, "");
                        // Stay inside the root: a parent outside it falls back to the root itself.
                        entry.currentPath = rootPath.length() == 0
                                || parent.length() != 0 && (parent.equals(rootPath)
                                        || StringMatching.startsWith(parent, rootPath.concat("/"), false)) ? parent
                                : rootPath;
                        // Notifies the path change and reloads the listing, then returns early so
                        // the secondary callback is skipped.
                        entry.onPathChanged();
                        entry.reloadEntries();
                        return Unit.INSTANCE;
                    }
                }
                ((Thunk) secondary).invoke();
                return Unit.INSTANCE;
            }

            // Runs the file operation on the IO dispatcher and clears the tertiary state right
            // after the launch, without waiting for it to finish.
            case 21: {
                FileBrowserState browser = (FileBrowserState) primary;
                FileItem item = (FileItem) secondary;
                CoroutineLauncher.launch(ActionParser.scopeOf(browser), AppDispatchers.io, null,
                        new FileOperationTask(item, browser, null), 2);
                ((MutableState) tertiary).setValue(null);
                return Unit.INSTANCE;
            }

            case 24: {
                // Text that trims to blank is sent as a null value; otherwise the trimmed text is
                // paired with the secondary key.
                String trimmed = StringUtils.trim((String) ((MutableState) tertiary).getValue()).toString();
                String value = !StringUtils.isBlank(trimmed) ? trimmed : null;
                InputResult result = new InputResult((String) secondary, value);
                ((UnaryFunction) primary).invoke(result);
                return Unit.INSTANCE;
            }

            // Loads the tertiary entry's model on the IO dispatcher in the captured scope.
            case 26: {
                Object model = ((ModelEntry) tertiary).model;
                Context context = (Context) primary;
                CoroutineScope scope = (CoroutineScope) secondary;
                CoroutineLauncher.launch(scope, AppDispatchers.io, null, new ModelLoadTask(context, model, null), 2);
                return Unit.INSTANCE;
            }

            // Adds the secondary text as a query part, then sets the tertiary flag to true.
            case 27: {
                QueryPart part = new QueryPart((String) secondary);
                ((QueryCollector) primary).add(part);
                ((MutableState) tertiary).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            // case 8: moved to ActionDispatcherLibraryCopies.java (foundation's ContentInViewNode bringChildIntoView bounds lambda)

            // case 15: moved to ActionDispatcherLibraryCopies.java (runtime's ComposerImpl internal state swap)

            // case 18: moved to ActionDispatcherLibraryCopies.java (foundation's ContentInViewNode.launchAnimation step)

            case 7: {
                // Runs secondary when the selection is set and tertiary when it is not; exactly
                // one of the two callbacks runs.
                if (((SelectionState) primary).selected) {
                    ((Thunk) secondary).invoke();
                } else {
                    ((Thunk) tertiary).invoke();
                }
                return Unit.INSTANCE;
            }
            // Launches the export of the tertiary file item in the captured scope.
            case 23: {
                FileExportTask task = new FileExportTask((Context) secondary, (FileItem) tertiary, null);
                CoroutineLauncher.launch((CoroutineScope) primary, null, null, task, 3);
                return Unit.INSTANCE;
            }

            // Writes a long message to a cache file and offers it through a share chooser,
            // reporting success or failure with a toast.
            default: {
                Context context = (Context) primary;
                String text = (String) secondary;
                String key = (String) tertiary;
                String message;
                try {
                    File dir = new File(context.getCacheDir(), "large-messages");
                    // The result of mkdirs is ignored; if the directory is still missing, the
                    // write below throws and the catch reports it.
                    dir.mkdirs();
                    // Every character outside letters, digits, '_', '.' and '-' becomes '_', and
                    // the result is cut to 64 characters; key "a/b c" gives a file named
                    // "msg-a_b_c-<millis>.txt".
                    Pattern pattern = Pattern.compile("[^A-Za-z0-9_.-]");
                    String safeKey = StringUtils.take(64, pattern.matcher(key).replaceAll("_"));
                    File f = new File(dir, "msg-" + safeKey + "-"
                            + System.currentTimeMillis() + ".txt");
                    FileUtils.writeText(f, text);
                    // The authority is the package name plus ".fileprovider", and it must match a
                    // FileProvider declared for the app; getUriForFile throws if the cache path is
                    // not configured for it, which lands in the catch.
                    android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(
                            context, context.getPackageName() + ".fileprovider", f);
                    android.content.Intent share = new android.content.Intent(
                            android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                    // The read grant lets the receiving app open the content URI;
                    // FLAG_ACTIVITY_NEW_TASK is needed because the Context may not be an Activity.
                    share.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    android.content.Intent chooser = android.content.Intent.createChooser(
                            share, context.getString(R.string.chat_message_large_export));
                    // The chooser is the intent actually started, so it needs the new-task flag as
                    // well.
                    chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chooser);
                } catch (Throwable e) {
                    LogUtils.logPair("export failed: ", e.getMessage(), Logger.instance, "LargeContentGuard");
                    message = context.getString(R.string.chat_message_large_export_fail);
                    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                // Reached only once startActivity has returned without throwing.
                message = context.getString(R.string.chat_message_large_export_ok);
                android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        }
    }
}
