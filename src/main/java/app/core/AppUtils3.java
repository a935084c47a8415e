// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class AppUtils3 {
    private AppUtils3() {}
    /** SupervisorJob() with no parent. */
    public static CompletableJob createEmptyState() { return SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null); }
}
