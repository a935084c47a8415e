/*
 * Coroutine body that posts the license-restricted notice into a chat view model as an info system
 * message. It never suspends, so a single invokeSuspend call does all the work.
 */
package app.core;

import com.priviren.app.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LicenseNoticeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;

    public LicenseNoticeCoroutine(ChatViewModel chatViewModel2, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = chatViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LicenseNoticeCoroutine(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the same view model, runs it at once
        // and returns Unit.
        LicenseNoticeCoroutine licenseNoticeCoroutine = (LicenseNoticeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        licenseNoticeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any message is
        // added.
        ComposeSupport.throwIfFailure(obj);
        ChatViewModel chatViewModel2 = this.viewModel;
        // The text comes from app resources and is checked for null before appendSystemInfo adds
        // it with the info tag and no extra argument.
        String string = chatViewModel2.appContext.getString(R.string.license_restricted_notice);
        AppUtilsKt2.requireNonNullNamed(string, "getString(...)");
        chatViewModel2.appendSystemInfo(string, "info", null);
        return Unit.INSTANCE;
    }
}
