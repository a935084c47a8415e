/*
 * No-argument callback that binds an int to a target. kind 0 calls a UnaryFunction with arg, and
 * kind 1 calls it with arg + 1. Any other kind returns the element at arg from a SelectionInfo's
 * text source.
 */
package app.core;
import kotlin.Unit;

public final class IndexedThunk implements Thunk {
    public final int kind;
    public final Object target;
    public final int arg;

    public IndexedThunk(int arg, int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                ((UnaryFunction)this.target).invoke(Integer.valueOf(this.arg));
                return Unit.INSTANCE;
            }
            case 1: {
                ((UnaryFunction)this.target).invoke(Integer.valueOf(this.arg + 1));
                return Unit.INSTANCE;
            }
            default: {
                // Here target must be a SelectionInfo rather than a UnaryFunction. arg is used
                // directly as the index.
                return ((SelectionInfo)this.target).text.source.get(this.arg);
            }
        }
    }
}
