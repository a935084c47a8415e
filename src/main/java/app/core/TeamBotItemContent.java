/*
 * Composes one entry of a lazy list of team bots. For the member and bot pair at the given index,
 * it resolves the bot's session status, who added it, whether it is selected and which actions it
 * gets, then draws a BotCard. The list, status map, bot lookup and room state are shared by every
 * item. The click action and optional action are remembered per item and rebuilt only when their
 * inputs change.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamMemberEntity;
import com.priviren.app.data.db.TeamRoomEntity;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.Pair;

public final class TeamBotItemContent implements Function4 {
    /**
     * Bot id to bot, used to turn a bot:-prefixed addedBy value into a display name.
     */
    public final Map botsById;
    public final Map botStatuses;
    public final TeamRepository clickHandler;
    public final CoroutineScope interactions;
    /**
     * Pairs of member and bot, read by item index.
     */
    public final List members;
    public final UnaryFunction onAction;
    public final MutableState roomState;
    public final MutableState roomStateLoader;
    /**
     * When non-null, the card whose member bot id equals this value is selected; when null, the
     * default member's card is selected.
     */
    public final String selectedBotId;
    public final String selectedKey;

    public TeamBotItemContent(List members, Map botStatuses, CoroutineScope interactions, TeamRepository clickHandler, String selectedKey, UnaryFunction onAction, String selectedBotId, Map botsById, MutableState roomState, MutableState roomStateLoader) {
        this.members = members;
        this.botStatuses = botStatuses;
        this.interactions = interactions;
        this.clickHandler = clickHandler;
        this.selectedKey = selectedKey;
        this.onAction = onAction;
        this.selectedBotId = selectedBotId;
        this.botsById = botsById;
        this.roomState = roomState;
        this.roomStateLoader = roomStateLoader;
    }

    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Dirty-flag merge: the item scope and index are compared only when the caller has not
        // already marked them, and the results set the bits that decide skipping below.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The item is skipped only when both inputs are reported unchanged; the low bit is passed
        // along so the composer can still force execution.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Pair authCallbackResult = (Pair) this.members.get(index);
            TeamMemberEntity teamMemberEntityA = (TeamMemberEntity) authCallbackResult.getFirst();
            TeamBotEntity teamBotEntity = (TeamBotEntity) authCallbackResult.getSecond();
            composer.startReplaceGroup(1160436030);
            float cardSize = TeamScreensKt.cardSize;
            String id = teamBotEntity.getId();
            // A bot may have no status entry, in which case the card gets null.
            ProjectMemberSessionRow projectMemberSessionRow = (ProjectMemberSessionRow) this.botStatuses.get(id);
            String addedBy = teamMemberEntityA.getAddedBy();
            String addedByName = null;
            // Members added by another bot carry "bot:<id>" in addedBy.
            if (addedBy != null && (StringUtils2.startsWith(addedBy, "bot:", false) ? addedBy : null) != null) {
                // For bot:abc the prefix is removed and abc is looked up; an unknown id or a value
                // without the prefix leaves addedByName null.
                TeamBotEntity teamBotEntity2 = (TeamBotEntity) this.botsById.get(StringUtils.removePrefix(addedBy, "bot:"));
                addedByName = teamBotEntity2 != null ? teamBotEntity2.getName() : null;
            }
            composer.startReplaceGroup(868735725);
            // Default is stored as an int flag, so any nonzero value counts as default here.
            boolean z_isDefault = teamMemberEntityA.isDefault() != 0;
            thunk optionalAction = null;
            if (!z_isDefault) {
                String botId = teamMemberEntityA.getBotId();
                TeamRoomEntity value = (TeamRoomEntity) this.roomState.getValue();
                // The optional action is offered only when the member is not default, is not the
                // room's leader bot, and the bot itself is neither default nor leader. A missing
                // room counts as having no leader.
                if (!AppUtilsKt2.objectsEqual(botId, value != null ? value.getLeaderBotId() : null) && teamBotEntity.isDefault() == 0 && teamBotEntity.isLeader() == 0) {
                    composer.startReplaceGroup(868743843);
                    boolean botChanged = composer.changed(teamBotEntity);
                    Object remembered = composer.rememberedValue();
                    if (botChanged || remembered == ThemeDefaults2.defaultSpacing) {
                        remembered = new TaskRunnable(teamBotEntity, 19, this.roomStateLoader);
                        composer.updateRememberedValue(remembered);
                    }
                    optionalAction = (thunk) remembered;
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            // With no selected id, selection falls back to the member whose default flag is
            // exactly 1, unlike the nonzero test above.
            boolean isSelected = this.selectedBotId != null ? AppUtilsKt2.objectsEqual(teamMemberEntityA.getBotId(), this.selectedBotId) : teamMemberEntityA.isDefault() == 1;
            composer.startReplaceGroup(868750176);
            boolean instancesChanged = composer.changedInstance(this.interactions) | composer.changedInstance(this.clickHandler);
            TeamRepository teamRepository = this.clickHandler;
            String key = this.selectedKey;
            // The click action is rebuilt when the scope, repository, key, callback or bot
            // changes, so it is never bound to an outdated bot.
            boolean invalid = instancesChanged | composer.changed(key) | composer.changed(this.onAction) | composer.changed(teamBotEntity);
            Object clickAction = composer.rememberedValue();
            if (invalid || clickAction == ThemeDefaults2.defaultSpacing) {
                ChatTask chatTask = new ChatTask(teamBotEntity, this.interactions, teamRepository, key, this.onAction);
                composer.updateRememberedValue(chatTask);
                clickAction = chatTask;
            }
            composer.endReplaceGroup();
            TeamScreensKt.BotCard(teamBotEntity, isSelected, projectMemberSessionRow, addedByName, optionalAction, (thunk) clickAction, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
