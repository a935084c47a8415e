/*
 * Deferred trigger that starts an export coroutine (kind 0) or an import coroutine (any other
 * kind) for the session list view model in the captured scope. invoke returns Unit as soon as the
 * job is launched, and the action is handed to the coroutine instead of being called here.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LaunchAction implements Thunk {
    public final int kind;
    public final CoroutineScope scope;
    public final SessionListViewModel data;
    public final UnaryFunction action;

    public LaunchAction(CoroutineScope coroutineScope, SessionListViewModel sessionListViewModel, UnaryFunction unaryFunction, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.data = sessionListViewModel;
        this.action = unaryFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineLauncher.S(this.scope, null, null, new ExportCoroutine(this.data, this.action, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.S(this.scope, null, null, new ImportCoroutine(this.data, this.action, null), 3);
                return Unit.INSTANCE;
        }
    }
}
