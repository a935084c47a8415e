/*
 * Coroutine body that shows the image-load-failed toast on the captured context. invoke builds a
 * fresh copy through create and runs invokeSuspend at once, returning Unit. There is no suspension
 * point, so the toast is shown synchronously in the calling coroutine.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.priviren.app.R;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ImageLoadFailedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ImageLoadFailedToast(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageLoadFailedToast(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageLoadFailedToast step = (ImageLoadFailedToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        step.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is rethrown, so no toast appears for a failed
        // resumption.
        ComposeSupport.throwIfFailure(obj);
        Context context = this.context;
        FormatUtils.showToast(context, R.string.image_load_failed_toast, context, 0);
        return Unit.INSTANCE;
    }
}
