/*
 * Zero-argument callback that forwards the owner's current model entry to action: kind 0 passes
 * entry.id, and any other kind passes the entry object. owner.current is read on each invoke, not
 * at construction, so the latest entry is used.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModelEntryThunk implements Function0 {
    public final int kind;

    public final Function1 action;

    public final ModelStateOwner owner;

    public ModelEntryThunk(Function1 function, ModelStateOwner modelStateOwner, int i) {
        this.kind = i;
        this.action = function;
        this.owner = modelStateOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.owner.current.entry.id);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.owner.current.entry);
                return Unit.INSTANCE;
        }
    }
}
