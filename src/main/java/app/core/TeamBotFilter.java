/*
 * Coroutine body that rebuilds a team dialog's member set from a bot list. When the list is
 * non-null, the bots pass through an ActionLambda4 filter keyed by the team bot's id and then
 * through a ConditionalSequence with ItemPredicate. At most eight are taken and written as the new
 * member set into the dialog state. It then clears the selection state and calls onDone. A null
 * list leaves both states untouched and skips onDone.
 */
package app.core;
import kotlin.sequences.TakeSequence;
import androidx.compose.runtime.MutableState;

import com.priviren.app.data.db.TeamBotEntity;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TeamBotFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List bots;
    public final Function0 onDone;
    public final MutableState selection;
    public final MutableState state;
    public final TeamBotEntity teamBot;

    public TeamBotFilter(List list, TeamBotEntity teamBotEntity, Function0 function0, MutableState mutableState2, MutableState mutableState22, Continuation continuation2) {
        super(2, continuation2);
        this.bots = list;
        this.teamBot = teamBotEntity;
        this.onDone = function0;
        this.state = mutableState2;
        this.selection = mutableState22;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new TeamBotFilter(this.bots, this.teamBot, this.onDone, this.state, this.selection, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TeamBotFilter teamBotFilter = (TeamBotFilter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit whatever invokeSuspend produces.
        teamBotFilter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        List list = this.bots;
        if (list != null) {
            MutableState mutableState2 = this.state;
            TeamDialogState teamDialogState = (TeamDialogState) mutableState2.getValue();
            Set set = ((TeamDialogState) mutableState2.getValue()).memberIds;
            TeamBotEntity teamBotEntity = this.teamBot;
            // A null team bot gives a null id, which is still passed to the filter.
            String id = teamBotEntity != null ? teamBotEntity.getId() : null;
            AppUtilsKt2.checkParameterNotNull(set, "current");
            FilterSequence filtered = LineSequences.filter(CollectionUtils.asIterable(list), new ActionLambda4(id, 23));
            ItemPredicate predicate = new ItemPredicate(22);
            // Caps the result at eight items; fewer remain if fewer pass the filters.
            TakeSequence taken = LineSequences.take(new ConditionalSequence(filtered, 0, predicate), 8);
            // LinkedHashSet keeps the sequence order and drops repeated items.
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (Iterator iterator = taken.iterator(); iterator.hasNext();) {
                linkedHashSet.add(iterator.next());
            }
            mutableState2.setValue(TeamDialogState.copy$default(teamDialogState, null, null, linkedHashSet, 3));
            // Selection is cleared before onDone runs, so the callback sees both updated states.
            this.selection.setValue(null);
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
