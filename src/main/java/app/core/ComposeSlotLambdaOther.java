// Kept out of the build: kinds 3, 4, 27, 28 and the default branch (29) of ComposeSlotLambda with their constants, moved
// here unchanged. No file uses these constants; they wait for MemberPicker.SectionLabel, Dimens.sectionSpacing,
// AetherUiKt.SectionTitle and SectionModifiers.sectionModifier, which no file holds.
package app.core;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.UiCalls;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;


import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Composable lazy-list item bodies, one per index value, which draw two member group labels, a
 * spacer, a section title and an empty-state hint. Each shared instance fixes an index, and invoke
 * switches on it: it casts the scope, composer and changed flags, passes the scope to the
 * parameter check, skips when Compose allows it, and otherwise emits its content. Index 29 and any
 * other unlisted value fall to the default branch, which builds a Box layout node by hand and
 * places the hint text inside it.
 */
public final class ComposeSlotLambdaOther implements Function3 {
    /**
     * Each constant is a stateless instance keyed only by its index, and that index alone picks
     * the branch in invoke.
     */
    public static final ComposeSlotLambdaOther memberGroupDefaultHeader = new ComposeSlotLambdaOther(3);
    public static final ComposeSlotLambdaOther memberGroupMineHeader = new ComposeSlotLambdaOther(4);
    public static final ComposeSlotLambdaOther sectionSpacer = new ComposeSlotLambdaOther(27);
    public static final ComposeSlotLambdaOther agentLoopSectionTitle = new ComposeSlotLambdaOther(28);
    /**
     * 29 has no case of its own, so this instance lands in the default branch, as any unlisted
     * index would.
     */
    public static final ComposeSlotLambdaOther agentLoopSectionEmptyHint = new ComposeSlotLambdaOther(29);
    public final int index;

    public ComposeSlotLambdaOther(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                // Skips only when bit 4 of changed is set, bit 0 (the force flag) is clear, and
                // the composer reports it may skip. For example, changed 16 gives 16 & 17 = 16 and
                // may skip, while 17 gives 17 and 0 gives 0, and both of those draw.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label string is resolved with this composer during composition and then
                    // passed to the label, along with 0 as its changed flags.
                    MemberPicker.SectionLabel(AppUiHelpers.getStringRes(R.string.member_group_default, composer), composer, 0);
                }
                return unit;
            }
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MemberPicker.SectionLabel(AppUiHelpers.getStringRes(R.string.member_group_mine, composer), composer, 0);
                }
                return unit;
            }
            case 27: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Gets a modifier built from Modifier.Companion with its height set to
                    // Dimens.sectionSpacing, and no content of its own.
                    SettingsWidgets.ColumnBox(composer, UiCalls.height(Modifier.Companion, Dimens.sectionSpacing));
                }
                return unit;
            }
            case 28: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes null for the second argument and 0 as changed flags, so no parameter
                    // is reported as unchanged and SectionTitle works out changes itself.
                    AetherUiKt.SectionTitle(AppUiHelpers.getStringRes(R.string.agent_loop_section_title, composer), null, composer, 0);
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Emits a box layout node holding the hint.
                    Modifier.Companion modifier = Modifier.Companion;
                    // The two true flags go straight to sectionModifier, and the result becomes
                    // the Box's own modifier. The plain Modifier.Companion kept above is used only
                    // for the Text's padding.
                    Modifier boxModifier = SectionModifiers.sectionModifier(true, true, composer);
                    // The child is aligned to the top start, and false is passed through as the
                    // builder's second argument.
                    MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
                    // The composer's long key hash is folded to an int with Long.hashCode, which
                    // XORs its high and low halves. The int is what gets remembered and compared
                    // below.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    // The locals and the materialised modifier are read before the node is
                    // started. Both are then written onto the node by the setters that follow.
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                    Function0 factory = UiNodeOps.constructor;
                    // Creates the node on first insertion, or reuses the existing one when
                    // recomposing. This pairs with the endNode after the Text, and dropping either
                    // end unbalances the composer's groups.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Each set call hands a value and its setter to the composer for this node, in
                    // this order: measure policy, locals, key hash, then modifier.
                    NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composer, UiNodeOps.setCompositionLocals, localMap);
                    Function2 keyHashSetter = UiNodeOps.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs. This is the same test that the other setters apply, and hashCode is
                    // passed both as the value to remember and as the value to set.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                        KeyHashUpdates.apply(hashCode, composer, hashCode, keyHashSetter);
                    }
                    NodeUpdater.set(composer, UiNodeOps.setModifier, materialized);
                    String hint = AppUiHelpers.getStringRes(R.string.agent_loop_section_empty_hint, composer);
                    // The value read from LocalColorScheme.current is cast to Typography, and its
                    // bodyMedium style is what the hint uses.
                    TextStyle style = ((Typography) composer.consume(LocalColorScheme.current)).getBodyMedium();
                    // The hint colour is the onSurface role of the ColorScheme read from
                    // ColorLocal.current, as a packed long.
                    long color = ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.current));
                    // The same 16 is passed for both padding arguments.
                    float padding = 16;
                    // 65528 is binary 1111111111111000, with bits 3 through 15 set. Those bits
                    // cover the thirteen arguments between the colour and the style, so the zeros
                    // and nulls there are placeholders for defaults.
                    UiText.Text(hint, UiCalls.padding(modifier, padding, padding), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                    // Closes the node opened by startReusableNode. The Text emitted before this
                    // call becomes the Box's child.
                    composer.endNode();
                }
                return unit;
            }
        }
    }
}
