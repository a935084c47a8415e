/*
 * Zero-argument callback that passes an AssistantBlock's id to a one-argument callback.
 */
package app.core;
import kotlin.Unit;

public final class StringDispatchAction implements Thunk{public final int actionType; public final UnaryFunction callback; public final AssistantBlock payload;
    public StringDispatchAction(UnaryFunction callback,AssistantBlock payload,int actionType){ this.actionType=actionType; this.callback=callback; this.payload=payload; }
    /**
     * Both branches do the same thing. For actionType 0 and any other value, callback is invoked
     * with payload.id, read at call time, and its result is discarded; invoke returns Unit.
     */
    @Override
    public final Object invoke(){ switch(actionType){ case 0: { UnaryFunction onFilterChange$iv=callback; String id$iv=payload.id; onFilterChange$iv.invoke(id$iv); Unit unit=Unit.INSTANCE; return unit; }
        default: { UnaryFunction onSelect$iv=callback; String id$iv2=payload.id; onSelect$iv.invoke(id$iv2); Unit unit2=Unit.INSTANCE; return unit2; } }
    }
}
