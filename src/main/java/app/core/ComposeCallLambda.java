/*
 * Recomposition restart lambda that re-runs AppHelpers4.AlertDialog with the arguments captured at
 * its first call. The Composer arrives as the first argument and the second argument is ignored.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
    public final String text;
    public final Thunk onClick;
    public final Function2 icon;
    public final float elevation;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;

    public ComposeCallLambda(String text, Thunk onClick, Function2 icon, float elevation, ComposableContent content, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.icon = icon;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured changed mask is ORed with 1 and normalised by updateChangedFlags before it
        // is handed back to AlertDialog, while defaults passes through untouched.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppHelpers4.AlertDialog(this.text, this.onClick, this.icon, this.elevation, this.content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
