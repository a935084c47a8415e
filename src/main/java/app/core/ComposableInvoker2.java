/*
 * Re-invokes one of seven composables with three captured arguments, the current Composer and an
 * updated changed mask. Kind picks the composable, and the three untyped slots are cast to that
 * composable's parameter types, so slots filled for another kind would fail with a
 * ClassCastException.
 */
package app.core;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.view.View;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposableInvoker2 extends Lambda implements Function2 {
    /**
     * Changed mask captured at the first call; invoke sets its lowest bit and passes it through
     * updateChangedFlags, as Compose restart lambdas do when re-running a composable.
     */
    public final int $$changed;
    public final Object $onClick;
    public final int kind;
    /**
     * The slots are passed positionally: $state first, $onClick second and $trailingIcon third,
     * whatever the kind and despite their names.
     */
    public final Object $state;
    public final Function2 $trailingIcon;

    /**
     * The arguments fill the three slots in order, then come the changed mask and kind; the
     * Composer arrives later as the first argument of invoke.
     */
    public ComposableInvoker2(Object obj, Object obj2, Function2 callback2, int i, int i2) {
        super(2);
        this.kind = i2;
        this.$state = obj;
        this.$onClick = obj2;
        this.$trailingIcon = callback2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument of invoke is ignored; kinds 0 to 5 each select one composable, and
        // any other value runs ContextMenuContent.
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ActionParser.renderSheet((DataSource3) this.$state, (UnaryFunction) this.$onClick, (Thunk) this.$trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                BadgeLayouts.BadgedBox((ComposableLambdaImpl) this.$state, (Modifier) this.$onClick, (ComposableLambdaImpl) this.$trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                CompositionLocals.provide((ProvidableCompositionLocal) this.$state, (CompositionLocalValue) this.$onClick, (ComposableLambdaImpl) this.$trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                ViewOverlay.attach((View) this.$state, (Density) this.$onClick, (Thunk) this.$trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                AppHelpers.ProvideOwners((NavBackStackEntry) this.$state, (FontFamilyHolder) this.$onClick, (ComposableLambdaImpl) this.$trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                AetherUiKt.ProvideContent((SlotHolder) this.$state, (Modifier) this.$onClick, (TripleFunction) this.$trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                SkillUiUtils.ContextMenuContent((ContextMenuState) this.$state, (Modifier) this.$onClick, (Function2) this.$trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
