package app.core;

import java.util.List;

/**
 * Coroutine that runs query with args on executor. A failure of the query itself never escapes as
 * an exception.
 */
public final class RunQueryCoroutine extends SuspendBlock implements TwoArgFunction {
    public Object scope;
    public final QueryExecutor executor;
    public final List args;
    public final String query;

    public RunQueryCoroutine(QueryExecutor queryExecutor, List list, String query, ContinuationHandle continuation) {
        super(2, continuation);
        executor = queryExecutor;
        args = list;
        this.query = query;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle completion) {
        // A fresh instance per start, so the captured scope is never shared between runs.
        RunQueryCoroutine scopeObj = new RunQueryCoroutine(executor, args, query, completion);
        scopeObj.scope = value;
        return scopeObj;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RunQueryCoroutine) create((TaskScope) p1, (ContinuationHandle) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendMarker coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the query runs.
        ComposeSupport.throwOnFailure($result);
        TaskScope coroutineScope = (TaskScope) scope;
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
