/*
 * Holds every argument of one ConnectorUi.MenuRow call and replays that call when invoked with a
 * Composer and an int. This lets the row be composed again from the same stored values.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentRenderer implements Function2 {
    public final RowContent rowContent;
    public final boolean enabled;
    public final ContainerShape shape;
    public final boolean selected;
    public final long color;
    public final float size;
    public final Modifier modifier;
    /**
     * Changed-flag bits captured with the other arguments. They are normalized before each replay.
     */
    public final int changed;

    public ContentRenderer(RowContent rowContent, boolean enabled, ContainerShape shape, boolean selected, long color, float size, Modifier modifier, int changed) {
        this.rowContent = rowContent;
        this.enabled = enabled;
        this.shape = shape;
        this.selected = selected;
        this.color = color;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags, normalizes them through updateChangedFlags and
        // hands the result to MenuRow as its flags. For example, a stored 0 becomes 1 before
        // normalizing.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ConnectorUi.MenuRow(this.rowContent, this.enabled, this.shape, this.selected, this.color, this.size, this.modifier, composer, spreadBits);
        // The function's result carries no data; the row is drawn as a side effect on the
        // composer.
        return Unit.INSTANCE;
    }
}
