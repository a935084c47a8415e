/*
 * Coroutine body that reloads a list from a FileCacheStore and publishes it through a Compose
 * MutableState, so anything reading that state recomposes with the new entries. The body never
 * suspends, so the load runs to completion on whichever thread starts it.
 */
package app.core;

import java.util.ArrayList;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.core.cJ0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ListStateRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileCacheStore listSource;
    public final MutableState listState;

    public ListStateRefresher(FileCacheStore listSource, MutableState state, Continuation completion) {
        super(2, completion);
        this.listSource = listSource;
        this.listState = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any loading starts.
        kotlin.ResultKt.throwOnFailure($result);
        // loadEntries runs directly on the invoking thread; nothing here switches dispatcher.
        ArrayList entries = listSource.loadEntries();
        listState.setValue(entries);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        // Each invocation builds a fresh instance through create and runs its body at once with
        // Unit as the result, so this instance is never itself run and can be invoked again.
        ListStateRefresher task = (ListStateRefresher) create((CoroutineScope) p0, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored; only the captured source and state carry over to the
        // copy.
        return new ListStateRefresher(listSource, listState, completion);
    }
}
