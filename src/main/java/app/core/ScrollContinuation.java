/*
 * Holds a resume result and a label for a call to androidx.compose.foundation.gestures.b.a;
 * invokeSuspend records the result, sets the sign bit of label and calls it again with this object
 * as the continuation.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.view.InputEvent;
import kotlin.coroutines.Continuation;

public final class ScrollContinuation extends ContinuationImpl
{
    public InputOwner source;
    public InputEvent collector;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= Integer.MIN_VALUE;
        return androidx.compose.foundation.gestures.b.a(null, 0L, this);
    }

    public ScrollContinuation(Continuation streamReader)
    {
        super(streamReader);
    }
}
