package app.core;

import android.os.Bundle;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of four team routes of the nav graph (ComposeLambda9 kind 1), picked by kind; each kind
 * holds the navigation controller, the context and the settings store. Kinds and routes: 0 team,
 * 1 member_manage, 2 team_members_picker, 3 bot_edit?botId={botId}. The graph builds kinds 0 and 2
 * with the controller first and kinds 1 and 3 with the context first. Kind 0 draws TeamScreen (written
 * around the team list's first-commit body, TeamScreenContent2 kind 1), kind 2 MemberPickerScreen
 * (written: the sources hold only its slot contents in ComposeSlotLambda, still out). The sources hold
 * no screen composable for the others: kind 1 draws MemberManageScreen and kind 3 BotEditScreen (written, BotEdit.kt,
 * around the first commit's editor body BotEditorContent).
 */
public final class TeamRouteContent implements Function4 {
    public final int kind;
    public final NavHostController navController;
    public final Context context;
    public final SettingsStore settings;

    public TeamRouteContent(NavHostController navController, Context context, SettingsStore settings, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.context = context;
        this.settings = settings;
    }

    public TeamRouteContent(Context context, SettingsStore settings, NavHostController navController, int kind) {
        this(navController, context, settings, kind);
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry entry = (NavBackStackEntry) entryObject;
        ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        if (this.kind == 0) {
            TeamScreenKt.TeamScreen(this.navController, (Composer) composerObject, 0);
        } else if (this.kind == 2) {
            ProjectEditorKt.MemberPickerScreen(this.navController, (Composer) composerObject, 0);
        } else if (this.kind == 1) {
            BotEditKt.MemberManageScreen(this.navController, (Composer) composerObject, 0);
        } else if (this.kind == 3) {
            Bundle arguments = entry.getArguments();
            BotEditKt.BotEditScreen(this.navController, arguments != null ? arguments.getString("botId") : null, (Composer) composerObject, 0);
        }
        return Unit.INSTANCE;
    }
}
