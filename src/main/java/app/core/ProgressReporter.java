/*
 * Coroutine block that pushes the current values of two shared counters into a WebViewHolder
 * through update(show, hide). The MutableInt holders are captured by reference, so the values sent
 * are whatever they hold when the block runs, not when it was created. It finishes without
 * suspending and returns Unit.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProgressReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewHolder $reporter;
    public final MutableInt $showCount;
    public final MutableInt $hideCount;

    public ProgressReporter(WebViewHolder webViewHolder, MutableInt mutableInt, MutableInt mutableInt2, Continuation continuation) {
        super(2, continuation);
        this.$reporter = webViewHolder;
        this.$showCount = mutableInt;
        this.$hideCount = mutableInt2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressReporter(this.$reporter, this.$showCount, this.$hideCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body at once; this
        // instance itself is never executed.
        ProgressReporter progress = (ProgressReporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit finalUnit = Unit.INSTANCE;
        progress.invokeSuspend(finalUnit);
        return finalUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        this.$reporter.update(this.$showCount.value, this.$hideCount.value);
        return Unit.INSTANCE;
    }
}
