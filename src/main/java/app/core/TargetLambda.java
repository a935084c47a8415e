/*
 * Recompose callback that renders the captured target through MarkdownRenderer.renderTable with
 * the given Composer and the captured changed flags with bit 0 set and run through
 * updateChangedFlags. The kind 0 branch and the default branch make the same call, so kind does
 * not affect output.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TargetLambda implements Function2
{
    public final int kind;
    public final ParsedTokens target;
    public final int changed;
    
    public TargetLambda(final ParsedTokens target, final int changed, final int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        final int changed = this.changed;
        switch (this.kind) {
            default: {
                MarkdownRenderer.renderTable(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                break;
            }
            case 0: {
                MarkdownRenderer.renderTable(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
