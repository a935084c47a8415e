/*
 * Restart callback that composes ToolCallCard again with the part, enabled flag, five actions and
 * content captured at construction.
 */
package app.core;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambda6 implements Function2 {
    public final ChatPart part;
    public final boolean enabled;
    public final Thunk firstAction;
    public final Thunk secondAction;
    public final Thunk thirdAction;
    public final Thunk fourthAction;
    public final Thunk fifthAction;
    public final Function2 content;
    /**
     * The change mask from the first composition, reused on every restart.
     */
    public final int changed;

    public ComposeLambda6(ChatPart part, boolean enabled, Thunk firstAction, Thunk secondAction, Thunk thirdAction, Thunk fourthAction, Thunk fifthAction, Function2 content, int changed) {
        this.part = part;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The lowest bit of the saved mask is set and passed through updateChangedFlags, the same
        // step the other restart callbacks perform.
        int changed = EditorState.updateChangedFlags(this.changed | 1);
        ChatPart part = this.part;
        Thunk fifthAction = this.fifthAction;
        Function2 content = this.content;
        Closeables.ToolCallCard(part, this.enabled, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, fifthAction, content, composer, changed);
        return Unit.INSTANCE;
    }
}
