/*
 * Supplies the content lambdas that button rows and lazy list items call to draw their labels, as
 * Kotlin Function3 objects keyed by an integer kind. Callers pass one of the shared static
 * instances as a slot, and Compose then calls invoke with the receiver scope, the composer and the
 * changed-flags integer. invoke switches on the stored kind and null-checks the receiver. It then
 * either skips or emits text, mostly a UiText.Text with a string resource label; case 21 builds a
 * full-width column node around a fixed message. The instances hold no state beyond their kind, so
 * one instance can be reused across screens.
 */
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

// Kinds 3, 4, 27, 28 and 29 (with their constants), which no file uses, are in ComposeSlotLambdaOther.java.
/**
 * Composable slot contents (button labels and lazy list items), selected by {@link #index}.
 */
public final class ComposeSlotLambda implements Function3 {
    /**
     * Each constant is a shared, immutable instance fixed to one kind, and its number must match a
     * case label in invoke. Several produce identical output. For example, commonCancelButton,
     * dismissCancelButton, discardCancelButton, dialogCancelButton, cancelFooterButton and
     * closeCancelButton (kinds 12, 15, 18, 20, 24 and 26) all draw the common_cancel label, so
     * they differ only in the kind number they carry.
     */
    public static final ComposeSlotLambda insertAppVarButton = new ComposeSlotLambda(0);
    public static final ComposeSlotLambda memberGroupDefaultItem = new ComposeSlotLambda(1);
    public static final ComposeSlotLambda memberGroupMineItem = new ComposeSlotLambda(2);
    public static final ComposeSlotLambda memberPickerEmptyText = new ComposeSlotLambda(5);
    public static final ComposeSlotLambda memberPickerConfirmButton = new ComposeSlotLambda(6);
    public static final ComposeSlotLambda memberPickerDoneButton = new ComposeSlotLambda(7);
    public static final ComposeSlotLambda memoryRevokeButton = new ComposeSlotLambda(8);
    public static final ComposeSlotLambda cancelButton = new ComposeSlotLambda(9);
    public static final ComposeSlotLambda okButton = new ComposeSlotLambda(10);
    /**
     * deleteButton, deleteActionButton and deleteFooterButton (kinds 11, 19 and 25) likewise draw
     * the same common_delete label in the error color.
     */
    public static final ComposeSlotLambda deleteButton = new ComposeSlotLambda(11);
    public static final ComposeSlotLambda commonCancelButton = new ComposeSlotLambda(12);
    public static final ComposeSlotLambda saveTextButton = new ComposeSlotLambda(13);
    public static final ComposeSlotLambda saveButton = new ComposeSlotLambda(14);
    public static final ComposeSlotLambda dismissCancelButton = new ComposeSlotLambda(15);
    public static final ComposeSlotLambda deleteGroupButton = new ComposeSlotLambda(16);
    public static final ComposeSlotLambda removeButton = new ComposeSlotLambda(17);
    public static final ComposeSlotLambda discardCancelButton = new ComposeSlotLambda(18);
    public static final ComposeSlotLambda deleteActionButton = new ComposeSlotLambda(19);
    public static final ComposeSlotLambda dialogCancelButton = new ComposeSlotLambda(20);
    /**
     * emptyModelsMessage (kind 21) is the only constant whose content builds its own layout node
     * rather than making a single text call.
     */
    public static final ComposeSlotLambda emptyModelsMessage = new ComposeSlotLambda(21);
    public static final ComposeSlotLambda addModelsButton = new ComposeSlotLambda(22);
    public static final ComposeSlotLambda createGroupButton = new ComposeSlotLambda(23);
    public static final ComposeSlotLambda cancelFooterButton = new ComposeSlotLambda(24);
    public static final ComposeSlotLambda deleteFooterButton = new ComposeSlotLambda(25);
    public static final ComposeSlotLambda closeCancelButton = new ComposeSlotLambda(26);
    /**
     * Kind number set at construction and never changed; invoke reads it on every call to pick its
     * case.
     */
    public final int index;

    /**
     * Accepts any int without checking. A value with no case in invoke, such as 3 or 27, is
     * rejected only later, when the lambda is invoked and reaches the default branch.
     */
    public ComposeSlotLambda(int i) {
        this.index = i;
    }

