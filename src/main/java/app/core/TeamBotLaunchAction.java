/*
 * Action that reads the currently selected team bot, clears the running flag, and launches a
 * coroutine in the given scope that works on that bot by id. Kind 0 launches a BotEditLauncher and
 * any other kind a BotLaunchTask. Both receive the settings content, the id and the stored thunk.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import com.priviren.app.data.db.TeamBotEntity;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class TeamBotLaunchAction implements Thunk {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState teamBotState$delegate;
    public final MutableState runningState$delegate;
    public final TeamDialogSettingsContent launchedJob$delegate;
    public final Thunk block$delegate;

    public TeamBotLaunchAction(int i, CoroutineScope launchScope, Thunk thunk, MutableState teamBotState, MutableState runningState, TeamDialogSettingsContent settingsContent) {
        this.kind = i;
        this.scope = launchScope;
        this.teamBotState$delegate = teamBotState;
        this.runningState$delegate = runningState;
        this.launchedJob$delegate = settingsContent;
        this.block$delegate = thunk;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List entries = TableContent.entries;
                TeamBotEntity teamBotEntity = (TeamBotEntity) this.teamBotState$delegate.getValue();
                String id = teamBotEntity != null ? teamBotEntity.getId() : null;
                // The running flag is set to false before the id check, so it is cleared even when
                // no bot is selected and nothing is launched.
                this.runningState$delegate.setValue(Boolean.FALSE);
                if (id != null) {
                    JSON.launch(this.scope, null, null, new BotEditLauncher(this.launchedJob$delegate, id, this.block$delegate, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                List entries = TableContent.entries;
                TeamBotEntity teamBotEntity = (TeamBotEntity) this.teamBotState$delegate.getValue();
                String id = teamBotEntity != null ? teamBotEntity.getId() : null;
                this.runningState$delegate.setValue(Boolean.FALSE);
                // Same flow as case 0, but launching BotLaunchTask.
                if (id != null) {
                    JSON.launch(this.scope, null, null, new BotLaunchTask(this.launchedJob$delegate, id, this.block$delegate, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
