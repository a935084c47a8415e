/*
 * Calls SheetContent.show again with the dismissible flag and modifier captured at construction,
 * so the same sheet content can be composed later from just a Composer.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SheetContentLambda2 extends Lambda implements Function2 {
    public final SheetContent owner;
    public final boolean dismissible;
    public final Modifier scope;
    public final int flags;

    public SheetContentLambda2(SheetContent owner, boolean dismissible, Modifier scope, int flags) {
        super(2);
        this.owner = owner;
        this.dismissible = dismissible;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The stored flags get their lowest bit set before ComposeFlags.updateChangedFlags adjusts
        // them for this call.
        int changed = ComposeFlags.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.scope;
        this.owner.show(this.dismissible, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
