/*
 * Holds the suspended state of McpBridge.resume (an ImageReader, the last result and a state
 * label) and re-enters that method with itself on resumption, setting the top bit of label first.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.media.ImageReader;

public final class CaptureContinuation extends ContinuationImpl {
    public ImageReader imageReader;
    public Object result;
    public int label;
    public final McpBridge owner;

    public CaptureContinuation(McpBridge owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
