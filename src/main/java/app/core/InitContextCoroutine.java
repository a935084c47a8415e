/*
 * A suspend block that, when run, calls AvatarStore.refresh with the captured Context and finishes
 * with Unit without suspending.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;

public final class InitContextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public InitContextCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Gives each run a new instance with the same Context, so this object can be started more
        // than once.
        return new InitContextCoroutine(this.$context, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds that fresh instance for the given scope and runs its body at once, with Unit as
        // the resume value.
        return ((InitContextCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons resume = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        AvatarState state = AvatarStore.state;
        AvatarStore.refresh(this.$context);
        return Unit.INSTANCE;
    }
}
