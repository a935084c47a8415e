/*
 * Restart lambda that re-invokes PreferenceTextImpl with the icon, label, modifier and color
 * captured at construction, so Compose can recompose that call on its own.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class IconLabelContent extends Lambda implements Function2 {
    public final IconData icon;
    public final String label;
    public final int flags;
    public final long colorValue;
    public final Modifier modifier;

    public IconLabelContent(IconData iconData, String str, Modifier modifier2, long j, int i) {
        super(2);
        this.icon = iconData;
        this.label = str;
        this.modifier = modifier2;
        this.colorValue = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The stored changed mask is OR-ed with 1 and passed through updateChangedFlags for the
        // restarted call; the incoming Integer is unboxed and ignored.
        int updatedflags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PreferenceTextKt.PreferenceTextImpl(this.icon, this.label, this.modifier, this.colorValue, composer, updatedflags);
        return Unit.INSTANCE;
    }
}
