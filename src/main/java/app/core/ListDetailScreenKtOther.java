// Kept out of the build: the floating team pane of the sessions route (ListDetailScreenKt.listDetailScreen's branch
// that builds it, moved here unchanged). It is TeamTaskListLambda kind 1, which shows ComposerKt.TeamPanel with the
// TeamActionLambda and TeamCallbackLambda callbacks, all in no file. Until they compile, listDetailScreen passes no
// floating pane (so the session list offers no opener for it). The branch moves back when TeamTaskListLambda is in.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.NavHostController;

public final class ListDetailScreenKtOther {
    private ListDetailScreenKtOther() {
    }

    /** listDetailScreen's floating pane, between its replaceable group -769853605's start and end. */
    static ComposableLambda floatingPane(String str, NavHostController navController, SettingsStore settingsStore,
            BotRepository teamBotRepository, TeamRepository teamRepository, Composer composer) {
            ComposableLambda floatingPane;
            // The floating pane exists only when a team bot repository is present and no item is
            // selected.
            if (teamBotRepository != null && str == null) {
                floatingPane = ComposableLambdas.rememberComposableLambda(1849522676,
                        new TeamTaskListLambda(teamBotRepository, settingsStore, navController, teamRepository, 1),
                        composer);
            } else {
                floatingPane = null;
            }
            return floatingPane;
    }
}
