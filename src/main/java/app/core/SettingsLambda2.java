/*
 * Builds a dozen small Compose UI bodies for settings and related screens from one three-argument
 * function object. Each constructor stores a variant number and up to seven captured values.
 * invoke switches on that number, casts the loosely typed slots to what the variant needs and
 * emits its content; variants 7 to 12 delegate to private helper methods. Every body follows the
 * same composer protocol: skip when the change mask says nothing changed, cache click and change
 * callbacks in remembered slots, and open and close groups and layout nodes in strictly matching
 * order.
 */
package app.core;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnScope;
import com.priviren.app.compose.UiCalls;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import com.priviren.app.compose.UiCalls;

/**
 * Handed to layout helpers as a content lambda. The three invoke arguments are the receiver scope,
 * the composer and the change bit mask, and every path returns the unit instance.
 */
public final class SettingsLambda2 implements TripleFunction {
    /**
     * Selects the body that invoke renders. The typed constructors fix it at 1, 3, 4, 6, 9, 12 or
     * 13. The three constructors taking an int accept any value, and anything outside 0 to 12
     * falls to the padded list in the default branch.
     */
    public final int variant;
    /**
     * The six slots below carry different types per variant, and each branch casts them back. For
     * example, payload is a TaskScope for variant 1, a List of options for variant 9 and a
     * ProviderRegistry for variant 10. If a constructor and variant do not match, the first cast
     * in that branch throws ClassCastException.
     */
    public final Object payload;
    public final Object callbacks;
    public final Object context;
    public final Object state;
    /**
     * The only slot typed as a state. Most variants read or write it, and variant 6 hands it to
     * every menu action wrapper alongside that item's thunk.
     */
    public final MutableState primaryState;
    public final Object secondaryState;

