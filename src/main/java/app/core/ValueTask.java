/*
 * Function0 that reads from a UsageBudgetDao on demand: task 1 returns the current value of the
 * store of its UserStateSnapshot target; any other id returns query().
 */
package app.core;
import kotlin.jvm.functions.Function0;

public final class ValueTask implements Function0 {
    public final int taskId;
    public final UsageBudgetDao source;

    public ValueTask(UsageBudgetDao source, int taskId) {
        this.taskId = taskId;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.taskId) {
            case 0: return this.source.query();
            case 1: return ((UserStateSnapshot) this.source.target).store.current();
            default: return this.source.query();
        }
    }
}
