// Kept out of the build: the kinds of FDefaultDelegate (app/core/FDefaultDelegate.java, the content of thirty routes of the
// nav graph, ComposeLambda9 kind 1) whose screen composable is in a file still out of the build, moved here unchanged:
// 12 scheduled_tasks/edit (AetherUiKt.scheduleEditorScreen,
// AetherUiKtOther); 2 permissions, 4 system_permissions, 13 workflows and 21 license are back in FDefaultDelegate. Each kind moves back to FDefaultDelegate once its screen compiles.
package app.core;

import static app.core.FDefaultDelegate.rememberAction;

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

public final class FDefaultDelegateOther implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public FDefaultDelegateOther(NavHostController navController, int kind) {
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
            case 12: {
                // taskId is an optional query argument: without it the editor makes a new task.
                Bundle arguments = entry.getArguments();
                String taskId = arguments != null ? arguments.getString("taskId") : null;
                Thunk onBack = (Thunk) rememberAction(composer, nav, new PermissionNavAction(nav, 27));
                Function1 onOpenSession = (Function1) rememberAction(composer, nav, new NavigationAction(nav, 19));
                AetherUiKt.scheduleEditorScreen(taskId, onBack, onOpenSession, composer, 0);
                break;
            }
            // case 21 (license) is back in FDefaultDelegate.
            default:
                throw new IllegalStateException("FDefaultDelegate kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
