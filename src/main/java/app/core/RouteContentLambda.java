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
 * 3 team_brief/{roomId} (the two-argument constructor), 4 team_edit?roomId={roomId}. A kind whose
 * screen composable is not in the sources, or not yet in the build, draws nothing.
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
            default:
                // 0 developer: the sources hold no screen composable for this route (only its
                // settings row's title; the "Built-in" note is in the connectors body,
                // ConnectorsScreenLambda case 0, which waits in ConnectorsScreenLambdaOther), so
                // nothing is drawn. 4 team_edit: its screen is ComposableHost2Other.TeamBotPicker
                // (the project editor; ScreenContentLambda3/4 hold the bot editor's titles, not
                // this route's), kept out: its top bar, bottom bar, content and loaders
                // (ProjectEditorTopBar, ProjectEditorBottomBar, ProjectEditorContent, loadProject,
                // applyPickedMembers, handleBotsChanged) and SettingsRepository are in no file.
                // 1 project, 2 team_tasks and 3 team_brief: their screens (or the team task
                // coordinator) are not yet in the build; these kinds wait in
                // RouteContentLambdaOther and draw nothing until then.
                return Unit.INSTANCE;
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
