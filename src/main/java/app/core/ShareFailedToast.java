/*
 * A coroutine body that shows a short toast reporting a failed image share, inserting the
 * exception's message into the localized text. It finishes without suspending.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import com.priviren.app.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ShareFailedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Exception exception;

    public ShareFailedToast(Context context, Exception exc, Continuation continuation2) {
        super(2, continuation2);
        this.context = context;
        this.exception = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShareFailedToast(this.context, this.exception, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareFailedToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        String message = this.exception.getMessage();
        // A null message becomes empty, so the formatted text never contains the word null.
        if (message == null) {
            message = "";
        }
        // Duration 0 is Toast.LENGTH_SHORT; Toast.makeText needs a thread with a Looper, so the
        // scope running this must provide one.
        Toast.makeText(this.context, this.context.getString(R.string.image_share_failed_toast, message), 0).show();
        return Unit.INSTANCE;
    }
}
