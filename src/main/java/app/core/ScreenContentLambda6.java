package app.core;

import app.core.FF1;
import app.core.HF1;
import app.core.SM;
import app.core.Td0;
import app.core.gI;
import app.core.sB1;
import app.core.tE0;
import app.core.uG1;
import app.core.wE0;
import app.core.xJ0;

import com.priviren.app.R;

import java.util.Arrays;

/**
 * Compose content lambda called with (composer, change flags). kind picks one of six bodies, all
 * using the same state.
 */
public final class ScreenContentLambda6 implements Td0 {
    public final int kind;
    public final MutableState2 state;

    public ScreenContentLambda6(MutableState2 mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SM composer = (SM) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // When the low two flag bits equal 2 and composer.D() holds, only composer.U()
                // runs and nothing is rebuilt.
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    composer.a0(378583696);
                    Object objRememberedValue = composer.O();
                    // No key is compared, so the callback built on the first pass stays in this
                    // slot for its lifetime.
                    if (objRememberedValue == ThemeDefaults2.defaultSpacing) {
                        objRememberedValue = new StateCallback(this.state, 17);
                        composer.l0(objRememberedValue);
                    }
                    composer.p(false);
                    ComposeLayoutHelper.showOptionsMenuPlain((Thunk) objRememberedValue, null, false, null, null, null, null, null, null, AnimationSpecs.content, composer, 805306374, 510);
                }
                return uG1.a;
            case 1:
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    tE0 modifier = tE0.a;
                    gI measurePolicy = BoxAlignment.measurePolicy(LayoutArrangements.defaultArrangement, LayoutAlignments.defaultAlignment, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    ComposerNode composerNodeL = composer.l();
                    wE0 modifierRememberModifierScoped = ComposeLayoutHelper.rememberModifierScoped(composer, modifier);
                    ComposeHelpers.companion.getClass();
                    CompositionLocalDefaults b = ComposeNodeSetters.nodeFactory;
                    composer.e0();
                    if (composer.S) {
                        composer.k(b);
                    } else {
                        composer.o0();
                    }
                    xJ0.O(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    xJ0.O(composer, ComposeNodeSetters.setCompositionLocals, composerNodeL);
                    NodeSetter g = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is stored again only when composer.S holds or the slot value
                    // differs from it.
                    if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), Integer.valueOf(compositeKeyHash))) {
                        ComposerUtils.updateRemembered(compositeKeyHash, composer, compositeKeyHash, g);
                    }
                    xJ0.O(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
                    ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.project_archive_confirm_body, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    // state holds a byte count as a Long.
                    Number number = (Long) this.state.getValue();
                    composer.a0(1821016406);
                    // A null size hides this line. 5,242,880 bytes shows as "5.0 MB" (bytes / 1024
                    // / 1024, one decimal). String.format uses the default locale, so the decimal
                    // mark may be a comma.
                    if (number != null) {
                        // Size shown in megabytes.
                        String stringRes = AppUiHelpers.formatStringRes(R.string.project_archive_storage,
                                new Object[]{String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(number.longValue() / 1024.0 / 1024.0)}, 1))},
                                composer);
                        sB1 l = ((FF1) composer.j(HF1.a_4)).l;
                        long s = ((ColorScheme2) composer.j(ColorLocal.local)).onSurface;
                        ComposeUtils2.textField(stringRes, androidx.compose.foundation.layout.a_2.r(modifier, 0.0f, 8, 0.0f, 0.0f, 13), s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l, composer, 48, 0, 65528);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return uG1.a;
            case 2:
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    // Shows the up arrow while state is true and the drop-down arrow while it is
                    // false.
                    PreferenceTextKt.PreferenceText(((Boolean) this.state.getValue()).booleanValue() ? AppUtils4.getKeyboardArrowUpIcon() : ConnectorUi.getArrowDropDownIcon(), null, null, ((ColorScheme2) composer.j(ColorLocal.local)).onSurface, composer, 48, 4);
                }
                return uG1.a;
            case 3:
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    MutableState2 mutableState2 = this.state;
                    // The trailing action appears only while the text is non-empty. It disappears
                    // as soon as the text is cleared.
                    if (((String) mutableState2.getValue()).length() > 0) {
                        composer.a0(1133748561);
                        Object objRememberedValue2 = composer.O();
                        // Built once on the first pass and then reused, with no key compared.
                        if (objRememberedValue2 == ThemeDefaults2.defaultSpacing) {
                            objRememberedValue2 = new StateCallback(mutableState2, 26);
                            composer.l0(objRememberedValue2);
                        }
                        composer.p(false);
                        AppUtils4.showTabSheet((Thunk) objRememberedValue2, null, false, null, null, IconContents.content, composer, 196614, 30);
                    }
                }
                return uG1.a;
            case 4:
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    composer.a0(-289308859);
                    Object objRememberedValue3 = composer.O();
                    // Built once on the first pass and then reused, with no key compared.
                    if (objRememberedValue3 == ThemeDefaults2.defaultSpacing) {
                        StateHandler stateHandler = new StateHandler(this.state, 3);
                        composer.l0(stateHandler);
                        objRememberedValue3 = stateHandler;
                    }
                    composer.p(false);
                    AnimatedProgressDefaults.floatingButton((Thunk) objRememberedValue3, null, null, 0L, 0L, null, null, ActionContents.primary, composer, 12582918, 126);
                }
                return uG1.a;
            // Covers kind 5 and any value above it or below 0.
            default:
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    composer.a0(-914399198);
                    Object objRememberedValue4 = composer.O();
                    // Built once on the first pass and then reused, with no key compared.
                    if (objRememberedValue4 == ThemeDefaults2.defaultSpacing) {
                        StateHandler stateHandler2 = new StateHandler(this.state, 5);
                        composer.l0(stateHandler2);
                        objRememberedValue4 = stateHandler2;
                    }
                    composer.p(false);
                    ComposeLayoutHelper.showOptionsMenuPlain((Thunk) objRememberedValue4, null, false, null, null, null, null, null, null, ActionContents.secondary, composer, 805306374, 510);
                }
                return uG1.a;
        }
    }
}
