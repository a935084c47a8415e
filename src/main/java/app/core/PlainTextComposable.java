/*
 * Recompose callback that calls TeamBotDefaults.renderTimestamped with the captured text and
 * timestamp, the given Composer, the captured changed flags with bit 0 set and run through
 * updateChangedFlags, and flags. The constructor takes its arguments as changed, flags, timestamp,
 * text, which differs from the field order.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PlainTextComposable implements Function2
{
    public final String text;
    public final long timestamp;
    public final int changed;
    public final int flags;
    
    public PlainTextComposable(final int changed, final int flags, final long timestamp, final String text) {
        this.text = text;
        this.timestamp = timestamp;
        this.changed = changed;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).getClass();
        TeamBotDefaults.renderTimestamped(this.text, this.timestamp, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.flags);
        return Unit.INSTANCE;
    }
}
