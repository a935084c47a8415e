/*
 * Bundles several small UI callbacks into one class: a constructor fixes an opcode and up to three
 * object references, and invoke() switches on that opcode, casts the references to the types the
 * branch expects, runs it and returns Unit.INSTANCE. The branches update Compose state, switch the
 * launcher icon through PackageManager and shared preferences, start a session load on a coroutine
 * scope, delete a server record, or forward to other callbacks. The fields are final, so one
 * instance always runs the same operation. References of the wrong type fail with
 * ClassCastException only when invoke() runs, and opcodes without a working branch throw
 * IllegalStateException.
 */
package app.core;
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
 * Zero-argument callback whose {@code invoke()} runs the operation selected by
 * {@code opcode} on the references held in {@code primary}, {@code secondary}
 * and {@code tertiary}.
 */
public final class ActionDispatcher implements Thunk {

    /**
     * Picks the branch in invoke(). The typed constructors set 14 or 28, and the general
     * constructor accepts any value.
     */
    public final int opcode;
    /**
     * These slots are untyped, and their meaning depends on opcode. For 4, primary is an
     * IconOption, secondary a Context and tertiary the MutableState of the selected icon.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    @SuppressWarnings({ "unchecked", "cast" })
    @Override
    public Object invoke() {
        switch (opcode) {
            // Opcodes 0 to 3, 5, 11, 13, 19 to 21, 24, 26 and 27 need classes that no file holds (PrefsStore,
            // PackageRestoreTask, FileBrowserState, EmbeddingManager, MemoryLimitChecker, ReturnKeyOption,
            // DeleteFromMessageCoroutine, QueuedPrompt, ReviveTask, QueryPart, QueryCollector, FileOperationTask,
            // InputResult, ModelLoadTask...), and no file constructs them: they stand in ActionDispatcherOther.java.
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 11:
            case 13:
            case 19:
            case 20:
            case 21:
            case 24:
            case 26:
            case 27:
                throw new IllegalStateException("ActionDispatcher opcode " + opcode + " stands in ActionDispatcherOther");
            case 4: {
                MutableState selectedIcon = (MutableState) tertiary;
                AppIconVariant current = (AppIconVariant) selectedIcon.getValue();
                AppIconVariant icon = ((IconOption) primary).variant;
                // A repeat tap on the icon already shown in the UI state does nothing.
                if (current != icon) {
                    selectedIcon.setValue(icon);
                    Context context = (Context) secondary;
                    String iconId = icon.id;
                    Context appContext = context.getApplicationContext();
                    // This also checks the persisted choice, because the UI state and the stored
                    // icon can differ, and only a real change touches the package manager.
                    AppIconVariant currentIcon = AppUtils.readSelectedAppIcon(appContext);
                    if (currentIcon != icon) {
                        PackageManager pm = appContext.getPackageManager();
                        try {
                            Iterator entries = java.util.Arrays.asList(AppIconVariant.values()).iterator();
                            while (entries.hasNext()) {
                                AppIconVariant option = (AppIconVariant) entries.next();
                                // Enables only the chosen variant's alias (1,
                                // COMPONENT_ENABLED_STATE_ENABLED) and disables every other one
                                // (2, DISABLED). The flag 1 is DONT_KILL_APP. With variants A, B
                                // and C and B chosen, A gets 2, B gets 1 and C gets 2.
                                pm.setComponentEnabledSetting(new ComponentName(appContext, option.aliasClass),
                                        option == icon ? 1 : 2, 1);
                            }
                            // The choice is written only after every alias update has returned,
                            // and mode 0 is MODE_PRIVATE.
                            SharedPreferences prefs = appContext.getSharedPreferences("app_icon_prefs", 0);
                            prefs.edit().putString("selected_icon_id", iconId).apply();
                            Log.i("AppIconRepository", "icon switched " + currentIcon.id + " \u2192 " + iconId);
                        } catch (Throwable e) {
                            // A failure anywhere in the try block, even part-way through the loop,
                            // is logged and swallowed, while the UI state set above keeps the new
                            // icon.
                            Log.w("AppIconRepository", "icon switch failed: " + e.getMessage(), e);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            // Opcode 6 (a backup's restore: BackupRestoreTask, and BackupViewModel members this view model lacks)
            // needs a class that no file holds, and no file constructs it: it stands in ActionDispatcherOther.java.
            case 6:
                throw new IllegalStateException("ActionDispatcher opcode " + opcode + " stands in ActionDispatcherOther");
            case 7:
               throw new IllegalStateException("ActionDispatcher kind " + opcode + " stands in ActionDispatcherOther");

            // Opcodes 8, 15 and 18 (Compose code that R8 merged in: a bring-into-view request's bounds, the
            // composer's host and scope swap and the scroll container's resume of visible requests) stand in
            // ActionDispatcherLibraryCopies.java with the constructor that fixes opcode 15; no file in the build
            // constructs them.
            case 8:
            case 15:
            case 18:
                throw new IllegalStateException("ActionDispatcher opcode " + opcode + " stands in ActionDispatcherLibraryCopies");
            case 9: {
                MutableState showDialog = (MutableState) tertiary;
                final Thunk dismiss = (Thunk) primary;
                final Thunk confirm = (Thunk) secondary;
                // The dialog is hidden before either callback runs, then dismiss runs before
                // confirm.
                showDialog.setValue(Boolean.FALSE);
                dismiss.invoke();
                confirm.invoke();
                return Unit.INSTANCE;
            }

            case 10: {
                SessionLoader loader = new SessionLoader((ChatViewModel) secondary, (MutableState) tertiary, null);
                // Starts the load on primary's scope and returns without waiting for it to finish.
                CoroutineLauncher.launch((CoroutineScope) primary, null, null, loader, 3);
                return Unit.INSTANCE;
            }

            // Closes the dialog state first, then cancels the view model's stream, then runs the
            // follow-up callback.
            case 12: {
                ((MutableState) tertiary).setValue(Boolean.FALSE);
                ((ChatViewModel) primary).cancelStream();
                ((Thunk) secondary).invoke();
                return Unit.INSTANCE;
            }

            case 14: {
                Uri uri = (Uri) primary;
                // A null Uri skips the callback, so tertiary only ever receives a non-null Uri
                // paired with secondary.
                if (uri != null) {
                    ((Function2) tertiary).invoke(uri, secondary);
                }
                return Unit.INSTANCE;
            }

            // Secondary is reset to null before tertiary receives the server's id.
            case 16: {
                ((MutableState) secondary).setValue(null);
                ((MutableState) tertiary).setValue(((McpServer) primary).id);
                return Unit.INSTANCE;
            }

            case 17: {
                ReflectionDao dao = (ReflectionDao) primary;
                String mcpId = (String) secondary;
                // Passes the id as a bound argument instead of writing it into the SQL text.
                dao.database().execSQL("DELETE FROM mcp_session_overrides WHERE mcp_id=?", new String[] { mcpId });
                MutableStateFlow servers = dao.servers;
                // The server list is rebuilt as a new list without entries whose id matches mcpId,
                // then assigned, so the flow emits a fresh value. For example, ids [a, b, a] with
                // mcpId a leave [b].
                ArrayList remaining = new ArrayList<>();
                for (Object server : (Iterable) servers.getValue()) {
                    if (!AppUtilsKt.objectsEqual(((McpServer) server).id, mcpId)) {
                        remaining.add(server);
                    }
                }
                servers.setValue(remaining);
                // The cache refresh runs only after the flow holds the filtered list.
                ReflectionDao.refreshCache(dao);
                Log.i("MCPRepository", "Deleted MCP server: ".concat(mcpId));
                ((MutableState) tertiary).setValue(null);
                return Unit.INSTANCE;
            }

            case 22: {
                ((UnaryFunction) primary).invoke(secondary);
                // The callback receives secondary before the boolean state is cleared.
                StateUtils.setBoolean((MutableState) tertiary, false);
                return Unit.INSTANCE;
            }

            case 23:
               throw new IllegalStateException("ActionDispatcher opcode " + this.opcode + " stands in ActionDispatcherOther");
            case 25: {
                ((Function2) primary).invoke(secondary, tertiary);
                return Unit.INSTANCE;
            }

            case 28: {
                // Only the content's length goes to the log, not the text itself, and then the
                // expand callback runs.
                int length = ((String) primary).length();
                Logger3.INSTANCE.debug("LargeContentGuard", "expand requested key=" + (String) secondary + " chars=" + length);
                ((Thunk) tertiary).invoke();
                return Unit.INSTANCE;
            }

            // The default branch (a long message's export to a shared file; built by no file) waits in
            // ActionDispatcherOther.java.
            default:
                throw new IllegalStateException("ActionDispatcher opcode " + opcode);
        }
    }

    /**
     * Builds the opcode 14 callback. Here the parameter order is primary, tertiary, secondary, and
     * invoke() hands the Uri and secondary to tertiary when the Uri is non-null.
     */
    public ActionDispatcher(Uri primary, Function2 tertiary, String secondary) {
        this.opcode = 14;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * The caller must pair the opcode with references of the types its branch casts to.
     */
    public ActionDispatcher(Object primary, Object secondary, Object tertiary, int opcode) {
        this.opcode = opcode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Builds the opcode 28 callback. The first parameter is secondary (the key that gets logged),
     * and the second is primary (the string whose length is logged).
     */
    public ActionDispatcher(String secondary, String primary, Thunk tertiary) {
        this.opcode = 28;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }
}
