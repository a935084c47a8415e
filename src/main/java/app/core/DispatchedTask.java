/*
 * Immutable outcome of dispatching a team task: the task, whether it was queued, and an optional
 * budget warning, compared by value across all three fields.
 */
package app.core;

import com.priviren.app.data.db.TeamTaskEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * task must be non-null, which the constructor checks; budgetWarning may be null.
 */
public final class DispatchedTask implements Marker2 { public final TeamTaskEntity task; public final boolean queued; public final String budgetWarning;
    public DispatchedTask(TeamTaskEntity task, boolean queued, String budgetWarning){ super(); Intrinsics.checkNotNullParameter(task, "task"); this.task=task; this.queued=queued; this.budgetWarning=budgetWarning; }
    @Override public final boolean equals(Object other) { if(this==other) return true; if(!(other instanceof DispatchedTask)) return false; DispatchedTask other2=(DispatchedTask)other; if(!Intrinsics.areEqual(this.task,other2.task)) return false; if(this.queued!=other2.queued) return false; if(!Intrinsics.areEqual(this.budgetWarning,other2.budgetWarning)) return false; return true; }
    /**
     * The hash is the task hash times 31 mixed with queued, plus the warning's hash, or 0 when the
     * warning is null, so it agrees with equals.
     */
    @Override public final int hashCode() { int tmp0_mdush=HashCodes.mixBoolean(this.task.hashCode()*31, 31, this.queued); String str$iv=this.budgetWarning; return tmp0_mdush+(str$iv==null? 0 : str$iv.hashCode()); }
    @Override public final String toString() { return StringBuilders.finish(new StringBuilder("Dispatched(task=").append(this.task).append(", queued=").append(this.queued).append(", budgetWarning="), this.budgetWarning, ")"); }
}
