/*
 * One-argument coroutine body that opens request.url in a Custom Tab using a default-built
 * CustomTabsIntent, then returns Unit. It has no suspension point of its own.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsIntent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UriLaunchContinuation extends SuspendLambda implements UnaryFunction {
    public final Context context;
    public final LaunchRequest request;

    public UriLaunchContinuation(
            Context context, LaunchRequest launchRequest, Continuation continuation) {
        super(1, continuation);
        this.context = context;
        this.request = launchRequest;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each invocation gets a fresh instance carrying the same context and request.
        return new UriLaunchContinuation(this.context, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((UriLaunchContinuation) create((Continuation) obj))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result delivered as the resume value is rethrown before any intent is built.
        ResultKt.throwIfFailure(obj);
        CustomTabsIntent.Builder customTabBuilder = new CustomTabsIntent.Builder();
        // configure(): R8 split the Builder's constructor body out; new CustomTabsIntent.Builder() runs it.
        CustomTabsIntent multiAdapter = customTabBuilder.build();
        // The URL string is parsed as-is, and the tab is launched every time this body runs.
        multiAdapter.launchUrl(this.context, Uri.parse(this.request.url));
        return Unit.INSTANCE;
    }
}
