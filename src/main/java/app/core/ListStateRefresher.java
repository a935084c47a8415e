package app.core;

import java.util.ArrayList;

import app.core.NG0;
import app.core.Td0;
import app.core.cJ0;
import app.core.iV;
import app.core.kV;
import app.core.oU;
import app.core.tn1;
import app.core.uG1;

/**
 * Replaces listState with a new list from loadEntries(). The load has no suspension point, so it
 * runs on whatever thread runs this coroutine. invoke runs the body directly on a fresh copy.
 */
public final class ListStateRefresher extends tn1 implements Td0 {
    public final FileCacheStore listSource;
    public final NG0 listState;

    public ListStateRefresher(FileCacheStore listSource, NG0 state, oU completion) {
        this.listSource = listSource;
        this.listState = state;
        super(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kV coroutine_SUSPENDED = kV.COROUTINE_SUSPENDED;
        cJ0.i0($result);
        ArrayList entries = listSource.loadEntries();
        listState.setValue(entries);
        return uG1.a;
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        ListStateRefresher task = (ListStateRefresher) create((iV) p0, (oU) obj);
        uG1 unit = uG1.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final oU create(Object value, oU completion) {
        return new ListStateRefresher(listSource, listState, completion);
    }
}
