/*
 * Continuation frame for ServiceController.render. It keeps a controller, config, dispose
 * callback, decode request and bitmap in L$0 to L$4 across suspension points. invokeSuspend stores
 * the result, sets the sign bit of label to flag a resumption, and re-enters render with this
 * frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.graphics.Bitmap;

public final class BitmapSuspendStep extends ContinuationImpl {
    public ServiceController L$0;
    public ServiceConfig L$1;
    public DisposeCallback L$2;
    public DecodeRequest L$3;
    public Bitmap L$4;
    public Object result;
    public int label;
    public final ServiceController this$0;

    public BitmapSuspendStep(ServiceController serviceController, Continuation continuation) {
        super(continuation);
        this.this$0 = serviceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ServiceController.render(this.this$0, null, 0, this);
    }
}
