/*
 * Replays one ActionParser.renderContent call with the ref, enabled flag and content captured at
 * creation, so the same composable can be run again with a given Composer.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker2 implements Function2 {
    public final UnaryFunction $content;
    public final boolean $enabled;
    public final int $str;
    public final int $ref;

    public ContentInvoker2(int ref, int str, boolean enabled, UnaryFunction content) {
        this.$ref = ref;
        this.$enabled = enabled;
        this.$content = content;
        this.$str = str;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flags come from $str as captured, with bit 0 forced on and passed through
        // updateChangedFlags. The changed argument is only unboxed.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.$str | 1);
        int ref = this.$ref;
        boolean enabled = this.$enabled;
        ActionParser.renderContent(ref, spreadBits, (Composer) composer, this.$content, enabled);
        return Unit.INSTANCE;
    }
}
