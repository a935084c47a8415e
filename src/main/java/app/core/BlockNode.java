package app.core;

import app.core.Td0;
import app.core.kV;
import app.core.nU0;
import app.core.tn1;
import app.core.uG1;

/**
 * Wraps a producer block. copyWith keeps the same body and swaps only the context, int and parent.
 */
public class BlockNode extends AbstractBlock {
    public final tn1 body;

    @Override // app.core.AbstractBlock
    public Object invokeBlock(nU0 producerScope, Continuation2 continuation2) {
        Object invoke = ((Td0) this.body).invoke(producerScope, continuation2);
        uG1 unit = uG1.a;
        kV coroutineSingletons = kV.COROUTINE_SUSPENDED;
        // The suspension marker is passed through unchanged. Any other result is replaced by
        // uG1.a, so the body's own return value is dropped.
        if (invoke == coroutineSingletons) {
            return invoke;
        }
        return unit;
    }

    public BlockNode(Td0 block, ContextElement contextElement, int i, BlockParent blockParent) {
        super(contextElement, i, blockParent);
        // Stored as tn1, while the constructor takes Td0 and copyWith casts it back.
        this.body = (tn1) block;
    }

    @Override // app.core.AbstractBlock
    public AbstractBlock copyWith(ContextElement contextElement, int i, BlockParent blockParent) {
        return new BlockNode((Td0) this.body, contextElement, i, blockParent);
    }

    @Override // app.core.AbstractBlock
    public final String toString() {
        return "block[" + this.body + "] -> " + super.toString();
    }
}
