package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ModelUiKt.TitleRow (the compiled lambda its updateScope call builds): a scoped
 * recomposition calls TitleRow again with the same arguments, bit 0 of the changed flags forced on.
 */
public final class ModelUiKt0 implements Function2 {
    public final String title;
    public final String description;
    public final String caption;
    public final Thunk onClick;
    public final Modifier modifier;
    public final int flags;

    public ModelUiKt0(String title, String description, String caption, Thunk onClick, Modifier modifier, int flags) {
        this.title = title;
        this.description = description;
        this.caption = caption;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        ModelUiKt.TitleRow(this.title, this.description, this.caption, this.onClick, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
