/*
 * Acts as a two-argument callback that re-runs ResourceSource.render with the label, flag, second
 * string and composable content captured at construction, taking the Composer from its first
 * argument. The value in this$0 picks a switch branch, but every branch makes the same render call
 * with the same fields, so the choice does not change the result.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionInvoker3 implements Function2 {
    public final int $externalRef;
    public final boolean first;
    public final String label;
    public final ComposableLambdaImpl modifier;
    public final String second;
    /**
     * Receives the constructor's kind argument and is read only by the switch in invoke.
     */
    public final int this$0;

    public ActionInvoker3(String label, boolean first, String second, ComposableLambdaImpl modifier, int externalRef, int kind) {
        this.this$0 = kind;
        this.label = label;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.$externalRef = externalRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.this$0) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the lowest bit of the saved mask, which in Compose restart
                // callbacks forces the re-run call to recompose rather than skip.
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.$externalRef | 1);
                ComposableLambdaImpl content = this.modifier;
                ResourceSource.render(this.label, this.first, this.second, content, composer, spreadBits);
                return Unit.INSTANCE;
            case 1:
                Composer composerOne = (Composer) obj;
                ((Integer) obj2).intValue();
                int spreadBitsOne = RecomposeScopeImplKt.updateChangedFlags(this.$externalRef | 1);
                ComposableLambdaImpl contentOne = this.modifier;
                ResourceSource.render(this.label, this.first, this.second, contentOne, composerOne, spreadBitsOne);
                return Unit.INSTANCE;
            default:
                Composer composerOther = (Composer) obj;
                ((Integer) obj2).intValue();
                int spreadBitsOther = RecomposeScopeImplKt.updateChangedFlags(this.$externalRef | 1);
                ComposableLambdaImpl contentOther = this.modifier;
                ResourceSource.render(this.label, this.first, this.second, contentOther, composerOther, spreadBitsOther);
                return Unit.INSTANCE;
        }
    }
}
