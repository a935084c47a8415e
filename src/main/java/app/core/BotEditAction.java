/*
 * Zero-argument action that hands one result to callback, chosen by mode. Mode 0 clears a Boolean
 * state and passes a route for editing the bot. Any other mode passes the dialog's member ids with
 * the bot's id removed.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import com.priviren.app.data.db.TeamBotEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import kotlin.Unit;

public final class BotEditAction implements Thunk {

    public final int mode;
    public final UnaryFunction callback;
    public final TeamBotEntity bot;
    /**
     * Holds a Boolean in mode 0 and a TeamDialogState in every other mode; invoke casts it to
     * match, so the wrong type throws ClassCastException.
     */
    public final MutableState selectedIds;

    public BotEditAction(UnaryFunction function1, TeamBotEntity teamBotEntity, MutableState state, int i) {
        this.mode = i;
        this.callback = function1;
        this.bot = teamBotEntity;
        this.selectedIds = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UnaryFunction function1 = this.callback;
        TeamBotEntity teamBotEntity = this.bot;
        MutableState state = this.selectedIds;
        switch (this.mode) {
            case 0:
                state.setValue(Boolean.FALSE);
                // bot must be non-null in mode 0 because its id is read without a check; a null id
                // gives the bare route with no query part.
                String id = teamBotEntity.getId();
                if (id == null) {
                    id = "bot_edit";
                } else {
                    id = "bot_edit?botId=" + id;
                }
                function1.invoke(id);
                return unit;
            default:
                Collection ids = (Collection) ((TeamDialogState) state.getValue()).memberIds;
                String id2 = teamBotEntity != null ? teamBotEntity.getId() : null;
                AppUtilsKt2.checkParameterNotNull(ids, "ids");
                Iterable iterable = ids;
                // LinkedHashSet keeps first-seen order and drops duplicates: ids [a, b, a, c] with
                // bot id b give {a, c}.
                Collection collection = new LinkedHashSet();
                for (Object obj : iterable) {
                    if (!AppUtilsKt2.objectsEqual((String) obj, id2)) {
                        collection.add(obj);
                    }
                }
                function1.invoke(collection);
                return unit;
        }
    }
}