    /**
     * Arguments arrive untyped through Function3 in the order receiver scope, composer, changed
     * flags. Each case casts them, so an argument of the wrong type fails with ClassCastException
     * before anything is drawn. The result is Unit.INSTANCE for every known kind.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // In every case, content is skipped when nothing changed and the composer may skip.
        switch (this.index) {
            case 0: {
                // Kinds 0, 6 to 20 and 22 to 26 expect a RowScope receiver, as the content of a
                // button row; kinds 1, 2, 5 and 21 expect a LazyItemScope.
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // The changed flags must be a Number; only its int value is used, and only its 1
                // and 16 bits are tested below.
                int intValue = ((Number) changedArg).intValue();
                // The name given with the receiver differs by kind and names the button call the
                // slot belongs to. This check runs before the skip test, so it happens on skipped
                // calls too.
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                // With changed = 16 the masked value is 16, so content is skipped if the composer
                // is also skipping. With 17 the result is 17, and with 0 it is 0, so in both cases
                // the label is emitted again; a set 1 bit therefore always forces the text to be
                // drawn.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    // skipToGroupEnd leaves the previously emitted text in place rather than
                    // removing it.
                    composer.skipToGroupEnd();
                } else {
                    // The label is looked up from the string resource through the composer, during
                    // composition. Only the text is set here; modifier, color and style are left
                    // null or zero, unlike the cases that pass a padding or a scheme color.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.mcp_form_env_insert_app_var, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kinds 1 and 2 pass their label to FeatureFlags.groupLabel rather than
                    // UiText.Text and differ only in the string resource.
                    FeatureFlags.groupLabel(AppUiHelpers.getStringRes(R.string.member_group_default, composer), composer, 0);
                }
                return unit;
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FeatureFlags.groupLabel(AppUiHelpers.getStringRes(R.string.member_group_mine, composer), composer, 0);
                }
                return unit;
            }
            case 5: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 5 is the only single-label case that passes a modifier: a padding of 20
                    // around the text. It is colored with the onSurface role of the ColorScheme
                    // read from ColorLocal.current.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.member_picker_empty, composer), UiCalls.padding(Modifier.Companion, 20), ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.current)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
                }
                return unit;
            }
            case 6: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kinds 6 and 7 differ in the button name checked (AetherButton versus
                    // TextButton) and in the resource shown: confirm versus done.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.member_picker_confirm, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 7: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.member_picker_done, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 8: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Revoke is drawn in the error role color of the current ColorScheme, as are
                    // the delete and remove kinds 11, 17, 19 and 25.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.memory_action_revoke, composer), null, ColorRoles.error((ColorScheme) composer.consume(ColorLocal.current)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 9: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 9 uses the R.string.cancel resource, not common_cancel as the other
                    // cancel kinds do.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 10: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label is the fixed literal "OK" rather than a resource lookup, so it
                    // reads the same in every locale; kind 13 does the same with "Save".
                    UiText.Text("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 11: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_delete, composer), null, ColorRoles.error((ColorScheme) composer.consume(ColorLocal.current)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 12: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 13: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Literal label, unlike kind 14, which shows the common_save resource inside
                    // an AetherButton.
                    UiText.Text("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 14: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_save, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 15: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 16: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 16 passes no color, so this delete-group label is not drawn in the
                    // error role the other delete kinds use.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_group_detail_delete_group, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 17: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_remove, composer), null, ColorRoles.error((ColorScheme) composer.consume(ColorLocal.current)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 18: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 19: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_delete, composer), null, ColorRoles.error((ColorScheme) composer.consume(ColorLocal.current)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 20: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 21: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Emits a column layout node holding the message.
                    Modifier.Companion modifier = Modifier.Companion;
                    // The column fills the full width (fraction 1.0) before a padding of 16 is
                    // applied, so the padding sits inside that width.
                    Modifier columnModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), 16, 0.0f, 2);
                    // Children are stacked from the top and aligned to the start edge.
                    MeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    // The composite key hash is folded into an int; below it is compared with the
                    // remembered value to decide whether the node must be given it again.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // The modifier is materialized against this composer before the node is
                    // started, so the result can be set on the node below.
                    Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                    Function0 factory = UiNodeOps.constructor;
                    // startReusableNode opens a node group that endNode must close at the end of
                    // this branch; leaving either out would unbalance the composer's groups.
                    composer.startReusableNode();
                    // On first composition the composer is inserting, so a new node is built from
                    // UiNodeOps.constructor; on later passes the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals and, further down, the modifier are
                    // handed to NodeUpdater.set on every pass, together with the matching
                    // UiNodeOps setter.
                    NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composer, UiNodeOps.setCompositionLocals, localMap);
                    Function2 keyHashSetter = UiNodeOps.setCompositeKeyHash;
                    // The key hash is pushed only when the node is new or the remembered hash
                    // differs; otherwise an unchanged hash is not set again.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                        KeyHashUpdates.apply(hashCode, composer, hashCode, keyHashSetter);
                    }
                    NodeUpdater.set(composer, UiNodeOps.setModifier, materialized);
                    // The message uses the bodyMedium style of the Typography provided through
                    // LocalColorScheme.current, and the onSurface role color of the ColorScheme
                    // from ColorLocal.current.
                    TextStyle style = ((Typography) composer.consume(LocalColorScheme.current)).getBodyMedium();
                    long color = ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.current));
                    // The text gets its own padding of 12 and is a fixed literal message, not a
                    // resource.
                    UiText.Text("No models in this group.", UiCalls.padding(modifier, 0.0f, 12, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528);
                    // Closes the node opened by startReusableNode; the text emitted above becomes
                    // its child.
                    composer.endNode();
                }
                return unit;
            }
            case 22: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Kind 22 is the only one written for an AetherOutlinedButton receiver.
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherOutlinedButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_group_detail_add_models, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 23: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_groups_create, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 24: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 25: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_delete, composer), null, ColorRoles.error((ColorScheme) composer.consume(ColorLocal.current)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 26: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            default:
                // Any kind with no case here, including 3, 4, every negative value and every value
                // above 26, reaches this branch and throws IllegalArgumentException naming the
                // kind, for example "index 27".
                throw new IllegalArgumentException("index " + this.index);
        }
    }
}
