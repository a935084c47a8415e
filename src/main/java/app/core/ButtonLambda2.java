/*
 * Supplies thirty shared, stateless composable bodies for buttons, tabs, an image preview and a
 * spacer, each picked by an integer variant and run through one invoke method. invoke receives a
 * scope value, the current Composer and a Number of change flags, switches on variant, and either
 * skips the group or emits text, an icon, a spacer or an icon-and-label row. Variant 5 is the only
 * branch that reads the first argument, treating it as a VectorImage; the other branches ignore
 * it. Every branch returns Unit.INSTANCE, so callers get no result beyond what was emitted into
 * the composer.
 */
package app.core;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Implements TripleFunction so one object per variant can be passed wherever a three-argument
 * callback is expected; an instance holds no state beyond variant, so each static constant can be
 * shared by every caller.
 */
public final class ButtonLambda2 implements TripleFunction {
    /**
     * Each constant is built once in the static block with a distinct variant from 0 to 29; check
     * the switch case for that variant to see what is actually drawn.
     */
    public static final ButtonLambda2 CancelTextButton;
    public static final ButtonLambda2 SaveTextButton;
    public static final ButtonLambda2 ExportSessionButton;
    public static final ButtonLambda2 GroupMoveButton;
    public static final ButtonLambda2 CancelTextButtonAlt;
    public static final ButtonLambda2 ImagePreview;
    public static final ButtonLambda2 CancelLabelButton;
    public static final ButtonLambda2 SaveLabelButton;
    public static final ButtonLambda2 MemorySaveButton;
    public static final ButtonLambda2 SpacerItem;
    public static final ButtonLambda2 EnableAllButton;
    public static final ButtonLambda2 DisableAllButton;
    public static final ButtonLambda2 ImportFileTab;
    public static final ButtonLambda2 ImportFileButton;
    public static final ButtonLambda2 CommonCancelButton;
    public static final ButtonLambda2 SkillDeleteButton;
    public static final ButtonLambda2 DeleteTextButton;
    public static final ButtonLambda2 CancelTextButtonB;
    public static final ButtonLambda2 SkillFileSaveButton;
    public static final ButtonLambda2 CancelTextButtonC;
    public static final ButtonLambda2 SkillFileSaveButtonAlt;
    public static final ButtonLambda2 SkillFileEditButton;
    public static final ButtonLambda2 DeleteTextButtonAlt;
    public static final ButtonLambda2 CancelTextButtonD;
    public static final ButtonLambda2 ImportUrlTab;
    public static final ButtonLambda2 ImportPasteTab;
    public static final ButtonLambda2 SoulSaveButton;
    public static final ButtonLambda2 SoulRestoreDefaultButton;
    public static final ButtonLambda2 SoulCancelButton;
    public static final ButtonLambda2 SoulOkButton;
    /**
     * Selects the switch branch in invoke: values 0 to 28 each have their own case, and any other
     * value, including 29, takes the default branch.
     */
    public final int variant;

    static {
        // Assignment runs from 29 down to 0; the order carries no dependency, since each
        // constructor call only stores its argument.
        SoulOkButton = new ButtonLambda2(29);
        SoulCancelButton = new ButtonLambda2(28);
        SoulRestoreDefaultButton = new ButtonLambda2(27);
        SoulSaveButton = new ButtonLambda2(26);
        ImportPasteTab = new ButtonLambda2(25);
        ImportUrlTab = new ButtonLambda2(24);
        CancelTextButtonD = new ButtonLambda2(23);
        DeleteTextButtonAlt = new ButtonLambda2(22);
        SkillFileEditButton = new ButtonLambda2(21);
        SkillFileSaveButtonAlt = new ButtonLambda2(20);
        CancelTextButtonC = new ButtonLambda2(19);
        SkillFileSaveButton = new ButtonLambda2(18);
        CancelTextButtonB = new ButtonLambda2(17);
        DeleteTextButton = new ButtonLambda2(16);
        SkillDeleteButton = new ButtonLambda2(15);
        CommonCancelButton = new ButtonLambda2(14);
        ImportFileButton = new ButtonLambda2(13);
        ImportFileTab = new ButtonLambda2(12);
        DisableAllButton = new ButtonLambda2(11);
        EnableAllButton = new ButtonLambda2(10);
        SpacerItem = new ButtonLambda2(9);
        MemorySaveButton = new ButtonLambda2(8);
        SaveLabelButton = new ButtonLambda2(7);
        CancelLabelButton = new ButtonLambda2(6);
        ImagePreview = new ButtonLambda2(5);
        CancelTextButtonAlt = new ButtonLambda2(4);
        GroupMoveButton = new ButtonLambda2(3);
        ExportSessionButton = new ButtonLambda2(2);
        SaveTextButton = new ButtonLambda2(1);
        CancelTextButton = new ButtonLambda2(0);
    }

    /**
     * Public, so an id outside 0 to 29 can be created; such an instance draws the soul_ok text
     * through the default branch.
     */
    public ButtonLambda2(int id) {
        this.variant = id;
    }

