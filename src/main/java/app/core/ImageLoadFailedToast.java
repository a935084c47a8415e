package app.core;

import android.content.Context;

import app.core.Td0;
import app.core.iV;
import app.core.kV;
import app.core.oU;
import app.core.uG1;

import com.priviren.app.R;

public final class ImageLoadFailedToast extends SuspendLambdaBase implements Td0 {
    public final Context context;

    public ImageLoadFailedToast(Context context, oU continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final oU create(Object obj, oU continuation) {
        return new ImageLoadFailedToast(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body once, right away, so the toast is shown before
        // invoke returns uG1.a.
        ImageLoadFailedToast step = (ImageLoadFailedToast) create((iV) obj, (oU) obj2);
        uG1 unit = uG1.a;
        step.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kV suspended = kV.COROUTINE_SUSPENDED;
        // A failure passed in as the resumed value is rethrown, and no toast is shown.
        ComposeSupport.throwIfFailure(obj);
        Context context = this.context;
        FormatUtils.showToast(context, R.string.image_load_failed_toast, context, 0);
        return uG1.a;
    }
}
