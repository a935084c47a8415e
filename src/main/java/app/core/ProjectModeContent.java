/*
 * Compose content lambda with two bodies, chosen by the constructor. Kind 0 emits one layout node
 * that holds a clickable box and a dropdown menu. It remembers two MenuStateAction thunks over
 * expandedState, action 0 for the click and action 1 for dismissal. It passes expandedState's
 * current Boolean as the menu's shown flag, and ProviderSettingsContent2 supplies the menu
 * content. Kind 1 draws the project mode label, then a full-width rounded surface whose content is
 * MountSettingsContent over both states, and then modeText in the small label style. Both bodies
 * skip their work when the changed flags and the composer allow it.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import com.priviren.app.R;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.core.ComposerAndNavCalls;

public final class ProjectModeContent implements Function2 {
    public final int kind;
    public final MutableState expandedState;
    public final String modeText;
    public final MutableState selectedState;

    public ProjectModeContent(MutableState expandedState, String modeText, MutableState selectedState) {
        this.kind = 0;
        this.expandedState = expandedState;
        this.modeText = modeText;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the changed flags equal 2 and the composer allows
                // skipping, the group is skipped and the earlier output stays on screen.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    MeasurePolicy measurePolicy = CardFactory.measurePolicy(TokenSets.boxAlignment, false);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposeUtils.materializeModifier(composer, companion);
                    Function0 factory = ComposeNodeSetters.nodeFactory;
                    // The node opened here must be closed by the endNode call at the end of this
                    // branch. On first composition a fresh node is made from the factory, and on
                    // later passes the existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setLocalMap, localMap);
                    Function2 setter = ComposeNodeSetters.setCompositeKeyHash;
                    // The composite key hash is written only when the node is being inserted or
                    // when the stored value differs from hashCode, so passes where nothing changed
                    // do no redundant update.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                        ComposerUtils.updateKeyHash(hashCode, composer, hashCode, setter);
                    }
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setModifier, modifier2);
                    // Each remember sits inside its own replace group so its slot stays at a fixed
                    // place across recompositions.
                    composer.startReplaceGroup(1773878154);
                    Object remembered = composer.rememberedValue();
                    Object emptyMarker = ThemeDefaults2.defaultSpacing;
                    MutableState mutableState2 = this.expandedState;
                    // A new MenuStateAction is built and stored only while the slot still holds
                    // the ThemeDefaults2.defaultSpacing marker. After that the same thunk is
                    // reused, so the click handler keeps a stable identity.
                    if (remembered == emptyMarker) {
                        remembered = new MenuStateAction(mutableState2, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk pd = (Thunk) remembered;
                    composer.endReplaceGroup();
                    AppUtils4.ClickableBox(pd, null, false, null, null, ComposableLambdas.iconContent, composer, 196614, 30);
                    // expandedState is read during composition, so changing it recomposes this
                    // body and shows or hides the menu.
                    boolean b = ((Boolean) mutableState2.getValue()).booleanValue();
                    composer.startReplaceGroup(1773891851);
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == emptyMarker) {
                        remembered2 = new MenuStateAction(mutableState2, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Thunk dismiss = (Thunk) remembered2;
                    composer.endReplaceGroup();
                    ConnectorUi.dropdownMenu(b, dismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, 0.0f, false, ActionParser.composableLambda(447497693, new ProviderSettingsContent2(this.modeText, mutableState2, this.selectedState, 1), composer), composer, 48, 3072, 8188);
                    // This closes the node opened by startReusableNode and keeps the node calls
                    // balanced.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposableHost2.label(AppUiHelpers.getStringRes(R.string.project_mode_label, composer2), composer2, 0);
                    // The same color scheme local supplies the surface color here and the
                    // onSurface text color further down.
                    ProvidableCompositionLocal key = ColorLocal.key;
                    long j = ColorRoles.surface((ColorScheme) composer2.consume(key));
                    CornerRadii shape = CornerRadiiFactory.uniform(50);
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    Modifier paddedModifier = UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                    MutableState mutableState22 = this.expandedState;
                    // mutableState22 is the same expandedState as in kind 0, passed to the surface
                    // content together with selectedState.
                    SurfaceStyles.ShadowedSurface(paddedModifier, shape, j, 0L, 0.0f, 0.0f, null, ActionParser.composableLambda(-1708573110, new MountSettingsContent(9, mutableState22, this.selectedState), composer2), composer2, 12582918, 120);
                    TextStyle textStyle = ((Typography) composer2.consume(LocalColorScheme.key)).getLabelSmall();
                    long j2 = ColorRoles.onSurface((ColorScheme) composer2.consume(key));
                    Modifier textModifier = UiCalls.padding(emptyModifier, 0.0f, 8, 0.0f, 0.0f, 13);
                    UiText.Text(this.modeText, textModifier, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 48, 0, 65528);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor has the same parameter types as the kind 0 constructor, and only the
     * leading String tells them apart, so swapping the argument order selects the other body.
     */
    public ProjectModeContent(String modeText, MutableState expandedState, MutableState selectedState) {
        this.kind = 1;
        this.modeText = modeText;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
    }
}
