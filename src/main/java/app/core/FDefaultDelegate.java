package app.core;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of thirty routes of the nav graph (ComposeLambda9 kind 1), picked by kind; each kind
 * holds only the navigation controller. Kinds and routes: 0 terminal, 1 soul, 2 permissions,
 * 3 shizuku, 4 system_permissions, 5 appearance, 6 background, 7 about, 8 logs, 9 log_detail,
 * 10 scheduled_tasks, 11 scheduled_tasks/runs, 12 scheduled_tasks/edit, 13 workflows,
 * 14 workflow_run, 15 gui_panel, 16 team_usage, 17 team_conflicts, 18 team_artifacts, 19 products,
 * 20 settings, 21 license, 22 account, 23 backup, 24 backup_history_detail,
 * 25 backup_destination_browse, 26 restore_servers, 27 restore_browse, 28 backup_destinations,
 * 29 shared_folders. A kind whose screen composable is not in the sources, or not yet in the build
 * (those wait in FDefaultDelegateOther), draws nothing.
 */
public final class FDefaultDelegate implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public FDefaultDelegate(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry entry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        NavHostController nav = this.navController;
        switch (this.kind) {
            case 0: {
                // The terminal, written in TerminalScreen.kt around the first commit's session, emulator and view.
                Bundle arguments = entry.getArguments();
                String initCommand = arguments != null ? arguments.getString("initCommand") : null;
                String sessionId = arguments != null ? arguments.getString("sessionId") : null;
                TerminalScreenKt.TerminalScreen(nav, initCommand, sessionId, composer, 0);
                break;
            }
            case 1: {
                Thunk onBack = (Thunk) rememberAction(composer, nav, new PermissionNavAction(nav, 17));
                // The soul screen, AppUtilsSoulSettings.SoulSettingsScreen (Java callers name it AppUtils.SoulSettingsScreen).
                AppUtilsSoulSettings.SoulSettingsScreen(onBack, composer, 0);
                break;
            }
            case 5: {
                // The screen replaces onThemeChanged with a callback of its own.
                Thunk onBack = (Thunk) rememberAction(composer, nav, new PermissionNavAction(nav, 23));
                AppearanceKt.AppearanceScreen(onBack, null, composer, 0);
                break;
            }
            case 6:
                // The background page, written in BackgroundScreen.kt around the first commit's request action.
                BackgroundScreenKt.BackgroundScreen(nav, composer, 0);
                break;
            case 2: {
                // The screen's second callback opens the Shizuku settings.
                Thunk onBack = (Thunk) rememberAction(composer, nav, new PermissionNavAction(nav, 19));
                Thunk onNavigate = (Thunk) rememberAction(composer, nav, new PermissionNavAction(nav, 20));
                AetherUiKt.permissionsSheet(onBack, onNavigate, composer, 0);
                break;
            }
            case 3:
                // Shizuku's state and actions, written in ShizukuScreen.kt around ShizukuSettingsContent.
                ShizukuScreenKt.ShizukuScreen(nav, composer, 0);
                break;
            case 7:
                // The about screen around the first commit's header (SettingsComposables2 slot 0), written in
                // AboutScreen.kt.
                AboutScreenKt.AboutScreen(nav, composer, 0);
                break;
            case 8:
                // The logs list, written in LogsScreen.kt around the first commit's LogFileFilter.
                LogsScreenKt.LogsScreen(nav, composer, 0);
                break;
            case 9: {
                Bundle arguments = entry.getArguments();
                String fileName = arguments != null ? arguments.getString("fileName") : null;
                if (fileName != null) {
                    LogsScreenKt.LogDetailScreen(nav, fileName, composer, 0);
                }
                break;
            }
            case 10:
                // The scheduled tasks, written in ScheduledTasksScreen.kt (no screen in the sources).
                ScheduledTasksScreenKt.ScheduledTasksScreen(nav, composer, 0);
                break;
            case 11: {
                Bundle arguments = entry.getArguments();
                String taskId = arguments != null ? arguments.getString("taskId") : null;
                if (taskId != null) {
                    ScheduledTasksScreenKt.ScheduledTaskRunsScreen(nav, taskId, composer, 0);
                }
                break;
            }
            case 12: {
                // taskId is an optional query argument: without it the editor makes a new task (ScheduledTasksScreen.kt).
                Bundle arguments = entry.getArguments();
                String taskId = arguments != null ? arguments.getString("taskId") : null;
                Thunk onBack = (Thunk) rememberAction(composer, nav, new PermissionNavAction(nav, 27));
                UnaryFunction onOpenSession = (UnaryFunction) rememberAction(composer, nav, new NavigationAction(nav, 19));
                ScheduledTasksScreenKt.ScheduleEditorScreen(taskId, onBack, onOpenSession, composer, 0);
                break;
            }
            case 13: {
                Thunk onBack = (Thunk) rememberAction(composer, nav, new PermissionNavAction(nav, 28));
                // Opens workflow_run/{runId}/{workflowId}.
                Function2 onOpenRun = (Function2) rememberAction(composer, nav, new StorageKeyBuilder(nav, 1));
                WorkflowHelpers.WorkflowScreen(onBack, onOpenRun, composer, 0);
                break;
            }
            case 20:
                // The settings root, written in SettingsScreen.kt around the first commit's row actions.
                SettingsScreenKt.SettingsScreen(nav, composer, 0);
                break;
            case 21: {
                Thunk onBack = (Thunk) rememberAction(composer, nav, new ResetAction(nav, 14));
                LicenseScreenKt.licenseScreen(onBack, composer, 0);
                break;
            }
            case 23:
                // The backup screen and a run of its history, written in BackupScreen.kt.
                BackupScreenKt.BackupScreen(nav, composer, 0);
                break;
            case 24: {
                Bundle arguments = entry.getArguments();
                BackupScreenKt.BackupHistoryDetailScreen(nav, arguments != null ? arguments.getString("recordId") : null, composer, 0);
                break;
            }
            case 25:
            case 27: {
                // A remote's folder (25: where backups go, 27: the backups to restore), written in BackupDestinationsScreen.kt.
                Bundle arguments = entry.getArguments();
                String remoteName = arguments != null ? arguments.getString("remoteName") : null;
                if (remoteName != null) {
                    BackupDestinationsScreenKt.RemoteBrowseScreen(nav, remoteName, this.kind == 27, composer, 0);
                }
                break;
            }
            case 22:
                // The account, written in AccountScreen.kt around the first commit's profile (SettingsComposable variant 0).
                AccountScreenKt.AccountScreen(nav, composer, 0);
                break;
            case 26:
                // The servers to restore from, written in BackupDestinationsScreen.kt.
                BackupDestinationsScreenKt.RestoreServersScreen(nav, composer, 0);
                break;
            case 28:
                // The backup destinations and their add dialog, written in BackupDestinationsScreen.kt.
                BackupDestinationsScreenKt.BackupDestinationsScreen(nav, composer, 0);
                break;
            case 29:
                // The shared folders, written in SharedFoldersScreen.kt.
                SharedFoldersScreenKt.SharedFoldersScreen(nav, composer, 0);
                break;
            case 16:
            case 17: {
                // A room's usage and conflicts pages, written in TeamPages.kt.
                Bundle arguments = entry.getArguments();
                String roomId = arguments != null ? arguments.getString("roomId") : null;
                if (roomId == null) {
                    break;
                }
                if (this.kind == 16) {
                    TeamPagesKt.TeamUsageScreen(nav, roomId, composer, 0);
                } else {
                    TeamPagesKt.TeamConflictsScreen(nav, roomId, composer, 0);
                }
                break;
            }
            case 4: {
                Thunk onBack = (Thunk) rememberAction(composer, nav, new PermissionNavAction(nav, 22));
                AppHelpers4.AccessibilityPermissionScreen(onBack, composer, 0);
                break;
            }
            case 19:
                // The products page (the pack store's catalog and installs), written in ProductsScreen.kt.
                ProductsScreenKt.ProductsScreen(nav, composer, 0);
                break;
            case 18: {
                // The room's Artifacts page (its versions, one opened, one restored), written in TeamArtifactsScreen.kt.
                Bundle arguments = entry.getArguments();
                String roomId = arguments != null ? arguments.getString("roomId") : null;
                if (roomId != null) {
                    TeamArtifactsScreenKt.TeamArtifactsScreen(nav, roomId, arguments.getString("versionId"), composer, 0);
                }
                break;
            }
            case 15:
                // The GUI panel (the GUI automation's step log in SettingsContent kind 6), written in GuiPanelScreen.kt.
                GuiPanelScreenKt.GuiPanelScreen(nav, composer, 0);
                break;
            default:
                // 14 workflow_run: the sources hold no screen composable for this route (only
                // inner content lambdas), so nothing is drawn.
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * remember(key) { action }: the action built at the first composition is kept and returned
     * until key changes, so the screen gets the same callback on every recomposition.
     */
    static Object rememberAction(Composer composer, Object key, Object action) {
        boolean changed = composer.changed(key);
        Object value = composer.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            value = action;
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