    /**
     * Variant 12 body inside an AnimatedVisibility scope. It reads the checked flag from the
     * toggle state and passes it, with the callbacks thunk and four derived actions, to
     * ValidationMapper.validate. As in variant 7, the mask is ignored, so the body never skips.
     */
    private final Object toggleContent(Object scope, Object composerObj, Object changedObj) {
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scope;
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        AppUtilsKt2.checkParameterIsNotNull(visibilityScope, "$this$AnimatedVisibility");
        ToggleState2 toggle = (ToggleState2) this.payload;
        boolean checked = (Boolean) toggle.checkedState.getValue();
        composer.startReplaceGroup(1524327512);
        boolean changedToggle = composer.changedInstance(toggle);
        Object remembered = composer.rememberedValue();
        Object empty = ThemeDefaults2.defaultSpacing;
        MutableState secondaryState = (MutableState) this.secondaryState;
        MutableState primaryState = this.primaryState;
        // Confirm and cancel are the same SwitchHandler type with modes 0 and 1. Each is rebuilt
        // only when the toggle instance changes, and both capture both states.
        if (changedToggle || remembered == empty) {
            remembered = new SwitchHandler(toggle, primaryState, secondaryState, 0);
            composer.updateRememberedValue(remembered);
        }
        Thunk onConfirm = (Thunk) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1524333437);
        boolean changedToggleAgain = composer.changedInstance(toggle);
        Object rememberedCancel = composer.rememberedValue();
        if (changedToggleAgain || rememberedCancel == empty) {
            rememberedCancel = new SwitchHandler(toggle, primaryState, secondaryState, 1);
            composer.updateRememberedValue(rememberedCancel);
        }
        Thunk onCancel = (Thunk) rememberedCancel;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1524340168);
        Context ctx = (Context) this.context;
        boolean invalid = composer.changedInstance(ctx) | composer.changedInstance(toggle);
        Object rememberedShare = composer.rememberedValue();
        // The share action is rebuilt when either the Context or the toggle instance changes.
        if (invalid || rememberedShare == empty) {
            ActionLambda8 action = new ActionLambda8(ctx, toggle, primaryState, secondaryState, 9);
            composer.updateRememberedValue(action);
            rememberedShare = action;
        }
        Thunk onShare = (Thunk) rememberedShare;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1524359281);
        Thunk extraAction = (Thunk) this.state;
        Thunk onExtra;
        // With no extra thunk, null is passed on and the nested group is never opened. Otherwise a
        // wrapper over the thunk and both states is remembered, keyed on the thunk.
        if (extraAction == null) {
            onExtra = null;
        } else {
            composer.startReplaceGroup(-162031364);
            boolean changedExtra = composer.changed(extraAction);
            Object rememberedExtra = composer.rememberedValue();
            if (changedExtra || rememberedExtra == empty) {
                rememberedExtra = new OptionalActionLambda(extraAction, primaryState, secondaryState);
                composer.updateRememberedValue(rememberedExtra);
            }
            onExtra = (Thunk) rememberedExtra;
            composer.endReplaceGroup();
        }
        // Closes the outer optional-action group on both paths before validate is called.
        composer.endReplaceGroup();
        ValidationMapper.validate(checked, (Thunk) callbacks, onConfirm, onCancel, onShare, onExtra, composer, 0);
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on variant. Variants 0 to 6 and the default are written inline; 7 to 12 pass the
     * same three arguments to the private helpers.
     */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        // Fields are copied into locals once so the branches can cast them without repeated field
        // reads.
        Modifier.Companion emptyModifier = Modifier.Companion;
        MutableState primaryState = this.primaryState;
        Unit unit = Unit.INSTANCE;
        Object empty = ThemeDefaults2.defaultSpacing;
        Object callbacks = this.callbacks;
        Object payload = this.payload;
        Object context = this.context;
        Object state = this.state;
        Object secondaryState = this.secondaryState;
        switch (this.variant) {
            // Variant 5: a list of secret entries. primaryState is the list of SecretItem,
            // secondaryState the set of revealed names, payload the SecretResolver, context the
            // edit state, state the SecretActions and callbacks an extra state.
            case 5:
                {
                    ColumnScope columnScope = (ColumnScope) scope;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    AppUtilsKt2.checkParameterIsNotNull(columnScope, "$this$SettingsSection");
                    if ((0x11 & changed) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (((List) primaryState.getValue()).isEmpty()) {
                        composer.startReplaceGroup(-1441356462);
                        Modifier emptyStateModifier = UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier,
                                1.0F), 16, 24);
                        Alignment.Horizontal centerHorizontally = AlignmentDefaults.centerHorizontally;
                        // The empty state is a column with items 6 apart, centred horizontally,
                        // padded 16 by 24.
                        MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Alignments.spacedBy(6), centerHorizontally, composer, 54);
                        int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
                        Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, emptyStateModifier);
                        ComposeHelpers.instance.getClass();
                        Function0 constructor = ComposeNodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composer, ComposeNodeSetters.setNode, compositionScope);
                        Function2 setHash = ComposeNodeSetters.setHash;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compoundKeyHash)) {
                            ComposerUtils.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setModifier, scopedModifier);
                        String emptyTitle = AppUiHelpers.getStringRes(R.string.env_var_empty_title, composer);
                        CompositionLocal typographyKey = TypographyLocal.typography;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleSmall();
                        CompositionLocal colorSchemeKey = ColorLocal.colorScheme;
                        com.priviren.app.compose.UiText.Text(emptyTitle, null, ColorRoles.onSurface((ColorScheme) composer.consume(colorSchemeKey)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, titleStyle, composer, 0, 0, 65530);
                        String emptyAction = AppUiHelpers.getStringRes(R.string.env_var_empty_action, composer);
                        TextStyle actionStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                        com.priviren.app.compose.UiText.Text(emptyAction, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeKey)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, actionStyle, composer, 0, 0, 65530);
                        composer.endNode();
                        // endGroup(true) closes the column node, then endGroup(false) closes the
                        // empty-state replace group.
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1440181097);
                        Iterator iterator = ((List) primaryState.getValue()).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // An index that went negative can only mean it wrapped past
                            // Int.MAX_VALUE, and the iteration stops with an overflow error.
                            if (index < 0) {
                                CollectionsKt2.throwIndexOverflow();
                                throw null;
                            }
                            SecretItem item = (SecretItem) next;
                            MutableState revealedState = (MutableState) secondaryState;
                            boolean revealed = ((Set) revealedState.getValue()).contains(item.name);
                            String name = item.name;
                            SecretResolver resolver = (SecretResolver) payload;
                            String shown;
                            // Revealed names show the resolved value, or an empty string when the
                            // resolver returns null. Hidden names show a fixed mask string
                            // instead.
                            if (revealed) {
                                shown = resolver.resolveValue(name);
                                if (shown == null) {
                                    shown = "";
                                }
                            } else {
                                shown = "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022";
                            }
                            String description = item.description;
                            // A non-empty description is appended after a newline. A hidden entry
                            // with description "db" therefore shows the mask, a newline and "db".
                            if (description.length() > 0) {
                                shown = RememberHelper.concatWithSeparator(shown, "\n", description);
                            }
                            // Every row but the last gets a divider. With 3 items, indices 0 and 1
                            // get one and index 2 does not.
                            boolean showDivider = index < ((List) primaryState.getValue()).size() - 1;
                            composer.startReplaceGroup(258891506);
                            boolean changedItem = composer.changed(item);
                            Object remembered = composer.rememberedValue();
                            // The row click lambda is rebuilt when the item differs from the
                            // recorded one, and it captures the edit state.
                            if (changedItem || remembered == empty) {
                                MutableState editState = (MutableState) context;
                                remembered = new SecretRowLambda(item, editState, 0);
                                composer.updateRememberedValue(remembered);
                            }
                            Thunk onClick = (Thunk) remembered;
                            composer.endReplaceGroup();
                            SecretActions actions = (SecretActions) state;
                            MutableState extraState = (MutableState) callbacks;
                            // The trailing content lambda captures the revealed flag, item,
                            // resolver, actions, revealed-names state and extra state.
                            SettingsWidgets.SettingsItem(name, shown, null, null, 0L, onClick, false, showDivider, 0L,
                                    ActionParser.rememberComposableLambda(434693084, new SettingsLambda5(revealed, item, resolver, actions, revealedState, extraState, 0), composer), null, 0.0F, composer,
                                    806879232, 0, 3356);
                            index = nextIndex;
                        }
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            case 12:
                return toggleContent(scope, composerObj, changedObj);
            default:
                throw new IllegalStateException("SettingsLambda2 kind " + this.variant + " is in SettingsLambda2Other");
        }
    }

    /**
     * General constructor; the caller chooses the variant, and the slot types must match what that
     * branch casts them to.
     */
    public SettingsLambda2(MutableState primaryState, MutableState secondaryState, Object payload, MutableState context, Object state, MutableState callbacks, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.payload = payload;
        this.context = context;
        this.state = state;
        this.callbacks = callbacks;
    }

    /**
     * Variant 12 constructor. state may be null, in which case no extra action is passed to
     * validate.
     */
    public SettingsLambda2(ToggleState2 payload, Thunk callbacks, Context context, Thunk state, MutableState primaryState, MutableState secondaryState) {
        variant = 12;
        this.payload = payload;
        this.callbacks = callbacks;
        this.context = context;
        this.state = state;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }
}
