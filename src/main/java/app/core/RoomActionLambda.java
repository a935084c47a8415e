package app.core;

import kotlin.Unit;

/**
 * A team-list room card's action (TeamScreenContent2 kind 1): kind 0 opens the room and 1 edits it, handing the room's
 * id to the screen's callback (NavigationAction 16 and 17 take the id); 2 removes it, handing the summary itself (the
 * team delete, ActionLambda kind 8, takes the TeamRoomSummary).
 */
public final class RoomActionLambda implements Thunk {
    public final UnaryFunction action;
    public final TeamRoomSummary room;
    public final int kind;

    public RoomActionLambda(UnaryFunction action, TeamRoomSummary room, int kind) {
        this.action = action;
        this.room = room;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.action.invoke(this.kind == 2 ? this.room : this.room.room.getId());
        return Unit.INSTANCE;
    }
}
