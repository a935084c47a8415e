/*
 * Re-invokes one of two composables with a Composer, chosen by constructor: kind 0 draws an
 * AssistantBlockRow for an AssistantBlock, kind 1 draws a send button holding a Thunk. Both
 * receive the stored enabled and secure-keyboard booleans, plus mChanged with its lowest bit set
 * and passed through updateChangedFlags. The Integer argument is unboxed and ignored.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda2 implements Function2 {
    public final int kind;
    /**
     * Holds an AssistantBlock for kind 0 and a Thunk for kind 1; invoke casts by kind, so the
     * value and kind must stay paired.
     */
    public final Object lambda$0;
    public final int mChanged;
    public final boolean mEnabled;
    public final boolean mSecureTextKeyboard;

    public ContentLambda2(int changed, Thunk thunk, boolean enabled, boolean secureTextKeyboard) {
        this.kind = 1;
        this.mEnabled = enabled;
        this.mSecureTextKeyboard = secureTextKeyboard;
        this.lambda$0 = thunk;
        this.mChanged = changed;
    }

    public ContentLambda2(AssistantBlock assistantBlock, boolean enabled, boolean secureTextKeyboard, int changed) {
        this.kind = 0;
        this.lambda$0 = assistantBlock;
        this.mEnabled = enabled;
        this.mSecureTextKeyboard = secureTextKeyboard;
        this.mChanged = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);
        switch (this.kind) {
            case 0:
                ListFactory2.AssistantBlockRow((AssistantBlock) this.lambda$0, this.mEnabled, this.mSecureTextKeyboard, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                VoiceInputKt.sendButton(this.mEnabled, this.mSecureTextKeyboard, (Thunk) this.lambda$0, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
