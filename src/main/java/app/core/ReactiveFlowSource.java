/*
 * Transformer over an upstream source. Its transform collects through a UserInputRefresher bound
 * to this source and the downstream collector. At construction it also creates an InputStore with
 * this object as owner and a MutatorMutex, both kept in final fields.
 */
package app.core;
import androidx.compose.foundation.MutatorMutex;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ReactiveFlowSource implements Transformer {
    public final Upstream source;
    public final InputStore channel;
    public final MutatorMutex buffer;

    public ReactiveFlowSource(Upstream upstream) {
        this.source = upstream;
        this.channel = new InputStore(1, this);
        this.buffer = new MutatorMutex();
    }

    @Override
    public final Object transform(FlowCollector flow, Continuation3 continuation) {
        MutatePriority bridgePort;
        Object objCompletion;
        bridgePort = MutatePriority.Default;
        objCompletion = AnimationFactory.collectWith(new UserInputRefresher(this, flow, null), continuation);
        // When collection suspends, the suspended marker is passed back so the caller suspends
        // too; otherwise the transform completes with Unit.
        return objCompletion == CoroutineSingletons.COROUTINE_SUSPENDED ?
                objCompletion :
                Unit.INSTANCE;
    }
}
