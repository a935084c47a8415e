/*
 * A no-argument action whose behaviour is picked by kind. Kind 0 makes a placeholder id from
 * "__new__" plus a random UUID, stores it in the session state and launches CreateSessionTask with
 * that id. Any other kind sets the session state to null and launches ClearSessionTask. In both
 * cases the state is written before launch is called on the captured scope.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.UUID;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SessionStarter implements Thunk {
    public final int kind;
    public final Callbacks $repository;
    public final MutableState $sessionState;
    public final CoroutineScope $viewModelScope;

    public SessionStarter(CoroutineScope coroutineScope, MutableState mutableState2, Callbacks callbacks, int kind) {
        this.kind = kind;
        this.$viewModelScope = coroutineScope;
        this.$sessionState = mutableState2;
        this.$repository = callbacks;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.$viewModelScope;
        Callbacks callbacks = this.$repository;
        MutableState mutableState2 = this.$sessionState;
        switch (this.kind) {
            case 0:
                // The random suffix makes each placeholder distinct, so two quick invocations
                // produce two different ids and two separate create tasks.
                String str = "__new__" + UUID.randomUUID();
                mutableState2.setValue(str);
                CoroutineLauncher.launch(coroutineScope, null, null, new CreateSessionTask(callbacks, str, null), 3);
                return unit;
            default:
                float listPaneMinWidth = OCRType.ListPaneMinWidth;
                mutableState2.setValue(null);
                CoroutineLauncher.launch(coroutineScope, null, null, new ClearSessionTask(callbacks, null), 3);
                return unit;
        }
    }
}
