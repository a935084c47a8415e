package app.core;

import androidx.compose.runtime.MutableState;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;

/**
 * A provider card's state switches (ConnectorsScreenLambda case 2), picked by kind. Kind 0 adds the card's id to the
 * id set held by the state, or takes it out if it is there (the list shows a card as on while its id is absent);
 * kind 1 marks the card: the state takes its id (the list compares the state with each card's id).
 */
public final class CardStateToggle implements Thunk {
    public final Card card;
    public final MutableState state;
    public final int kind;

    public CardStateToggle(Card card, MutableState state, int kind) {
        this.card = card;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String id = this.card.instanceId;
        switch (this.kind) {
            case 0: {
                Set ids = (Set) this.state.getValue();
                this.state.setValue(ids.contains(id) ? SetsKt.minus(ids, id) : SetsKt.plus(ids, id));
                return Unit.INSTANCE;
            }
            default:
                this.state.setValue(id);
                return Unit.INSTANCE;
        }
    }
}
