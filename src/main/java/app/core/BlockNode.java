/*
 * Wraps a suspending block so that AbstractBlock can run it and rebuild it with a new context, int
 * and parent. invokeBlock calls the stored body with the producer scope and the continuation.
 * copyWith makes a new node that shares the same body but takes the new context, int and parent.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.nU0;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class BlockNode extends AbstractBlock {
    public final SuspendLambda body;

    @Override // app.core.AbstractBlock
    public Object invokeBlock(nU0 producerScope, Continuation continuation2) {
        Object invoke = ((Function2) this.body).invoke(producerScope, continuation2);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is passed back unchanged so the caller can tell that the body has
        // suspended and will resume through the continuation. Any other value the body returns is
        // dropped and replaced by Unit.
        if (invoke == coroutineSingletons) {
            return invoke;
        }
        return unit;
    }

    public BlockNode(Function2 block, CoroutineContext contextElement, int i, BlockParent blockParent) {
        super(contextElement, i, blockParent);
        // Stored as tn1, while the constructor takes Function2<Any?, Any?, Any?> and copyWith casts it back.
        this.body = (SuspendLambda) block;
    }

    @Override // app.core.AbstractBlock
    public AbstractBlock copyWith(CoroutineContext contextElement, int i, BlockParent blockParent) {
        return new BlockNode((Function2) this.body, contextElement, i, blockParent);
    }

    @Override // app.core.AbstractBlock
    public final String toString() {
        return "block[" + this.body + "] -> " + super.toString();
    }
}
