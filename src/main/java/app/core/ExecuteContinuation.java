/*
 * Keeps the locals of ExecuteOwner.execute across suspensions. These include its request,
 * callback, files, session, maps, a closeable and a long in J$0, and label marks the resume point.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExecuteContinuation extends ContinuationImpl {
    public ExecuteOwner L$0;
    public ExecuteRequest L$1;
    public UnaryFunction L$2;
    public String L$3;
    public File L$4;
    public File L$5;
    public ExecuteSession L$6;
    public Map L$7;
    public AutoCloseable L$8;
    public Object L$9;
    public Object L$10;
    public LinkedHashMap L$11;
    public long J$0;
    public Object result;
    public int label;
    public final ExecuteOwner this$0;

    public ExecuteContinuation(ExecuteOwner executeOwner, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = executeOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so execute continues from the fields saved here rather than
        // from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, null, this);
    }
}
