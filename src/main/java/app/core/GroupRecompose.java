package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ModelUiKt.GroupSelector (the compiled lambda its updateScope call builds): a scoped
 * recomposition calls GroupSelector again with the same arguments, bit 0 of the changed flags forced on.
 */
public final class GroupRecompose implements Function2 {
    public final String title;
    public final List groups;
    public final String selectedId;
    public final UnaryFunction onSelect;
    public final int flags;

    public GroupRecompose(String title, List groups, String selectedId, UnaryFunction onSelect, int flags) {
        this.title = title;
        this.groups = groups;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        ModelUiKt.GroupSelector(this.title, this.groups, this.selectedId, this.onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
