/*
 * Recompose callback that calls AppUtils.IconOrPlaceholder with the captured text, font size,
 * color, style and flags, plus the given Composer. The captured changed flags get bit 0 set and go
 * through updateChangedFlags before the call. Each field is captured at construction and reused
 * unchanged on every invocation.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextComposable2 implements Function2
{
    public final String text;
    public final float fontSize;
    public final long color;
    public final Brush2 style;
    public final int changed;
    public final int flags;
    
    public TextComposable2(final String text, final float fontSize, final long color, final Brush2 style, final int changed, final int flags) {
        this.text = text;
        this.fontSize = fontSize;
        this.color = color;
        this.style = style;
        this.changed = changed;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).getClass();
        AppUtils.IconOrPlaceholder(this.text, this.fontSize, this.color, this.style, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.flags);
        return Unit.INSTANCE;
    }
}
