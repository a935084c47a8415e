package app.core;

import kotlin.Unit;

/**
 * A callback bound to its argument. Kind 25 (the only one called): a changed file's Undo file in
 * TeamArtifactVersionCard, which hands the file row to the card's file callback.
 */
public final class BoundAction implements Thunk {
    public final UnaryFunction action;
    public final Object argument;
    public final int kind;

    public BoundAction(UnaryFunction action, Object argument, int kind) {
        this.action = action;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
