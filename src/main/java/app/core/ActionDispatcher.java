package app.core;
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
 * Zero-argument callback whose {@code invoke()} runs the operation selected by
 * {@code opcode} on the references held in {@code primary}, {@code secondary}
 * and {@code tertiary}.
 */
public final class ActionDispatcher implements Thunk {

    /**
     * Opcode selects the branch in invoke(). Each branch casts the Object fields to the types it
     * expects, so a constructor call with mismatched types fails with ClassCastException only when
     * invoked.
     */
    public final int opcode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Most branches return Unit.INSTANCE. Opcode 3 returns a new TeamTaskRunner, and opcode 8
     * returns translated bounds or null. Any opcode not listed runs the default branch.
     */
    @SuppressWarnings({ "unchecked", "cast" })
    @Override
    public Object invoke() {
        switch (opcode) {
            case 0: {
                ((PrefsStore) primary).remove((String) secondary);
                Updater.commit((NavHostController) tertiary);
                return Unit.INSTANCE;
            }

            case 1: {
                BackupViewModel vm = (BackupViewModel) primary;
                String id = (String) secondary;
                // Finds the first record whose id equals the given id.
                Iterator it = vm.getRepository().records().iterator();
                BackupRecord match = null;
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
                // A null or empty package name is handled like a missing record, so only the
                // category is removed.
                if (match == null || pkg == null || pkg.length() == 0) {
                    vm.removeCategory(id);
                } else {
                    CoroutineLauncher.launch(ActionParser.scopeOf(vm), null, null, new PackageRestoreTask(vm, id, match, pkg, null), 3);
                }
                Updater.commit((NavHostController) tertiary);
                return Unit.INSTANCE;
            }

            case 2: {
                Context context = (Context) primary;
                RootfsManager rootfs = RootfsManager.dispatcher.rootfsFor(context.getApplicationContext());
                String folder = (String) secondary;
                // For example, folder "memory" gives rootDir/var/aether/memory, shown to the user
                // as /var/aether/memory.
                File dir = new File(rootfs.rootDir, "var/aether/".concat(folder));
                String title;
                // Only the three known folder names get a localized title. Any other name is shown
                // as is.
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
                    default:
                        title = folder;
                        break;
                }
                // The browser state is stored before navigate is called.
                FileBrowserSession.pending = new FileBrowserState(dir, null, title, "/var/aether/".concat(folder), null,
                        context.getApplicationContext(), null, 82);
                Updater.navigate((NavHostController) tertiary, "file_browser", null);
                return Unit.INSTANCE;
            }

            // A new runner is built from the services on every call, and it is returned instead of
            // Unit.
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

            case 4: {
                MutableState selectedIcon = (MutableState) tertiary;
                AppIcon current = (AppIcon) selectedIcon.getValue();
                AppIcon icon = ((IconOption) primary).variant;
                // Nothing happens when the chosen icon is already the selected one in the UI
                // state.
                if (current != icon) {
                    selectedIcon.setValue(icon);
                    Context context = (Context) secondary;
                    String iconId = icon.id;
                    Context appContext = context.getApplicationContext();
                    // The persisted selection is checked again, so the aliases are toggled only
                    // when the stored icon differs from the chosen one.
                    AppIcon currentIcon = AppUtilsKt.readSelectedAppIcon(appContext);
                    if (currentIcon != icon) {
                        PackageManager pm = appContext.getPackageManager();
                        try {
                            EntryIterator entries = new EntryIterator(0, AppIcon.ALL);
                            while (entries.hasNext()) {
                                AppIcon option = (AppIcon) entries.next();
                                // Enables the chosen icon's alias (state 1,
                                // COMPONENT_ENABLED_STATE_ENABLED) and disables every other alias
                                // (state 2, DISABLED). Flag 1 is DONT_KILL_APP, so the running
                                // process survives the switch.
                                pm.setComponentEnabledSetting(new ComponentName(appContext, option.aliasClass),
                                        option == icon ? 1 : 2, 1);
                            }
                            // The id is saved only after every alias has been switched. Any
                            // failure is logged and leaves the preference unchanged, but the UI
                            // value set above stays at the new icon.
                            SharedPreferences prefs = appContext.getSharedPreferences("app_icon_prefs", 0);
                            prefs.edit().putString("selected_icon_id", iconId).apply();
                            Log.i("AppIconRepository", "icon switched " + currentIcon.id + " \u2192 " + iconId);
                        } catch (Throwable e) {
                            Log.w("AppIconRepository", "icon switch failed: " + e.getMessage(), e);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 5: {
                ReturnKeyOption option = (ReturnKeyOption) primary;
                MutableIntValue returnKey = (MutableIntValue) tertiary;
                int value = option.value;
                // The in-memory value is updated first, then persisted with apply().
                returnKey.writeValue(value);
                ((SharedPreferences) secondary).edit().putInt("returnKeyBehavior", value).apply();
                return Unit.INSTANCE;
            }

            case 6: {
                // A passphrase is passed on only when the tertiary restore's manifest is
                // encrypted.
                String passphrase;
                if (((PendingRestore) tertiary).manifest.encryption != null) {
                    passphrase = (String) secondary;
                } else {
                    passphrase = null;
                }
                BackupViewModel vm = (BackupViewModel) primary;
                // Validation uses the view model's current pending restore, not the tertiary one.
                // Nothing happens when no restore is pending or the view model is busy.
                PendingRestore restore = (PendingRestore) vm.pendingRestore.getValue();
                if (restore != null) {
                    ValueFlow busy = vm.busyState;
                    if (!(Boolean) busy.getValue()) {
                        Set keys = (Set) vm.selectedParts.getValue();
                        // The checks run in order: an empty selection first, then a missing
                        // passphrase for an encrypted backup. Each one sets an error instead of
                        // starting the restore.
                        if (keys.isEmpty()) {
                            vm.errorState.assign(null, "Choose at least one thing to restore.");
                        } else if (restore.manifest.encryption != null && (passphrase == null || passphrase.length() == 0)) {
                            vm.errorState.assign(null, "This backup is encrypted. Enter its passphrase to restore.");
                        } else {
                            // Busy is set to true before launching, so a second call is ignored
                            // while the restore runs.
                            busy.assign(null, Boolean.TRUE);
                            vm.statusState.assign(null, "Restoring\u2026");
                            CoroutineLauncher.launch(ActionParser.scopeOf(vm), null, null,
                                    new BackupRestoreTask(vm, restore, keys, passphrase, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 7: {
                if (((SelectionState) primary).selected) {
                    ((Thunk) secondary).invoke();
                } else {
                    ((Thunk) tertiary).invoke();
                }
                return Unit.INSTANCE;
            }

            // Opcodes 8, 15 and 18 (Compose code that R8 merged in: a bring-into-view request's bounds, the
            // composer's host and scope swap and the scroll container's resume of visible requests) stand in
            // ActionDispatcherOther.java with the constructor that fixes opcode 15; no file in the build
            // constructs them.
            case 8:
            case 15:
            case 18:
                throw new IllegalStateException("ActionDispatcher opcode " + opcode + " stands in ActionDispatcherOther");
            case 9: {
                MutableState showDialog = (MutableState) tertiary;
                final Thunk dismiss = (Thunk) primary;
                final Thunk confirm = (Thunk) secondary;
                // The dialog is hidden first, then dismiss runs before confirm.
                showDialog.setValue(Boolean.FALSE);
                dismiss.invoke();
                confirm.invoke();
                return Unit.INSTANCE;
            }

            case 10: {
                SessionLoader loader = new SessionLoader((ChatViewModel) secondary, (MutableState) tertiary, null);
                CoroutineLauncher.launch((CoroutineScope) primary, null, null, loader, 3);
                return Unit.INSTANCE;
            }

            case 11: {
                ChatViewModel vm = (ChatViewModel) primary;
                String messageId = (String) secondary;
                // Deletion is skipped while a response is streaming. The tertiary value is cleared
                // in both cases.
                if (!(Boolean) vm.isStreaming.getValue()) {
                    vm.busy.assign(null, Boolean.FALSE);
                    ValueFlow messages = vm.messages;
                    List current = (List) messages.getValue();
                    // Finds the first message with the given id. For example, an id at index 3 of
                    // 5 keeps messages 0 to 2 and deletes 3 and 4.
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
                        // The tail is copied because kept is a view over the current list, and
                        // that list is replaced below.
                        List tail = CollectionUtils.toList(current.subList(cutIndex, current.size()));
                        List kept = current.subList(0, cutIndex);
                        for (Object tailMessage : tail) {
                            String tailPromptId = ((ChatMessage) tailMessage).promptId;
                            if (tailPromptId != null) {
                                ValueFlow groups = vm.groupState;
                                ArrayList remaining = new ArrayList<>();
                                for (Object prompt : (Iterable) groups.getValue()) {
                                    if (!AppUtilsKt.objectsEqual(((QueuedPrompt) prompt).promptId, tailPromptId)) {
                                        remaining.add(prompt);
                                    }
                                }
                                groups.assign(null, remaining);
                            }
                        }
                        messages.assignList(kept);
                        // The ids of the kept messages decide which jobs and active tool calls
                        // survive.
                        LinkedHashSet keptIds = new LinkedHashSet<>();
                        for (Object keptMessage : kept) {
                            keptIds.add(((ChatMessage) keptMessage).id);
                        }
                        vm.pruneJobs(keptIds);
                        ValueFlow toolCalls = vm.activeToolCalls;
                        if (!((Map) toolCalls.getValue()).isEmpty()) {
                            Map calls = (Map) toolCalls.getValue();
                            LinkedHashMap filtered = new LinkedHashMap<>();
                            for (Object o : calls.entrySet()) {
                                Map.Entry entry = (Map.Entry) o;
                                if (keptIds.contains(entry.getKey())) {
                                    filtered.put(entry.getKey(), entry.getValue());
                                }
                            }
                            toolCalls.assign(null, filtered);
                        }
                        vm.revokeMemoryWritesInDeletedMessages(tail);
                        String sessionId = vm.resolveSessionId();
                        // The stored messages are deleted only when a session id resolves. The
                        // in-memory state is already cut either way.
                        if (sessionId != null) {
                            CoroutineLauncher.launch(ActionParser.scopeOf(vm), null, null,
                                    new DeleteFromMessageCoroutine(current, cutIndex, vm, sessionId, tail, null), 3);
                        }
                    }
                }
                ((MutableState) tertiary).setValue(null);
                return Unit.INSTANCE;
            }

            // The flag is cleared before the stream is cancelled and the callback runs.
            case 12: {
                ((MutableState) tertiary).setValue(Boolean.FALSE);
                ((ChatViewModel) primary).cancelStream();
                ((Thunk) secondary).invoke();
                return Unit.INSTANCE;
            }

            case 13: {
                MutableState busy = (MutableState) secondary;
                // Busy is set before the task launches.
                busy.setValue(Boolean.TRUE);
                ReviveTask task = new ReviveTask((UnaryFunction) tertiary, null);
                CoroutineLauncher.launch((CoroutineScope) primary, null, null, task, 3);
                return Unit.INSTANCE;
            }

            case 14: {
                Uri uri = (Uri) primary;
                // A null uri skips the callback. Otherwise the callback gets the uri and the
                // secondary string.
                if (uri != null) {
                    ((Function2) tertiary).invoke(uri, secondary);
                }
                return Unit.INSTANCE;
            }

            case 16: {
                ((MutableState) secondary).setValue(null);
                ((MutableState) tertiary).setValue(((McpServer) primary).id);
                return Unit.INSTANCE;
            }

            case 17: {
                ReflectionDao dao = (ReflectionDao) primary;
                String mcpId = (String) secondary;
                // The server's overrides are deleted with a bound parameter before the in-memory
                // list and cache are updated.
                dao.database().execSQL("DELETE FROM mcp_session_overrides WHERE mcp_id=?", new String[] { mcpId });
                ValueFlow servers = (ValueFlow) dao.servers;
                ArrayList remaining = new ArrayList<>();
                // Every server with that id is removed, not just the first.
                for (Object server : (Iterable) servers.getValue()) {
                    if (!AppUtilsKt.objectsEqual(((McpServer) server).id, mcpId)) {
                        remaining.add(server);
                    }
                }
                servers.assign(null, remaining);
                ReflectionDao.refreshCache(dao);
                Log.i("MCPRepository", "Deleted MCP server: ".concat(mcpId));
                ((MutableState) tertiary).setValue(null);
                return Unit.INSTANCE;
            }

            case 19: {
                String name = ((HeaderKey) secondary).name;
                String value = ((ValueSource) primary).lookup(name);
                // A missing value becomes empty. For example, name "q" with no value gives the
                // part "q=".
                String resolved = value != null ? value : "";
                QueryPart part = new QueryPart(Strings.concat(name, "=", resolved));
                ((QueryCollector) tertiary).add(part);
                return Unit.INSTANCE;
            }

            case 20: {
                // When the view is disabled or the browser already sits at the root, the secondary
                // callback runs instead.
                if (((ViewState) ((MutableState) tertiary).getValue()).enabled) {
                    FileBrowserState entry = (FileBrowserState) primary;
                    String currentPath = entry.currentPath;
                    String rootPath = entry.rootPath;
                    if (!AppUtilsKt.objectsEqual(currentPath, rootPath)) {
                        // The parent is everything before the last slash, or empty when there is
                        // none. For example, root /var/aether/memory with current path
                        // /var/aether/memory/a/b gives /var/aether/memory/a.
                        String parent = StringUtils.substringBeforeLast('/', entry.currentPath, "");
                        // Stay inside the root: a parent outside it falls back to the root itself.
                        entry.currentPath = rootPath.length() == 0
                                || parent.length() != 0 && (parent.equals(rootPath)
                                        || StringMatching.startsWith(parent, rootPath.concat("/"), false)) ? parent
                                : rootPath;
                        entry.onPathChanged();
                        entry.reloadEntries();
                        return Unit.INSTANCE;
                    }
                }
                ((Thunk) secondary).invoke();
                return Unit.INSTANCE;
            }

            // The operation runs on the io dispatcher. Tertiary is cleared right away, without
            // waiting for it.
            case 21: {
                FileBrowserState browser = (FileBrowserState) primary;
                FileItem item = (FileItem) secondary;
                CoroutineLauncher.launch(ActionParser.scopeOf(browser), AppDispatchers.io, null,
                        new FileOperationTask(item, browser, null), 2);
                ((MutableState) tertiary).setValue(null);
                return Unit.INSTANCE;
            }

            case 22: {
                ((UnaryFunction) primary).invoke(secondary);
                StateUtils.setBoolean((MutableState) tertiary, false);
                return Unit.INSTANCE;
            }

            case 23: {
                FileExportTask task = new FileExportTask((Context) secondary, (FileItem) tertiary, null);
                CoroutineLauncher.launch((CoroutineScope) primary, null, null, task, 3);
                return Unit.INSTANCE;
            }

            case 24: {
                String trimmed = StringUtils.trim((String) ((MutableState) tertiary).getValue()).toString();
                // Blank input becomes null. For example, "  abc " is passed as "abc".
                String value = !StringUtils.isBlank(trimmed) ? trimmed : null;
                InputResult result = new InputResult((String) secondary, value);
                ((UnaryFunction) primary).invoke(result);
                return Unit.INSTANCE;
            }

            case 25: {
                ((Function2) primary).invoke(secondary, tertiary);
                return Unit.INSTANCE;
            }

            case 26: {
                Object model = ((ModelEntry) tertiary).model;
                Context context = (Context) primary;
                CoroutineScope scope = (CoroutineScope) secondary;
                CoroutineLauncher.launch(scope, AppDispatchers.io, null, new ModelLoadTask(context, model, null), 2);
                return Unit.INSTANCE;
            }

            case 27: {
                QueryPart part = new QueryPart((String) secondary);
                ((QueryCollector) primary).add(part);
                ((MutableState) tertiary).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            // Only the text's length is logged, not its content, before the expansion runs.
            case 28: {
                int length = ((String) primary).length();
                Logger.instance.debug("LargeContentGuard", "expand requested key=" + (String) secondary + " chars=" + length);
                ((Thunk) tertiary).invoke();
                return Unit.INSTANCE;
            }

            // Writes the text to a cache file and shares it through a chooser. Any failure shows
            // the failure toast and returns early.
            default: {
                Context context = (Context) primary;
                String text = (String) secondary;
                String key = (String) tertiary;
                String message;
                try {
                    File dir = new File(context.getCacheDir(), "large-messages");
                    dir.mkdirs();
                    // Characters other than letters, digits, underscore, dot and hyphen become an
                    // underscore, and the key is cut to 64 characters. For example, "a/b c"
                    // becomes "a_b_c".
                    Pattern pattern = Pattern.compile("[^A-Za-z0-9_.-]");
                    String safeKey = StringUtils.take(64, pattern.matcher(key).replaceAll("_"));
                    // The timestamp keeps exports of the same key made at different milliseconds
                    // from overwriting each other.
                    File f = new File(dir, "msg-" + safeKey + "-"
                            + System.currentTimeMillis() + ".txt");
                    FileUtils.writeText(f, text);
                    android.net.Uri uri = androidx.core.content.FileProvider.d(
                            context, f, context.getPackageName() + ".fileprovider");
                    android.content.Intent share = new android.content.Intent(
                            android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                    // Read permission lets the receiving app open the content URI.
                    share.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // NEW_TASK is required because the context may not be an Activity.
                    share.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    android.content.Intent chooser = android.content.Intent.createChooser(
                            share, context.getString(R.string.chat_message_large_export));
                    chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chooser);
                } catch (Throwable e) {
                    LogUtils.logPair("export failed: ", e.getMessage(), Logger.instance, "LargeContentGuard");
                    message = context.getString(R.string.chat_message_large_export_fail);
                    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                message = context.getString(R.string.chat_message_large_export_ok);
                android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes opcode 14, with arguments in the order uri, callback, string.
     */
    public ActionDispatcher(Uri primary, Function2 tertiary, String secondary) {
        this.opcode = 14;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * The opcode is not range-checked, so any unlisted value runs the default branch.
     */
    public ActionDispatcher(Object primary, Object secondary, Object tertiary, int opcode) {
        this.opcode = opcode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Fixes opcode 28. The key is passed first as secondary, before the text as primary.
     */
    public ActionDispatcher(String secondary, String primary, Thunk tertiary) {
        this.opcode = 28;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }
}
