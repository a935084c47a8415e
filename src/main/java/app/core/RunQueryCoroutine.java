/*
 * Coroutine body that runs one query through a QueryExecutor with its argument list and returns
 * the outcome. Any Throwable from execute is wrapped with toFailure. The method never returns the
 * suspended marker, so each call finishes in one step.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RunQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final QueryExecutor executor;
    public final List args;
    public final String query;

    /**
     * The arity 2 passed to super matches invoke(scope, continuation).
     */
    public RunQueryCoroutine(QueryExecutor queryExecutor, List list, String query, Continuation continuation) {
        super(2, continuation);
        executor = queryExecutor;
        args = list;
        this.query = query;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance holding the same executor, args and query, with the
        // scope stored for invokeSuspend to read.
        RunQueryCoroutine scopeObj = new RunQueryCoroutine(executor, args, query, completion);
        scopeObj.scope = value;
        return scopeObj;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RunQueryCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendMarker coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED;
        ComposeSupport.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Object outcome;
        try {
            outcome = executor.execute(query, args);
        } catch (Throwable th) {
            outcome = ComposeSupport.toFailure(th);
        }
        // a failed query yields an empty list
        return ResultWrapper.exceptionOrNull(outcome) != null ? EmptyItems.INSTANCE : outcome;
    }
}
