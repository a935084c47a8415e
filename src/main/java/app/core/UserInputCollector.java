/*
 * Transformer that runs the chat session's input collection at MutatePriority.UserInput. The flow
 * sink is wrapped in a SettingsStateBuilder for that collection. transform returns the suspension
 * marker while the collection is suspended and Unit once it finishes.
 */
package app.core;

import androidx.compose.foundation.MutatePriority;
import kotlin.Unit;

public final class UserInputCollector implements Transformer {
    public final InputStore collector;
    public final ChatSession scope;

    public UserInputCollector(ChatSession chatSession) {
        this.scope = chatSession;
        // The InputStore is built once per collector from the same session, with 0 as its first
        // argument.
        this.collector = new InputStore(0, chatSession);
    }

    @Override
    public final Object transform(FlowSink flowSink, Continuation3 continuation3) {
        MutatePriority inputSource = MutatePriority.UserInput;
        SettingsStateBuilder settingsStateBuilder = new SettingsStateBuilder(this, flowSink, null);
        Object objCollectInput = this.scope.collectInput(inputSource, settingsStateBuilder, continuation3);
        // Passing COROUTINE_SUSPENDED through lets the caller suspend too. Any other result is
        // replaced by Unit.
        return objCollectInput == SuspensionMarker.COROUTINE_SUSPENDED ? objCollectInput : Unit.INSTANCE;
    }
}
