// Kept out of the build: the team-room kinds of RouteContentLambda (app/core/RouteContentLambda.java, routes of the nav
// graph, ComposeLambda9 kind 1), moved here unchanged: 2 team_tasks/{roomId} (AppUtils.TeamTasksScreen, AppUtilsTeamTasks.kt: its top bar, content,
// run tracker, the task repository's observeTasks and some twenty card and recovery classes are in no file),
// still out of the build (kinds 1, project/{roomId}, and 3, team_brief, are back in RouteContentLambda). It moves back to
// RouteContentLambda once these compile.
package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.priviren.app.AetherApp;
import app.core.RouteContentLambda.RoomRoute;

import static app.core.RouteContentLambda.roomId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class RouteContentLambdaOther implements Function4 {
    public final int kind;
    public final Context context;
    public final NavHostController navController;

    public RouteContentLambdaOther(Context context, NavHostController navController, int kind) {
        this.kind = kind;
        this.context = context;
        this.navController = navController;
    }

    /** Kind 3, team_brief/{roomId}. */
    public RouteContentLambdaOther(NavHostController navController, Context context) {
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
            case 2: {
                String roomId = roomId(entry);
                if (roomId == null) {
                    return Unit.INSTANCE;
                }
                AppServices container = ((AetherApp) this.context.getApplicationContext()).getContainer();
                Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new PermissionNavAction(nav, 3));
                Function1 onOpenSession = (Function1) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "chat/"));
                Function1 onOpenArtifacts = (Function1) FDefaultDelegate.rememberAction(composer, nav, new RoomRoute(nav, "team_artifacts/"));
                AppUtils.TeamTasksScreen(roomId, container.getTeamTaskRepository(), container.getTeamRepository(), onBack, onOpenSession, onOpenArtifacts, composer, 0);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("RouteContentLambda kind " + this.kind);
        }
    }
}
