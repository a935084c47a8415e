package app.core;

import com.priviren.app.R;

import app.core.FF1;
import app.core.SM;
import app.core.Td0;
import app.core.sB1;
import app.core.uG1;
import app.core.xJ0;

/**
 * Two composable bodies chosen by kind, which only the constructors set. Kind 0 draws a clickable
 * icon with a dropdown menu. Kind 1 draws the label, a shadowed surface and the mode text below
 * it.
 */
public final class ProjectModeContent implements Td0 {
    public final int kind;
    public final MutableState2 expandedState;
    public final String modeText;
    public final MutableState2 selectedState;

    public ProjectModeContent(MutableState2 expandedState, String modeText, MutableState2 selectedState) {
        this.kind = 0;
        this.expandedState = expandedState;
        this.modeText = modeText;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SM composer = (SM) obj;
                // Only the flag value 2 in the low two bits, together with the composer check,
                // takes the short branch; any other flags emit the full content.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    EmptyModifier companion = EmptyModifier.INSTANCE;
                    IntrinsicMeasurePolicy measurePolicy = CardFactory.measurePolicy(TokenSets.boxAlignment, false);
                    int hashCode = Long.hashCode(composer.T);
                    ComposerNode localMap = composer.l();
                    Modifier2 modifier2 = ComposeUtils.materializeModifier(composer, companion);
                    CompositionLocalDefaults factory = ComposeNodeSetters.nodeFactory;
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    xJ0.O(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    xJ0.O(composer, ComposeNodeSetters.setLocalMap, localMap);
                    NodeSetter setter = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is written only when composer.S is set or the stored value
                    // differs from hashCode, so an unchanged key causes no write.
                    if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), hashCode)) {
                        ComposerUtils.updateKeyHash(hashCode, composer, hashCode, setter);
                    }
                    xJ0.O(composer, ComposeNodeSetters.setModifier, modifier2);
                    composer.a0(1773878154);
                    Object remembered = composer.O();
                    Object emptyMarker = ThemeDefaults2.defaultSpacing;
                    MutableState2 mutableState2 = this.expandedState;
                    // A new action is created only while the slot still holds
                    // ThemeDefaults2.defaultSpacing, so the same instance is reused on later
                    // passes.
                    if (remembered == emptyMarker) {
                        // Action 0 is the icon click and action 1 the menu dismissal; both act on
                        // expandedState.
                        remembered = new MenuStateAction(mutableState2, 0);
                        composer.l0(remembered);
                    }
                    Thunk pd = (Thunk) remembered;
                    composer.p(false);
                    AppUtils4.ClickableBox(pd, null, false, null, null, ComposableLambdas.iconContent, composer, 196614, 30);
                    // The menu's visibility is whatever expandedState holds when this body runs.
                    boolean b = ((Boolean) mutableState2.getValue()).booleanValue();
                    composer.a0(1773891851);
                    Object remembered2 = composer.O();
                    if (remembered2 == emptyMarker) {
                        remembered2 = new MenuStateAction(mutableState2, 1);
                        composer.l0(remembered2);
                    }
                    Thunk dismiss = (Thunk) remembered2;
                    composer.p(false);
                    // The menu content gets modeText, expandedState and selectedState, so picking
                    // an item can change the selection and close the menu.
                    ConnectorUi.dropdownMenu(b, dismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, 0.0f, false, ActionParser.composableLambda(447497693, new ProviderSettingsContent2(this.modeText, mutableState2, this.selectedState, 1), composer), composer, 48, 3072, 8188);
                    composer.p(true);
                }
                return uG1.a;
            default:
                SM composer2 = (SM) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.D()) {
                    composer2.U();
                } else {
                    ComposableHost2.label(AppUiHelpers.getStringRes(R.string.project_mode_label, composer2), composer2, 0);
                    ProducerFactory key = ColorLocal.key;
                    long j = ((ColorScheme2) composer2.j(key)).surfaceColor;
                    CornerRadii shape = CornerRadiiFactory.uniform(50);
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier2 paddedModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.c.e(emptyModifier, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                    MutableState2 mutableState22 = this.expandedState;
                    // The surface content is built from the same expandedState and selectedState
                    // as kind 0.
                    SurfaceStyles.ShadowedSurface(paddedModifier, shape, j, 0L, 0.0f, 0.0f, null, ActionParser.composableLambda(-1708573110, new MountSettingsContent(9, mutableState22, this.selectedState), composer2), composer2, 12582918, 120);
                    sB1 textStyle = ((FF1) composer2.j(LocalColorScheme.key)).o;
                    long j2 = ((ColorScheme2) composer2.j(key)).textColor;
                    Modifier2 textModifier = androidx.compose.foundation.layout.a_2.r(emptyModifier, 0.0f, 8, 0.0f, 0.0f, 13);
                    ComposeUtils2.textField(this.modeText, textModifier, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 48, 0, 65528);
                }
                return uG1.a;
        }
    }

    /**
     * Same field types as the first constructor in a different order, so swapping the two
     * string-and-state arguments silently switches which body is drawn.
     */
    public ProjectModeContent(String modeText, MutableState2 expandedState, MutableState2 selectedState) {
        this.kind = 1;
        this.modeText = modeText;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
    }
}
