package app.core;

/**
 * Two-argument suspend block that pushes the current show and hide counts to the holder. It
 * captures the counter objects, not their values.
 */
public final class ProgressReporter extends tn1 implements Td0 {
    public final WebViewHolder $reporter;
    public final MutableInt $showCount;
    public final MutableInt $hideCount;

    public ProgressReporter(WebViewHolder webViewHolder, MutableInt mutableInt, MutableInt mutableInt2, Continuation2 continuation) {
        this.$reporter = webViewHolder;
        this.$showCount = mutableInt;
        this.$hideCount = mutableInt2;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each invocation gets a fresh copy, so concurrent runs share no continuation state.
        return new ProgressReporter(this.$reporter, this.$showCount, this.$hideCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressReporter progress = (ProgressReporter) create((iV) obj, (Continuation2) obj2);
        uG1 finalUnit = uG1.a;
        progress.invokeSuspend(finalUnit);
        return finalUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kV coroutineSingletons = kV.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        // The counters are read when the block runs, so changes made after creation are reported.
        this.$reporter.update(this.$showCount.value, this.$hideCount.value);
        return uG1.a;
    }
}
