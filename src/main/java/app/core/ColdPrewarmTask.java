/*
 * Runs one timed prewarm pass over a list of rows, publishes the elapsed milliseconds to a Compose
 * state and logs a click event that carries the row count, character count and duration. create
 * copies the captured values into a fresh instance bound to a new continuation. invoke calls
 * create and then runs invokeSuspend at once on that copy. invokeSuspend has no suspension point,
 * so the whole body runs to completion in one call and returns Unit.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ColdPrewarmTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UnaryFunction prewarm;
    public final ArrayList rows;
    public final String tag;
    public final MutableInt charCount;
    public final MutableState prewarmMs;

    public ColdPrewarmTask(UnaryFunction prewarm, ArrayList rows, String tag, MutableInt charCount, MutableState prewarmMs, Continuation continuation) {
        super(2, continuation);
        this.prewarm = prewarm;
        this.rows = rows;
        this.tag = tag;
        this.charCount = charCount;
        this.prewarmMs = prewarmMs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColdPrewarmTask(this.prewarm, this.rows, this.tag, this.charCount, this.prewarmMs, continuation);
    }

    @Override // app.core.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((ColdPrewarmTask) create((AsyncScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here, so the prewarm only runs on
        // a normal start.
        ComposeSupport.throwIfFailure(obj);
        long jNanoTime = System.nanoTime();
        ArrayList arrayList = this.rows;
        this.prewarm.invoke(arrayList);
        // Dividing nanoseconds by 1,000,000 gives whole milliseconds, truncated. For example,
        // 2,750,000 ns becomes 2.
        Long lBoxLong = Long.valueOf((System.nanoTime() - jNanoTime) / 1000000);
        this.prewarmMs.setValue(lBoxLong);
        ConcurrentHashMap traces = PerfTracker.traces;
        // The size is read after prewarm returns, so the message shows the list as it is then,
        // e.g. "rows=12 chars=3400 prewarmMs=2".
        PerfTracker.clickEvent(this.tag, "coldPrewarm.done", FormatUtils.concatParts("rows=", arrayList.size(), " chars=", this.charCount.value, " prewarmMs=").append(lBoxLong).toString());
        return Unit.INSTANCE;
    }
}
