package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.priviren.app.AetherApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the developer and team-room routes of the nav graph (ComposeLambda9 kind 1), picked
 * by kind; each kind holds the context (for the app's service container) and the navigation
 * controller. Kinds and routes: 0 developer, 1 project/{roomId}, 2 team_tasks/{roomId},
 * 3 team_brief/{roomId} (the two-argument constructor), 4 team_edit?roomId={roomId} (the project
 * editor, ComposableHost2.TeamBotPicker, whose missing parts ProjectEditor.kt holds). Kind 0 is the
 * developer page (DeveloperScreen.kt, around ConnectorsScreenLambda case 0).
 */
public final class RouteContentLambda implements Function4 {
    public final int kind;
    public final Context context;
    public final NavHostController navController;

    public RouteContentLambda(Context context, NavHostController navController, int kind) {
        this.kind = kind;
        this.context = context;
        this.navController = navController;
    }

    /** Kind 3, team_brief/{roomId}. */
    public RouteContentLambda(NavHostController navController, Context context) {
        this.kind = 3;
        this.context = context;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry entry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "backStackEntry");
        NavHostController nav = this.navController;
        switch (this.kind) {
            case 1: {
                String roomId = roomId(entry);
                if (roomId == null) {
                    return Unit.INSTANCE;
                }
                AppServices container = ((AetherApp) this.context.getApplicationContext()).getContainer();
                Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new PermissionNavAction(nav, 2));
                UnaryFunction onOpenMemberSession = (UnaryFunction) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "chat/"));
                UnaryFunction onEditTeam = (UnaryFunction) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "team_edit?roomId="));
                // The bottom bar's five room pages, in the order of their routes in the graph.
                UnaryFunction onOpenTasks = (UnaryFunction) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "team_tasks/"));
                UnaryFunction onOpenUsage = (UnaryFunction) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "team_usage/"));
                UnaryFunction onOpenConflicts = (UnaryFunction) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "team_conflicts/"));
                UnaryFunction onOpenArtifacts = (UnaryFunction) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "team_artifacts/"));
                UnaryFunction onOpenBrief = (UnaryFunction) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "team_brief/"));
                TeamScreensKt.RoomScreen(roomId, container.getTeamProjectRepository(), container.getTeamRepository(), onBack, onOpenMemberSession, onEditTeam, container.getTeamTaskCoordinator(), onOpenTasks, onOpenUsage, onOpenConflicts, onOpenArtifacts, onOpenBrief, composer, 0, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                String roomId = roomId(entry);
                if (roomId == null) {
                    return Unit.INSTANCE;
                }
                AppServices container = ((AetherApp) this.context.getApplicationContext()).getContainer();
                Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new PermissionNavAction(nav, 4));
                // The brief's store is the container's teamMemoryRepository (MemoryWriter), as loadTeamBrief and saveTeamBrief take.
                SettingsWidgetsTeamBrief.INSTANCE.TeamBriefScreen(roomId, onBack, container.getTeamMemoryRepository(), composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                String roomId = roomId(entry);
                if (roomId == null) {
                    return Unit.INSTANCE;
                }
                AppServices container = ((AetherApp) this.context.getApplicationContext()).getContainer();
                Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new PermissionNavAction(nav, 3));
                Function1 onOpenSession = (Function1) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "chat/"));
                Function1 onOpenArtifacts = (Function1) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "team_artifacts/"));
                AppUtilsTeamTasks.Companion.TeamTasksScreen(roomId, container.getTeamTaskRepository(), container.getTeamRepository(), onBack, onOpenSession, onOpenArtifacts, composer, 0);
                return Unit.INSTANCE;
            }
            case 4:
                // team_edit: the project editor ComposableHost2.TeamBotPicker, wired to the graph by TeamEditRoute.
                ProjectEditorKt.TeamEditRoute(nav, entry, composer, 0);
                return Unit.INSTANCE;
            default: {
                // 0 developer: back pops the page; the sign-in a gateway entry asks for opens the account page.
                Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new PermissionNavAction(nav, 6));
                Thunk onSignIn = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new PermissionNavAction(nav, 7));
                DeveloperScreenKt.DeveloperScreen(onBack, onSignIn, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }

    /** The roomId argument of the entry, or null when the entry has no arguments or no roomId. */
    static String roomId(NavBackStackEntry entry) {
        Bundle arguments = entry.getArguments();
        return arguments != null ? arguments.getString("roomId") : null;
    }

    /** Opens prefix + the id the screen passes (a session, or the room for one of its pages). */
    static final class RoomRoute implements UnaryFunction {
        private final NavHostController navController;
        private final String prefix;

        RoomRoute(NavHostController navController, String prefix) {
            this.navController = navController;
            this.prefix = prefix;
        }

        @Override
        public Object invoke(Object id) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.navController.navigate(this.prefix + id);
            return Unit.INSTANCE;
        }
    }
}
