/*
 * Flow collector with two shared instances chosen by kind. Kind 0 logs each emitted string under
 * the tag ScrollFAB2. Any other kind initialises ContextHolder2 on each emission and refreshes
 * local state when its mode flow holds "local". emit returns Unit directly and never suspends.
 */
package app.core;

import android.content.Context;

import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FabEventHandler implements FlowCollector {
    public static final FabEventHandler scrollLogger;
    public static final FabEventHandler localModeWatcher;
    public final int kind;

    static {
        FabEventHandler scrollLoggerHandler = new FabEventHandler(0);
        scrollLogger = scrollLoggerHandler;
        FabEventHandler localModeWatcherHandler = new FabEventHandler(1);
        localModeWatcher = localModeWatcherHandler;
    }

    public FabEventHandler(int kind) {
        this.kind = kind;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        if (i != 0) {
            // The emitted Set is cast but not read; the emission only triggers the mode check.
            Set providers = (Set) value;
            Context context = ContextHolder2.context;
            // initialize runs before modeFlow is read, so the check sees the state set up by
            // initialize.
            ContextHolder2.initialize();
            if (AppUtilsKt2.objectsEqual(ContextHolder2.modeFlow.getValue(), "local")) {
                ContextHolder2.refreshLocal();
            }
        } else {
            String message = (String) value;
            Logger3.instance.log("ScrollFAB2", message);
        }
        return unit;
    }
}
