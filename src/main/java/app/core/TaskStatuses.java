/*
 * Fixed sets of task status strings, kept for membership checks.
 */
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

public abstract class TaskStatuses {
    public static final Set ACTIVE_STATUSES = SetsKt.setOf(new String[]{"pending", "running"});
    public static final Set TERMINAL_STATUSES = SetsKt.setOf(new String[]{"pending", "running", "done", "failed", "cancelled", "timeout"});
}
