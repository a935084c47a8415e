/*
 * Composes one row of a lazy task list. For the given item index it looks up the task and resolves
 * the recipient Bot's display name, the positive unread count and the latest artifact version. It
 * then hands these, with four callbacks, to AppUtils.TeamTaskRow. Each callback is cached in a
 * remember slot keyed on the values it captures, so it is rebuilt only when those inputs change.
 * The child therefore receives stable instances. Reading the two MutableState maps during
 * composition makes the row recompose when those maps are replaced.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.TeamArtifactVersionEntity;
import com.priviren.app.data.db.TeamTaskEntity;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class TeamTaskRow implements Function4 {
    /**
     * Indexed directly by the lazy-list index, so the index must be within range or get throws.
     */
    public final List tasks;
    public final Map botNames;
    public final UnaryFunction onOpenChat;
    public final MutableState artifactVersions;
    public final UnaryFunction onViewArtifact;
    public final TeamService actions;
    public final CoroutineScope callbacks;
    public final String headerText;
    public final MutableState unreadCounts;

    public TeamTaskRow(List tasks, Map botNames, UnaryFunction onOpenChat, MutableState artifactVersions, UnaryFunction onViewArtifact, TeamService actions, CoroutineScope callbacks, String headerText, MutableState unreadCounts) {
        this.tasks = tasks;
        this.botNames = botNames;
        this.onOpenChat = onOpenChat;
        this.artifactVersions = artifactVersions;
        this.onViewArtifact = onViewArtifact;
        this.actions = actions;
        this.callbacks = callbacks;
        this.headerText = headerText;
        this.unreadCounts = unreadCounts;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        int i;
        // Bits masked by 6 hold the scope's change state. When both bits are zero the state is
        // unknown, so the composer is asked and 4 (changed) or 2 (unchanged) is recorded. For
        // example, changedFlags 0 with an unchanged scope gives i = 2.
        if ((changedFlags & 6) == 0) {
            i = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            i = changedFlags;
        }
        // The same scheme for the index under mask 48: 32 if it changed, 16 if not. Continuing the
        // example with an unchanged index gives i = 2 | 16 = 18.
        if ((changedFlags & 48) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when i masked by 147 equals exactly 146: bits 2, 16 and 128 set
        // and the force bit 1 clear. changedFlags 146 therefore skips. The bits added above reach
        // at most 36, so bit 128 can only come from the caller.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            TeamTaskEntity task = (TeamTaskEntity) this.tasks.get(index);
            // Must be balanced by the endReplaceableGroup after the AppUtils call. The nested
            // groups below each wrap one remember slot.
            composer.startReplaceableGroup(2039580520);
            String botId = task.getToBotId();
            String member = (String) this.botNames.get(botId);
            if (member == null) {
                // Used when botNames has no entry for the task's recipient: a placeholder label
                // meaning the member was deleted.
                member = "（已删除的成员）";
            }
            Long count = (Long) ((Map) this.unreadCounts.getValue()).get(task.getId());
            Long positiveCount = null;
            // Null or non-positive counts become null, so the row gets null rather than 0 when
            // nothing is unread. A count of 0 gives null; a count of 3 passes through as 3.
            if (count != null && count.longValue() > 0) {
                positiveCount = count;
            }
            Long unread = positiveCount;
            MutableState artifactVersions = this.artifactVersions;
            // Looked up by task id; null when the task has no artifact version in the map.
            TeamArtifactVersionEntity artifactVersion = (TeamArtifactVersionEntity) ((Map) artifactVersions.getValue()).get(task.getId());
            composer.startReplaceableGroup(-904028666);
            UnaryFunction onOpenChat = this.onOpenChat;
            boolean openChanged = composer.changed(onOpenChat) | composer.changed(artifactVersions) | composer.changed(task);
            Object openClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Composer.Companion.getEmpty() marks a slot that has never been written. The callback
            // is built on first composition or when any key changed; otherwise the cached instance
            // is reused.
            if (openChanged || openClick == empty) {
                openClick = new ItemClickLambda(onOpenChat, task, artifactVersions, 7);
                composer.updateRememberedValue(openClick);
            }
            Thunk onClick = (Thunk) openClick;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-904025571);
            boolean taskChanged = composer.changed(task);
            UnaryFunction onViewArtifact = this.onViewArtifact;
            boolean viewChanged = taskChanged | composer.changed(onViewArtifact);
            Object viewClick = composer.rememberedValue();
            if (viewChanged || viewClick == empty) {
                viewClick = new TeamTaskAction(task, onViewArtifact);
                composer.updateRememberedValue(viewClick);
            }
            Thunk onView = (Thunk) viewClick;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-904022797);
            // actions and the coroutine scope are compared as instances, while header and task use
            // changed.
            boolean actionsChanged = composer.changedInstance(this.actions);
            CoroutineScope coroutineScope = this.callbacks;
            boolean scopeChanged = actionsChanged | composer.changedInstance(coroutineScope);
            String header = this.headerText;
            boolean actionChanged = scopeChanged | composer.changed(header) | composer.changed(task);
            Object actionClick = composer.rememberedValue();
            // The remember groups must keep their order and keys, because rememberedValue reads
            // slots in sequence within each group.
            if (actionChanged || actionClick == empty) {
                actionClick = new TeamTaskLambda(this.actions, coroutineScope, header, task);
                composer.updateRememberedValue(actionClick);
            }
            Thunk onAction = (Thunk) actionClick;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-904012055);
            // The run callback captures the same four inputs as the action callback, so its cache
            // key checks the same values.
            boolean callbackChanged = composer.changedInstance(this.actions) | composer.changedInstance(coroutineScope) | composer.changed(header) | composer.changed(task);
            Object callback = composer.rememberedValue();
            if (callbackChanged || callback == empty) {
                callback = new WorkflowRunCallbacks(this.actions, coroutineScope, header, task, 0);
                composer.updateRememberedValue(callback);
            }
            UnaryFunction onRun = (UnaryFunction) callback;
            composer.endReplaceableGroup();
            AppUtils.TeamTaskRow(task, member, unread, artifactVersion, onClick, onView, onAction, onRun, null, 0, false, false, composer, 0, 0, 3840);
            composer.endReplaceableGroup();
        } else {
            // When skipped, the row keeps the output of its previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
