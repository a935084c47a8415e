package app.core;

import kotlin.Unit;

/**
 * A provider card's two calls of the list's per-card function (ConnectorsScreenLambda case 2 builds kinds 0 and 1
 * with the same function and card): the function gets the card's provider id. The sources do not show how the two
 * kinds differ, so kind 1 does what kind 0 does (a choice).
 */
public final class CardCallback implements Thunk {
    public final UnaryFunction handler;
    public final Card card;
    public final int kind;

    public CardCallback(UnaryFunction handler, Card card, int kind) {
        this.handler = handler;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.handler.invoke(this.card.instanceId);
        return Unit.INSTANCE;
    }
}
