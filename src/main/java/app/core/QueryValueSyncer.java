/*
 * A coroutine body that copies text from one state into another when an enabled flag is set.
 * create builds a fresh instance with the same three states bound to a new continuation. invoke
 * does that and runs the body at once. The body never suspends, so it finishes in one step and
 * returns Unit.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class QueryValueSyncer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $enabled;
    public final MutableState $sourceValue;
    /**
     * Written only from invokeSuspend, and only while $enabled holds true.
     */
    public final MutableState $targetValue;

    public QueryValueSyncer(MutableState enabled, MutableState sourceValue, MutableState targetValue, AppHelpers3 continuation) {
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
        // Each call works on a new instance from create, so runs never share per-run state.
        return ((QueryValueSyncer) create((CoroutineScope) obj, (AppHelpers3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any state is read.
        ResultKt.throwIfFailure(obj);
        // When disabled, the target keeps whatever value it had.
        if (((Boolean) this.$enabled.getValue()).booleanValue()) {
            BaseHolder baseHolder = (BaseHolder) this.$sourceValue.getValue();
            // Starts empty, so the target gets "" when the source is neither AutoFile nor
            // ModelDetail, and also when a ModelDetail's title is null.
            String str = "";
            // AutoFile contributes its content, and ModelDetail contributes its entity's title.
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
