/*
 * Routes a single argument to a ChatViewModel by variant: 0 stores a String into the model's
 * cancelFlow state, and every other value hands a ThinkingLevel to setThinkingLevel.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ForwardingHandler implements UnaryFunction {
    public final int variant;
    public final ChatViewModel owner;

    public ForwardingHandler(ChatViewModel owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast without a type check, so passing the wrong type for the chosen
        // variant throws ClassCastException.
        switch (this.variant) {
            case 0:
                String text = (String) obj;
                AppUtilsKt2.checkParameterNotNull(text, "it");
                MutableState mutableState = this.owner.cancelFlow;
                mutableState.getClass();
                mutableState.setValue(text);
                return Unit.INSTANCE;
            default:
                ThinkingLevel thinkingLevel = (ThinkingLevel) obj;
                AppUtilsKt2.checkParameterNotNull(thinkingLevel, "level");
                this.owner.setThinkingLevel(thinkingLevel);
                return Unit.INSTANCE;
        }
    }
}
