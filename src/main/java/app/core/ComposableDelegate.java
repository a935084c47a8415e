/*
 * Restart callback that re-renders one plain-text part when Compose recomposes its scope. Every
 * variant branch does the same work: it sets bit 1 on the saved changed flags, converts them with
 * updateChangedFlags and calls renderPlainText with the stored part and the supplied Composer.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate implements Function2 {
    public final int variant;
    public final PlainTextPart part;
    public final int changedFlags;

    /**
     * The constructor takes the changed flags second and the variant last. A variant outside 0 and
     * 1 falls to the default branch, which makes the identical call.
     */
    public ComposableDelegate(PlainTextPart plainTextPart, int i, int i2) {
        this.variant = i2;
        this.part = plainTextPart;
        this.changedFlags = i;
    }

    @Override // app.core.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // OR-ing in 1 sets the force bit, so the restarted call re-executes instead of
                // skipping. The second invoke argument is ignored.
                int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TextSelectionHelper.renderPlainText(this.part, composer, iSpreadBits);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int iSpreadBits2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TextSelectionHelper.renderPlainText(this.part, composer2, iSpreadBits2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int iSpreadBits3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TextSelectionHelper.renderPlainText(this.part, composer3, iSpreadBits3);
                return Unit.INSTANCE;
        }
    }
}
