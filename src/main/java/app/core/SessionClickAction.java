/*
 * Zero-argument callback that passes the captured session's id to onSessionClick. Both variant
 * paths are identical: case 0 and the default branch each invoke the function with the id and
 * return Unit.
 */
package app.core;

import com.priviren.app.data.db.ChatSessionEntity;
import kotlin.Unit;

public final class SessionClickAction implements Thunk {
    public final UnaryFunction $onSessionClick;
    public final int variant;
    public final ChatSessionEntity $session;

    public SessionClickAction(UnaryFunction rd, ChatSessionEntity chatSessionEntity, int i) {
        this.variant = i;
        this.$onSessionClick = rd;
        this.$session = chatSessionEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String id = this.$session.getId();
                this.$onSessionClick.invoke(id);
                return Unit.INSTANCE;
            default:
                String id2 = this.$session.getId();
                this.$onSessionClick.invoke(id2);
                return Unit.INSTANCE;
        }
    }
}
