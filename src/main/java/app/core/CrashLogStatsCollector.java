/*
 * Collects log file metadata in one step without suspending. It lists the files under the
 * "aether-" prefix and crash files from two prefixes, then returns both lists with their combined
 * size as a Triple.
 */
package app.core;
import kotlin.Triple;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CrashLogStatsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public CrashLogStatsCollector(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The scope argument is ignored, so each invocation builds a fresh instance with no
        // captured state.
        return new CrashLogStatsCollector(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CrashLogStatsCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        Iterable appLogs = Logger3.logFiles("aether-");
        // Newest-first crash logs, capped at 100 entries
        Iterable crashLogs = CollectionUtils.take(CollectionUtils.sortedWith(CollectionUtils.plus(Logger3.logFiles("crash-"), Logger3.logFiles("native-crash-")), new SortComparator(13)), 100);
        // The total counts every app log but only the crash logs that survive take. For example,
        // with 150 crash files only the 100 kept ones add to crashBytes.
        long crashBytes = 0;
        long appBytes = 0;
        for (LogFileMeta appLog : (Iterable<LogFileMeta>) appLogs) {
            appBytes += appLog.sizeBytes;
        }
        for (LogFileMeta crashLog : (Iterable<LogFileMeta>) crashLogs) {
            crashBytes += crashLog.sizeBytes;
        }
        return new Triple(appLogs, crashLogs, new Long(appBytes + crashBytes));
    }
}
