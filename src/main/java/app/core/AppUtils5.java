// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class AppUtils5 {
    private AppUtils5() {
    }

    public static int compareNullable(Object a, Object b) { return ComparisonsKt.compareValues((Comparable) a, (Comparable) b); }

    public static Comparator combine(Comparator first, Comparator second) { return ComparisonsKt.then(first, second); }
    /** The order by the first key, then the second (compareBy with two selectors). */
    public static Comparator combine(kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second) { return ComparisonsKt.compareBy(first, second); }

    public static Comparable maxOf(Comparable a, Comparable b) { return ComparisonsKt.maxOf(a, b); }

    public static void resumeCancellable(Continuation continuation, Object result) { DispatchedContinuationKt.resumeCancellableWith(continuation, result); }
}
