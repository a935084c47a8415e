/*
 * Adapts several callback shapes to one object, chosen by the kind number. As a UnaryFunction, it
 * turns an int index into a call on target with the matching element of the data list, and one
 * kind cancels an OkHttp call instead. As an OkHttp Callback, it resumes the waiting coroutine
 * held in data with the response or the failure. Every kind shares the same three fields, so
 * target and data must have the types that the chosen kind casts them to.
 */
package app.core;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.view.KeyEvent;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LambdaAdapter implements UnaryFunction, Callback {
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * Kind is fixed at construction and decides, on each invoke, how target and data are cast; a
     * mismatched pair throws ClassCastException on first use.
     */
    public LambdaAdapter(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // After a cancel, the continuation is not resumed with the IOException; any other failure
        // resumes it with a failure result that wraps the exception.
        if (!call.isCanceled()) {
            ((CancellableContinuation) this.data).resumeWith(RuntimeKt.toFailure(iOException));
        }
    }

    /**
     * A received response resumes the coroutine normally, whatever its HTTP status code.
     */
    @Override
    public void onResponse(Call call, Response httpResponse) {
        ((CancellableContinuation) this.data).resumeWith(httpResponse);
    }

    @Override
    public final Object invoke(Object obj) {
        // For the index kinds the argument is an element position in data, and an index outside
        // the list throws IndexOutOfBoundsException. For example, kind 0 with index 2 passes
        // data.get(2) to the LambdaDispatcher6 target.
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                return ((LambdaDispatcher6) this.target).invoke(((List) this.data).get(intValue));
            case 1:
                int intValue2 = ((Number) obj).intValue();
                return ((LambdaDispatcher6) this.target).invoke(((List) this.data).get(intValue2));
            case 2:
                int intValue3 = ((Number) obj).intValue();
                return ((LambdaDispatcher6) this.target).invoke(((List) this.data).get(intValue3));
            case 3:
                int intValue4 = ((Number) obj).intValue();
                return ((LambdaDispatcher6) this.target).invoke(((List) this.data).get(intValue4));
            // Kinds 6, 7, 27, 28 and the default pass both the index and the element, for example
            // target.invoke(2, data.get(2)).
            case 6:
                int intValue7 = ((Number) obj).intValue();
                return ((Function2) this.target).invoke(Integer.valueOf(intValue7), ((List) this.data).get(intValue7));
            case 7:
                int intValue8 = ((Number) obj).intValue();
                return ((Function2) this.target).invoke(Integer.valueOf(intValue8), ((List) this.data).get(intValue8));
            case 8:
                int intValue9 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((List) this.data).get(intValue9));
            case 9:
                int intValue10 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((List) this.data).get(intValue10));
            case 11:
                int intValue11 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((List) this.data).get(intValue11));
            case 13:
                int intValue12 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((List) this.data).get(intValue12));
            case 14:
                // Acts as a completion handler: it ignores the throwable, cancels the call, and
                // swallows any exception from cancel so the handler itself does not throw.
                Throwable th = (Throwable) obj;
                try {
                    ((Call) this.target).cancel();
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            case 16:
                int intValue13 = ((Number) obj).intValue();
                return ((MultiLambda) this.target).invoke(((List) this.data).get(intValue13));
            case 17:
                int intValue14 = ((Number) obj).intValue();
                return ((MultiLambda) this.target).invoke(((List) this.data).get(intValue14));
            case 19:
                int intValue15 = ((Number) obj).intValue();
                return ((MultiLambda) this.target).invoke(((List) this.data).get(intValue15));
            case 22:
                int intValue16 = ((Number) obj).intValue();
                return ((LambdaDispatch) this.target).invoke(((ArrayList) this.data).get(intValue16));
            case 23:
                int intValue17 = ((Number) obj).intValue();
                return ((LambdaDispatch) this.target).invoke(((ArrayList) this.data).get(intValue17));
            case 24:
                int intValue18 = ((Number) obj).intValue();
                return ((LambdaDispatch) this.target).invoke(((List) this.data).get(intValue18));
            case 25:
                int intValue19 = ((Number) obj).intValue();
                return ((LambdaDispatch) this.target).invoke(((List) this.data).get(intValue19));
            case 27:
                int intValue21 = ((Number) obj).intValue();
                return ((Function2) this.target).invoke(Integer.valueOf(intValue21), ((List) this.data).get(intValue21));
            case 28:
                int intValue22 = ((Number) obj).intValue();
                return ((Function2) this.target).invoke(Integer.valueOf(intValue22), ((ArrayList) this.data).get(intValue22));
            // Any kind without its own case lands here, and it expects a Function2 target and an
            // ArrayList as data.
            default:
                int intValue23 = ((Number) obj).intValue();
                return ((Function2) this.target).invoke(Integer.valueOf(intValue23), ((ArrayList) this.data).get(intValue23));
        }
    }
}
