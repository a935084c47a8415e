package app.core;

/**
 * One-shot coroutine body that copies display text from one state into another when enabled.
 */
public final class QueryValueSyncer extends SuspendLambda implements Function2 {
    public final MutableState2 $enabled;
    public final MutableState2 $sourceValue;
    public final MutableState2 $targetValue;

    public QueryValueSyncer(MutableState2 enabled, MutableState2 sourceValue, MutableState2 targetValue, AppHelpers3 continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$sourceValue = sourceValue;
        this.$targetValue = targetValue;
    }

    @Override
    public final AppHelpers3 create(Object obj, AppHelpers3 continuation) {
        return new QueryValueSyncer(this.$enabled, this.$sourceValue, this.$targetValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryValueSyncer) create((CoroutineScope) obj, (AppHelpers3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        // When disabled, the target keeps whatever value it had.
        if (((Boolean) this.$enabled.getValue()).booleanValue()) {
            BaseHolder baseHolder = (BaseHolder) this.$sourceValue.getValue();
            // The default covers null and unlisted holder types, and a ModelDetail whose title is
            // null; all of these write an empty string.
            String str = "";
            if (baseHolder instanceof AutoFile) {
                str = ((AutoFile) baseHolder).content;
            } else if (baseHolder instanceof ModelDetail) {
                String title = ((ModelDetail) baseHolder).entity.title;
                if (title != null) {
                    str = title;
                }
            }
            this.$targetValue.setValue(str);
        }
        return Unit.INSTANCE;
    }
}
