package app.core;

import app.core.Td0;
import app.core.iV;
import app.core.kV;
import app.core.oU;
import app.core.tn1;
import app.core.uG1;

import android.content.Context;

/**
 * Coroutine body that refreshes AvatarStore with the captured Context. It has no suspension point,
 * so it finishes in one step.
 */
public final class InitContextCoroutine extends tn1 implements Td0 {
    public final Context $context;

    public InitContextCoroutine(Context context, oU continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final oU create(Object value, oU completion) {
        return new InitContextCoroutine(this.$context, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InitContextCoroutine) create((iV) coroutineScope, (oU) continuation)).invokeSuspend(uG1.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kV resume = kV.COROUTINE_SUSPENDED;
        // A failure delivered on resume is rethrown before any work is done.
        ComposeSupport.throwIfFailure(result);
        AvatarState state = AvatarStore.state;
        AvatarStore.refresh(this.$context);
        return uG1.a;
    }
}
