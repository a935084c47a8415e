/*
 * Recompose callback that reruns ActionParser.run with the captured view model, block, callback,
 * label and content, the given Composer, and the captured changed flags. The lowest bit is set on
 * those flags before they go through updateChangedFlags. The kind values 0, 1 and the default
 * branch all make the same call with the same arguments, so kind does not change the result.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class KeyedLambda implements Function2
{
    public final int kind;
    public final BackupViewModel state;
    public final UnaryFunction block;
    public final Thunk callback;
    public final String label;
    public final UnaryFunction content;
    /**
     * Holds the flags from the original call; they are reused unchanged on each invocation.
     */
    public final int changed;
    
    public KeyedLambda(final BackupViewModel state, final UnaryFunction block, final Thunk callback, final String label, final UnaryFunction content, final int changed, final int kind) {
        this.kind = kind;
        this.state = state;
        this.block = block;
        this.callback = callback;
        this.label = label;
        this.content = content;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                // The second argument is only cast to Integer, which fails on null or another
                // type; its value is not used.
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                final BackupViewModel state = this.state;
                final UnaryFunction block = this.block;
                final Thunk callback = this.callback;
                final String label = this.label;
                final UnaryFunction content = this.content;
                final int changed = this.changed;
                // The value passed is updateChangedFlags(changed | 0x1), so bit 0 is always set
                // before the flags are updated.
                ActionParser.run(state, block, callback, label, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                break;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                final BackupViewModel state2 = this.state;
                final UnaryFunction block2 = this.block;
                final Thunk callback2 = this.callback;
                final String label2 = this.label;
                final UnaryFunction content2 = this.content;
                final int changed2 = this.changed;
                ActionParser.run(state2, block2, callback2, label2, content2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed2 | 0x1));
                break;
            }
            case 0: {
                final Composer composer3 = (Composer)o;
                ((Integer)o2).getClass();
                final BackupViewModel state3 = this.state;
                final UnaryFunction block = this.block;
                final Thunk callback = this.callback;
                final String label = this.label;
                final UnaryFunction content = this.content;
                final int changed3 = this.changed;
                ActionParser.run(state3, block, callback, label, content, composer3, RecomposeScopeImplKt.updateChangedFlags(changed3 | 0x1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