    /**
     * Every branch casts composer to Composer and changed to Number, so other argument types throw
     * ClassCastException; the first argument is read only by variant 5.
     */
    @Override
    public final Object invoke(Object $this$AetherTextButton, Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                // Skips only when the composer allows skipping and the flags match the tested
                // pattern: changed 16 gives 16 & 17 = 16, so a skipping composer jumps to the
                // group end; changed 17 gives 17, so the text is drawn even while skipping.
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Draws the cancel string resource with every other text option left at the
                    // values shared by the plain text calls here; variant 4 produces the same
                    // output, but it is a separate case, so editing one leaves the other
                    // unchanged.
                    AetherText.Text(StringResources.stringResource(R.string.cancel, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Uses the common_save resource, whereas variant 7 draws a literal Save string
                    // instead.
                    AetherText.Text(StringResources.stringResource(R.string.common_save, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Row holding an icon and its label
                    Alignment.Vertical centerVertically = Alignments.centerVertically;
                    // The row takes no extra modifier; the same bare Modifier.Companion is used
                    // for the node, the icon size and the label helper.
                    Modifier.Companion modifier = Modifier.Companion;
                    // Builds the measure policy from start arrangement and vertical centering
                    // before the node is opened, because it is written into the node right after
                    // startReusableNode.
                    MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, uiComposer, 48);
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node is started so they describe this call site; each one is written
                    // into the node below.
                    int keyHash = Long.hashCode(uiComposer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = uiComposer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(uiComposer, modifier);
                    Function0 factory = UiNodeCompanion.constructor;
                    // startReusableNode must come before createNode or useNode, and the endNode
                    // below must balance it; the icon and label emitted in between become the
                    // row's children.
                    uiComposer.startReusableNode();
                    // On first insertion a new node is made from the factory; on recomposition the
                    // existing node is reused instead.
                    if (uiComposer.getInserting()) {
                        uiComposer.createNode(factory);
                    } else {
                        uiComposer.useNode();
                    }
                    NodeUpdater.set(uiComposer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(uiComposer, UiNodeCompanion.setLocalMap, localMap);
                    Function2 setKeyHash = UiNodeCompanion.setCompositeKeyHash;
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the current hash, so an unchanged row skips this update.
                    if (uiComposer.getInserting() || !Checks.areEqual(uiComposer.rememberedValue(), keyHash)) {
                        NodeOutlines.updateCompositeKeyHash(keyHash, uiComposer, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(uiComposer, UiNodeCompanion.setModifier, materialized);
                    // Icon is sized 20 through UiCalls.size, and its description uses the same
                    // sessionlist_export string as the label beside it.
                    AppIcon.Icon(ExportIcons.getExport(), StringResources.stringResource(R.string.sessionlist_export, uiComposer), UiCalls.size(modifier, 20), 0L, uiComposer, 384, 8);
                    // The label comes from StringBuilders.spacedString, given the modifier, 4 and
                    // the sessionlist_export id, rather than straight from stringResource.
                    String label = StringBuilders.spacedString(modifier, 4, uiComposer, R.string.sessionlist_export, uiComposer);
                    long fontSize = TextUnits.sp(11);
                    // Font size is 11 sp; the 3072 and 131062 in place of the plain calls' 0 and
                    // 131070 go with supplying that font size, so change them together.
                    AetherText.Text(label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 3072, 0, 131062);
                    // Closes the node opened by startReusableNode; without it the composer's node
                    // nesting would stay open past this branch.
                    uiComposer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Row holding an icon and its label
                    Alignment.Vertical centerVertically = Alignments.centerVertically;
                    Modifier.Companion modifier = Modifier.Companion;
                    // Same row structure as variant 2, step for step; a layout change made in one
                    // branch has to be copied into the other.
                    MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, uiComposer, 48);
                    int keyHash = Long.hashCode(uiComposer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = uiComposer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(uiComposer, modifier);
                    Function0 factory = UiNodeCompanion.constructor;
                    uiComposer.startReusableNode();
                    if (uiComposer.getInserting()) {
                        uiComposer.createNode(factory);
                    } else {
                        uiComposer.useNode();
                    }
                    NodeUpdater.set(uiComposer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(uiComposer, UiNodeCompanion.setLocalMap, localMap);
                    Function2 setKeyHash = UiNodeCompanion.setCompositeKeyHash;
                    if (uiComposer.getInserting() || !Checks.areEqual(uiComposer.rememberedValue(), keyHash)) {
                        NodeOutlines.updateCompositeKeyHash(keyHash, uiComposer, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(uiComposer, UiNodeCompanion.setModifier, materialized);
                    // Differs from variant 2 only in the move icon and the group_move_action
                    // string, used both for the icon description and for the label.
                    AppIcon.Icon(MoveIcons.getMove(), StringResources.stringResource(R.string.group_move_action, uiComposer), UiCalls.size(modifier, 20), 0L, uiComposer, 384, 8);
                    String label = StringBuilders.spacedString(modifier, 4, uiComposer, R.string.group_move_action, uiComposer);
                    long fontSize = TextUnits.sp(11);
                    AetherText.Text(label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 3072, 0, 131062);
                    uiComposer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Identical to variant 0: the cancel resource with default text options.
                    AetherText.Text(StringResources.stringResource(R.string.cancel, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Only branch that uses the first argument; it is cast to VectorImage, so a
                // different type throws ClassCastException.
                VectorImage image = (VectorImage) $this$AetherTextButton;
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                // When neither bit of 6 is set, the caller has not said whether the image changed,
                // so the composer is asked and 4 (changed) or 2 (unchanged) is recorded; changed
                // 16 with an unchanged image becomes 18.
                if ((flags & 6) == 0) {
                    flags |= uiComposer.changed(image) ? 4 : 2;
                }
                // Tracing the values: an unchanged image gives 18 & 19 = 18, so a skipping
                // composer skips; a changed image gives 20 & 19 = 16, so the icon is redrawn.
                if ((flags & 19) == 18 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Icon with no content description, sized 20; flags & 14 forwards the image's
                    // change bits, so flags 20 gives 4, which joined with 432 passes 436.
                    AppIcon.Icon(image, null, UiCalls.size(Modifier.Companion, 20), 0L, uiComposer, flags & 14 | 432, 8);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Draws the literal text Cancel, not a string resource lookup; the 6 in place
                    // of 0 goes with passing a literal, so keep it if the text stays a constant.
                    AetherText.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Literal Save text, set up the same way as the literal Cancel in variant 6.
                    AetherText.Text("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Plain text call drawing the memory_action_save resource.
                    AetherText.Text(StringResources.stringResource(R.string.memory_action_save, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Draws only a spacer, with no text, using a modifier built from Modifier.Companion
                    // and 24.
                    Spacers.spacer(uiComposer, UiCalls.height(Modifier.Companion, 24));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Text at 12 sp; variants 10 and 11 differ only in the string id, and the 3072
                    // and 131062 go with supplying that font size.
                    AetherText.Text(StringResources.stringResource(R.string.session_skills_enable_all, uiComposer), null, 0L, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Same as variant 10 but with the session_skills_disable_all string.
                    AetherText.Text(StringResources.stringResource(R.string.session_skills_disable_all, uiComposer), null, 0L, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Tab label padded with 12 through UiCalls.padding; variants 24 and 25 share
                    // this layout, and the 48 and 131068 go with supplying that modifier.
                    AetherText.Text(StringResources.stringResource(R.string.skill_import_tab_file, uiComposer), UiCalls.padding(Modifier.Companion, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 48, 0, 131068);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Plain text call drawing the skill_import_file_button resource.
                    AetherText.Text(StringResources.stringResource(R.string.skill_import_file_button, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Variants 14, 17, 19 and 23 all draw common_cancel identically, while
                    // variants 0 and 4 draw the separate cancel resource.
                    AetherText.Text(StringResources.stringResource(R.string.common_cancel, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Plain text call drawing the skill_detail_delete resource.
                    AetherText.Text(StringResources.stringResource(R.string.skill_detail_delete, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Literal Delete tinted with the error color of the ColorScheme read from
                    // ColorLocal.localColors through the composer; variant 22 is identical, and
                    // 131066 goes with supplying the color.
                    AetherText.Text("Delete", null, ColorRoles.error((ColorScheme) uiComposer.consume(ColorLocal.localColors)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    AetherText.Text(StringResources.stringResource(R.string.common_cancel, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Variants 18 and 20 both draw skill_file_save identically.
                    AetherText.Text(StringResources.stringResource(R.string.skill_file_save, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    AetherText.Text(StringResources.stringResource(R.string.common_cancel, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    AetherText.Text(StringResources.stringResource(R.string.skill_file_save, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Plain text call drawing the skill_file_edit resource.
                    AetherText.Text(StringResources.stringResource(R.string.skill_file_edit, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    AetherText.Text("Delete", null, ColorRoles.error((ColorScheme) uiComposer.consume(ColorLocal.localColors)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    AetherText.Text(StringResources.stringResource(R.string.common_cancel, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Same padded tab layout as variant 12, with the skill_import_tab_url string.
                    AetherText.Text(StringResources.stringResource(R.string.skill_import_tab_url, uiComposer), UiCalls.padding(Modifier.Companion, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 48, 0, 131068);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Same padded tab layout as variant 12, with the skill_import_tab_paste
                    // string.
                    AetherText.Text(StringResources.stringResource(R.string.skill_import_tab_paste, uiComposer), UiCalls.padding(Modifier.Companion, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 48, 0, 131068);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    // Variants 26 to 29 draw the soul_save, soul_restore_default, soul_cancel and
                    // soul_ok resources as plain text.
                    AetherText.Text(StringResources.stringResource(R.string.soul_save, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    AetherText.Text(StringResources.stringResource(R.string.soul_restore_default, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    AetherText.Text(StringResources.stringResource(R.string.soul_cancel, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Handles variant 29, used by SoulOkButton, and also any id outside 0 to 28.
            default: {
                Composer uiComposer = (Composer) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 17) == 16 && uiComposer.getSkipping()) {
                    uiComposer.skipToGroupEnd();
                } else {
                    AetherText.Text(StringResources.stringResource(R.string.soul_ok, uiComposer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
