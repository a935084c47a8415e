package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The drawer content of ScreenBlocks kind 14 (AppDrawer's ModalNavigationDrawer): the drawer sheet, width dp wide
 * (84% of the screen, at most 360), with DrawerContent handing each picked route to onNavigate.
 */
public final class WidthContent implements Function2 {
    public final float width;
    public final Function1 onNavigate;

    public WidthContent(float width, Function1 onNavigate) {
        this.width = width;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        AppDrawerPartsKt.drawerSheet(this.width, (UnaryFunction) this.onNavigate, composer, 0);
        return Unit.INSTANCE;
    }
}
