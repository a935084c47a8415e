/*
 * Calls RenderCalls.render with a captured color, content and enabled flag each time this lambda
 * runs with a Composer.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RenderCallWrapper extends Lambda implements Function2 {
    public final long color;
    public final Thunk content;
    public final boolean enabled;
    public final int changed;

    public RenderCallWrapper(long color,
            Thunk content,
            boolean enabled,
            int changed) {
        super(2);
        this.color = color;
        this.content = content;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Number) obj2).intValue();
        // The lambda's own int argument is unboxed and ignored. render receives the captured
        // changed value with its lowest bit forced on, passed through updateChangedFlags.
        RenderCalls.render(this.color, this.content, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
