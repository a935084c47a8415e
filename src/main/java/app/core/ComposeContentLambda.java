/*
 * Composable content lambda that draws ToggleContent with the captured enabled flag. It skips the
 * group when Compose reports that nothing changed.
 */
package app.core;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final boolean enabled;

    public ComposeContentLambda(boolean enabled) {
        super(2);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedBits) {
        Composer composer = (Composer) composerObj;
        int intBits = ((Number) changedBits).intValue();
        // Low two bits equal to 2 mean no input changed. Together with getSkipping, this lets
        // recomposition reuse the previous output instead of calling content again.
        if ((intBits & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ToggleContent.INSTANCE.content(this.enabled, null, null, composer, 3072);
        }
        return Unit.INSTANCE;
    }
}
