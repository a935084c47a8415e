/*
 * Restart callback shared by three composables that each take an event bus and an action thunk.
 * The variant picks which one is re-invoked when Compose recomposes the scope: 0 the skill
 * repository screen, 1 the top bar, and any other value the import sheet. Each branch first forces
 * and converts the saved changed flags.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
    public final int variant;
    public final EventBus eventBus;
    public final Thunk action;
    public final int changedFlags;

    /**
     * The third argument is the saved changed flags and the fourth is the variant, so the two ints
     * must not be swapped.
     */
    public ComposableRouter(EventBus eventBus, Thunk action, int i, int i2) {
        this.variant = i2;
        this.eventBus = eventBus;
        this.action = action;
        this.changedFlags = i;
    }

    @Override // app.core.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Setting bit 1 forces the restarted composable to run rather than skip. The
                // second invoke argument is not used.
                int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SkillUiUtils.SkillRepositoryScreen(this.eventBus, this.action, (Composer) obj, iSpreadBits);
                return Unit.INSTANCE;
            case 1:
                int iSpreadBits2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppUtils4.TopBarScreen(this.eventBus, this.action, (Composer) obj, iSpreadBits2);
                return Unit.INSTANCE;
            default:
                int iSpreadBits3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SkillScreenKt.importSheet(this.eventBus, this.action, (Composer) obj, iSpreadBits3);
                return Unit.INSTANCE;
        }
    }
}
