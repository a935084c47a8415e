/*
 * A channel flow whose collect first tries to run the subclass's doCollect directly in the
 * collector's coroutine, falling back to channel-based collection. If the merged context equals
 * the caller's, doCollect runs in place. If only elements other than the one under
 * LayoutTokens.KEY differ, it switches with withContext. collectProducer feeds doCollect's emits
 * into a producer channel for the buffered path.
 */
package app.core;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.CoroutineContext;

public abstract class ContextualFlowOperator extends ChannelFlow {
    public final FlowTransform transform;

    public ContextualFlowOperator(FlowTransform stateFlowMigration, CoroutineContext contextElement, int i, BufferOverflow bufferOverflow) {
        super(contextElement, i, bufferOverflow);
        this.transform = stateFlowMigration;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation u) {
        Unit unit = Unit.INSTANCE;
        // Only flowMode -3 allows the direct paths; any other mode goes through super.collect.
        if (this.flowMode == -3) {
            CoroutineContext context = u.getContext();
            Boolean bool = Boolean.FALSE;
            FoldOperation foldOperation = new FoldOperation(11);
            CoroutineContext contextElement = this.elementContext;
            // If folding the element context yields false, it is added with plus; otherwise
            // ContextMerger.merge combines it with the caller's context.
            CoroutineContext contextElementMergeContexts = !((Boolean) contextElement.fold(bool, foldOperation)) ? context.plus(contextElement) : ContextMerger.merge(context, contextElement, false);
            // The contexts are equal, so no switch is needed and doCollect runs right here.
            if (AppUtilsKt2.objectsEqual(contextElementMergeContexts, context)) {
                Object objDoCollect = doCollect(flowCollector, u);
                return objDoCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objDoCollect : unit;
            }
            LayoutTokens key = LayoutTokens.KEY;
            // When both contexts agree on the element under LayoutTokens.KEY, the switch is done
            // with withContext and no channel is needed.
            if (AppUtilsKt2.objectsEqual(contextElementMergeContexts.get(key), context.get(key))) {
                CoroutineContext context2 = u.getContext();
                // Collectors that are not already a ProducerCollector or UnitFunction are wrapped
                // in a SwitchCollector, which is given the caller's context.
                FlowCollector switchCollector = !(flowCollector instanceof ProducerCollector) && !(flowCollector instanceof UnitFunction) ? new SwitchCollector(flowCollector, context2) : flowCollector;
                ProbeRunner probeRunner = new ProbeRunner(this, null);
                Object objWithContext = AbstractWebElement.withContext(contextElementMergeContexts, switchCollector, CoroutineLauncher.newCoroutineContext(contextElementMergeContexts), probeRunner, u);
                return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : unit;
            }
        }
        // Any other case uses the channel-based collection of ChannelFlow.
        Object objCollect = super.collect(flowCollector, u);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : unit;
    }

    @Override
    public final Object collectProducer(ProducerScope producerScope, Continuation u) {
        // Inside a producer, doCollect's emits go into the producer's channel through the
        // ProducerCollector wrapper.
        Object objDoCollect = doCollect(new ProducerCollector(producerScope), u);
        return objDoCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objDoCollect : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return this.transform + " -> " + super.toString();
    }

    public abstract Object doCollect(FlowCollector flowCollector, Continuation u);
}
