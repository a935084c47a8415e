/*
 * A suspend block that restarts the mirror loading job for one category. It cancels whatever job
 * MirrorManager currently holds and stores a newly launched ParallelProgressLoader in its place.
 * invoke creates a fresh copy and runs it straight away, and the body does not suspend. The job
 * reference is shared state in MirrorManager, read and replaced here.
 */
package app.core;

import android.content.Context;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionJobLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context
            context;

    public final MirrorCategory dataSource;

    public SessionJobLauncher(Context context, MirrorCategory mirrorCategory, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.dataSource = mirrorCategory;
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        MirrorCategory mirrorCategory = this.dataSource;
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
        return new SessionJobLauncher(context, mirrorCategory, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionJobLauncher launcher = (SessionJobLauncher) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
        MirrorCategory mirrorCategory = dataSource;
        Channel2 previous = MirrorManager.job;
        // With no previous job, cancellation is skipped; otherwise the old job is asked to stop
        // before its reference is overwritten, rather than being left without a reference.
        if (previous != null) {
            previous.cancel(null);
        }
        // The loader is launched in MirrorManager.scope, so it is not tied to this block's
        // lifetime.
        MirrorManager.job = CoroutineLauncher.launch(MirrorManager.scope, null, null, new ParallelProgressLoader(mirrorCategory, null), 3);
        return Unit.INSTANCE;
    }
}
