/*
 * Only resumeLabel 1 has a body here. For it, invoke builds a fresh worker with the same
 * preferences, the same state and the caller's continuation, then runs it at once; invokeSuspend
 * writes the current list pane width from the MutableState to SharedPreferences. For any other
 * label, both invoke and invokeSuspend throw IllegalStateException naming that label.
 */
package app.core;

import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Pair;

/**
 * One lambda class serving three jobs chosen by resumeLabel: 0 drops a run from the retry policy,
 * 1 saves the list pane width, any other value searches mount entries by a query. Jobs 0 and 2 stand in
 * SuspendWorkerOther.java: only AgentContext (still out) builds job 0.
 */
public final class SuspendWorker extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int resumeLabel;
    /**
     * For label 1 this holds the SharedPreferences the width is written to.
     */
    public Object payload;

    /**
     * For label 1 this is a MutableState holding a Dp, and its current value is what gets saved.
     */
    public final Object source;


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.resumeLabel) {
            case 1:
                ((Number) obj2).floatValue();
                return new SuspendWorker((SharedPreferences) this.payload, (MutableState) this.source, (Continuation) obj3, 1).invokeSuspend(Unit.INSTANCE);
            default:
                throw new IllegalStateException("SuspendWorker resumeLabel " + this.resumeLabel);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.resumeLabel) {
            case 1:
                {
                    ResultKt.throwOnFailure(obj);
                    SharedPreferences.Editor edit = ((SharedPreferences) this.payload).edit();
                    float listPaneMinWidth = ListDetailScreenKt.ListPaneMinWidth;
                    // Stores the Dp as a plain float under tablet_list_pane_width_dp; apply
                    // updates memory at once and writes to disk in the background.
                    edit.putFloat("tablet_list_pane_width_dp", ((Dp) ((MutableState) this.source).getValue()).getValue()).apply();
                    return unit;
                }
            default:
                throw new IllegalStateException("SuspendWorker resumeLabel " + this.resumeLabel);
        }
    }

    public SuspendWorker(Object o, Object o1, Continuation u, int i) {
        // Arity 3 matches Function3.
        super(3, u);
        resumeLabel = i;
        payload = o;
        source = o1;
    }
}
