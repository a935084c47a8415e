// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public class AppUtils3 {
    // Not final: AbstractBinding and NoOpHelper extend it.
    protected AppUtils3() {}
    /** SupervisorJob() with no parent. */
    public static CompletableJob createEmptyState() { return SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null); }
    public static java.util.Set singletonSet(Object element) { return kotlin.collections.SetsKt.setOf(element); }
    public static java.util.List singleton(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
