/*
 * Composable content lambdas that share one class, pick their body by kind and read the same
 * MutableState. Kind 1 lays out the archive confirmation text plus an optional storage-size line,
 * and kind 2 draws an up or drop-down arrow from a boolean. Kind 4 shows a floating button and
 * every other kind shows an options menu, each with a StateHandler remembered in composition. Each
 * branch first checks Compose's changed bits and skips its body when nothing has changed.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.priviren.app.R;

import java.util.Arrays;

public final class ScreenContentLambda6 implements Function2 {
    /**
     * Selects the branch in invoke, and the state's value type must suit that branch: a Long or
     * null for kind 1, a Boolean for kind 2.
     */
    public final int kind;
    public final MutableState state;

    public ScreenContentLambda6(MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 1:
                // (intValue & 3) == 2 means no parameter changed; together with getSkipping, this
                // lets the body be skipped while its slots are kept.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    // Children stack from the top and are aligned to the start edge.
                    MeasurePolicy measurePolicy = BoxAlignment.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap composerNodeL = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped = ComposeLayoutHelper.rememberModifierScoped(composer, modifier);
                    ComposeHelpers.companion.getClass();
                    Function0 b = ComposeNodeSetters.nodeFactory;
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and only changed properties are written.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(b);
                    } else {
                        composer.useNode();
                    }
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setCompositionLocals, composerNodeL);
                    Function2 g = ComposeNodeSetters.setCompositeKeyHash;
                    // The composite key hash is written only on first insertion or when the
                    // remembered value differs from the current hash, which avoids redundant
                    // updates.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        ComposerUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, g);
                    }
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
                    UiText.Text(AppUiHelpers.getStringRes(R.string.project_archive_confirm_body, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    Number number = (Long) this.state.getValue();
                    // A replace group with a constant key keeps slot positions consistent whether
                    // or not the optional line is emitted.
                    composer.startReplaceGroup(1821016406);
                    // Null means the size is unknown and the line is left out; otherwise bytes are
                    // divided by 1024 twice and shown with one decimal, for example 1572864 gives
                    // 1.5 MB and 5242880 gives 5.0 MB.
                    if (number != null) {
                        // Size shown in megabytes.
                        String stringRes = AppUiHelpers.formatStringRes(R.string.project_archive_storage,
                                new Object[]{String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(number.longValue() / 1024.0 / 1024.0)}, 1))},
                                composer);
                        // The size line uses the theme's body-small typography and onSurface
                        // colour, unlike the plain body text above it.
                        TextStyle l = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodySmall();
                        long s = ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.local));
                        UiText.Text(stringRes, UiCalls.padding(modifier, 0.0f, 8, 0.0f, 0.0f, 13), s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l, composer, 48, 0, 65528);
                    }
                    composer.endReplaceGroup();
                    // endNode closes the node opened by startReusableNode, and the two calls must
                    // stay paired.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            case 2:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // True shows the up arrow and false shows the drop-down arrow, both tinted
                    // with onSurface.
                    UiIcon.Icon(((Boolean) this.state.getValue()).booleanValue() ? KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE) : ConnectorUi.INSTANCE.filledArrowDropDown(), null, null, ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.local)), composer, 48, 4);
                }
                return Unit.INSTANCE;
            case 4:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-289308859);
                    Object objRememberedValue3 = composer.rememberedValue();
                    // The handler is built only when the slot holds the value this code treats as
                    // empty, then reused on later recompositions; state is not re-checked, so the
                    // handler keeps the state it was created with.
                    if (objRememberedValue3 == ThemeDefaults2.defaultSpacing) {
                        StateHandler stateHandler = new StateHandler(this.state, 3);
                        composer.updateRememberedValue(stateHandler);
                        objRememberedValue3 = stateHandler;
                    }
                    composer.endReplaceGroup();
                    ScreenScaffold.floatingButton((Thunk) objRememberedValue3, ActionContents.primary, composer, 0);
                }
                return Unit.INSTANCE;
            // The default branch covers every kind other than 1, 2 and 4, including 0 and 3.
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-914399198);
                    Object objRememberedValue4 = composer.rememberedValue();
                    if (objRememberedValue4 == ThemeDefaults2.defaultSpacing) {
                        // Same remember pattern as kind 4, but the handler is created with 5 and
                        // drives the options menu.
                        StateHandler stateHandler2 = new StateHandler(this.state, 5);
                        composer.updateRememberedValue(stateHandler2);
                        objRememberedValue4 = stateHandler2;
                    }
                    composer.endReplaceGroup();
                    ComposeLayoutHelper.showOptionsMenuPlain((Thunk) objRememberedValue4, null, false, null, null, null, null, null, null, ActionContents.secondary, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
