/*
 * Coroutine body that logs a one-line sidebar summary under the "interactive" tag. The summary
 * holds the elapsed milliseconds since a nanoTime start, the number of sections, the total rows
 * across all sections, and the number of model entries. It logs only when the ProviderConfig held
 * in filteredEntries has at least one instance. invoke builds a fresh copy through create and runs
 * invokeSuspend straight through, without suspending.
 */
package app.core;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SessionLoadLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $filteredEntries;
    public final Long $sidebarStartNs;
    public final List $sortedSections;

    public SessionLoadLogger(Long sidebarStartNs, List sortedSections, MutableState filteredEntries, Continuation continuation) {
        super(2, continuation);
        this.$sidebarStartNs = sidebarStartNs;
        this.$sortedSections = sortedSections;
        this.$filteredEntries = filteredEntries;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionLoadLogger(this.$sidebarStartNs, this.$sortedSections, this.$filteredEntries, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance that carries the same captured values, so this lambda
        // can be started more than once without sharing state.
        SessionLoadLogger logger = (SessionLoadLogger) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before any work is done.
        ComposeSupport.throwIfFailure(obj);
        State filtered = this.$filteredEntries;
        if (!((ProviderConfig) filtered.getValue()).instances.isEmpty()) {
            ConcurrentHashMap registry = LogRegistry.entries;
            Long l = this.$sidebarStartNs;
            Long l2 = null;
            if (l != null) {
                long longValue = l.longValue();
                // The nanosecond gap is converted to whole milliseconds and clamped at zero. For
                // example, a start of 1,000,000,000 with now at 1,250,700,000 gives 250. A null
                // start leaves the elapsed value null.
                long l3 = AetherUiKt.coerceAtLeast((System.nanoTime() - longValue) / 1000000, 0L);
                l2 = new Long(l3);
            }
            List list = this.$sortedSections;
            int size = list.size();
            Iterator it = list.iterator();
            int i = 0;
            // Rows are summed across every section. With two sections of 3 and 5 rows, the message
            // counts sections=2 and rows=8.
            while (it.hasNext()) {
                i += ((List) ((SidebarSection) it.next()).rows).size();
            }
            LogRegistry.log(l2, "interactive", FormatUtils.buildPrefix("sections=", size, " rows=", i, " entries=").append(((ProviderConfig) filtered.getValue()).modelEntries.size()).toString());
        }
        return Unit.INSTANCE;
    }
}
