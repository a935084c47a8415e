/*
 * One Function2 class stands for thirty small composable lambdas, and the variant chosen at
 * construction picks which one runs. The generic invoke unboxes the composer and the flags and
 * passes them to the typed invoke. The typed invoke switches on variant and draws one of three
 * things: a text label from a string resource, an icon with an optional description, or a two-line
 * column. Each branch calls skipToGroupEnd instead when the flags mark the input unchanged and the
 * composer is skipping.
 */
package app.core;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.jvm.functions.Function2;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Each constant is a shared singleton for one variant; for example, every use of
     * SOUL_FIELD_NAME is the same instance, carrying variant 4.
     */
    public static final ScreenContentLambda2 SOUL_SAVE_ERROR_TITLE = new ScreenContentLambda2(0);
    public static final ScreenContentLambda2 SOUL_ICON_ERROR_TITLE = new ScreenContentLambda2(1);
    public static final ScreenContentLambda2 SOUL_ICON_CHOOSE_EMOJI = new ScreenContentLambda2(2);
    public static final ScreenContentLambda2 SOUL_ICON_CHOOSE_IMAGE = new ScreenContentLambda2(3);
    public static final ScreenContentLambda2 SOUL_FIELD_NAME = new ScreenContentLambda2(4);
    public static final ScreenContentLambda2 SOUL_ICON_USE_DEFAULT = new ScreenContentLambda2(5);
    public static final ScreenContentLambda2 SOUL_ICON_EMOJI_FIELD = new ScreenContentLambda2(6);
    public static final ScreenContentLambda2 SOUL_FIELD_STYLE = new ScreenContentLambda2(7);
    public static final ScreenContentLambda2 SOUL_BODY_PLACEHOLDER = new ScreenContentLambda2(8);
    public static final ScreenContentLambda2 SOUL_DISCARD_CONFIRM_TITLE = new ScreenContentLambda2(9);
    public static final ScreenContentLambda2 SOUL_DISCARD_CONFIRM_BODY = new ScreenContentLambda2(10);
    public static final ScreenContentLambda2 EMPTY_PROVIDERS_HINT = new ScreenContentLambda2(11);
    public static final ScreenContentLambda2 STANDARD_SHEET_CLOSE_ICON = new ScreenContentLambda2(12);
    public static final ScreenContentLambda2 STORAGE_CLEAR_CONFIRM_TITLE = new ScreenContentLambda2(13);
    public static final ScreenContentLambda2 SYSTEM_PERMISSIONS_TITLE = new ScreenContentLambda2(14);
    public static final ScreenContentLambda2 SYSTEM_PERMISSIONS_BACK_ICON = new ScreenContentLambda2(15);
    public static final ScreenContentLambda2 VOICE_CORRECTION_CLEAR_TITLE = new ScreenContentLambda2(16);
    public static final ScreenContentLambda2 TEAM_WORKSPACE_HEADER_TITLE = new ScreenContentLambda2(17);
    public static final ScreenContentLambda2 TEAM_WORKSPACE_BACK_ICON = new ScreenContentLambda2(18);
    public static final ScreenContentLambda2 TEAM_ARTIFACT_TAB_FILES = new ScreenContentLambda2(19);
    public static final ScreenContentLambda2 TEAM_ARTIFACT_TAB_VERSIONS = new ScreenContentLambda2(20);
    public static final ScreenContentLambda2 TEAM_WORKSPACE_TITLE = new ScreenContentLambda2(21);
    public static final ScreenContentLambda2 TEAM_BRIEF_HEADER_TITLE = new ScreenContentLambda2(22);
    public static final ScreenContentLambda2 TEAM_BRIEF_BACK_ICON = new ScreenContentLambda2(23);
    public static final ScreenContentLambda2 TEAM_BRIEF_TITLE = new ScreenContentLambda2(24);
    public static final ScreenContentLambda2 TEAM_CONFLICT_HEADER_TITLE = new ScreenContentLambda2(25);
    public static final ScreenContentLambda2 TEAM_CONFLICT_BACK_ICON = new ScreenContentLambda2(26);
    public static final ScreenContentLambda2 UNLABELED_BACK_ICON = new ScreenContentLambda2(27);
    public static final ScreenContentLambda2 PROJECT_NAME_LABEL = new ScreenContentLambda2(28);
    /**
     * Variant 29 has no case of its own in either switch. It reaches both default branches, which
     * draw the groups icon.
     */
    public static final ScreenContentLambda2 MANAGE_MEMBERS_ICON = new ScreenContentLambda2(29);
    /**
     * Fixed at construction. Every value outside 0 to 28 takes the default branch.
     */
    public final int variant;

    public ScreenContentLambda2(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case does the same unboxing and call, so obj must be a Composer and obj2 a Number
        // whatever the variant, or a ClassCastException is thrown. The per-variant work happens in
        // the typed invoke, and Unit is returned.
        switch (this.variant) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 5:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 6:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 7:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 8:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 9:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 10:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 11:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 12:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 13:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 14:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 15:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 16:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 17:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 18:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 19:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 20:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 21:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 22:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 23:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 24:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 25:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 26:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 27:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 28:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                // (i & 3) != 2 holds unless the caller's flags mark the input as unchanged. With i
                // = 2 and a skipping composer the branch keeps its earlier output, while i = 0
                // always draws. Every case below uses this same test.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // 131070 is 2^17 - 2, so bits 1 to 16 are set. By the convention noted at
                    // variant 17, every parameter after the text takes its default, and both flag
                    // words are 0.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_save_error_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 1:
                // This is the same plain-label form as variant 0, and only the string resource
                // differs. Variants 1, 2, 4 to 10, 13, 14, 16, 19, 20, 21, 24 and 28 all use it.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_icon_error_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 2:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_icon_choose_emoji, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 3:
                // Only this variant builds its own layout node, but its skip test is the same as
                // the others.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Emits a layout node by hand, then fills it with the label and the hint text
                    Modifier.Companion modifier = Modifier.Companion;
                    // The column stacks its children from the top, aligned to the start edge.
                    androidx.compose.ui.layout.MeasurePolicy measureColumn = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The composer's key hash is folded from long to int and later handed to the
                    // composite-key setter.
                    int groupCompoundKeyPart = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentNode = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposeUtils.materialize(composer, modifier);
                    Function0 constructor = ComposeNodeSetters.constructor;
                    composer.startReusableNode();
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy and then the current locals are written through
                    // NodeUpdates, each with its own setter.
                    NodeUpdates.set(composer, ComposeNodeSetters.setMeasurePolicy, measureColumn);
                    NodeUpdates.set(composer, ComposeNodeSetters.setCurrentNode, currentNode);
                    Function2 setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is written when inserting or when it differs from the
                    // remembered value, so an unchanged recomposition leaves it alone.
                    if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), groupCompoundKeyPart)) {
                        CompositeKeys.update(groupCompoundKeyPart, composer, groupCompoundKeyPart, setCompositeKeyHash);
                    }
                    // The modifier was materialized before the node was started and is set last.
                    NodeUpdates.set(composer, ComposeNodeSetters.setModifier, materialize);
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_icon_choose_image, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    String stringRes = AppUiHelpers.getStringRes(R.string.soul_icon_image_hint, composer);
                    // sp(12) yields the size as a packed long, which is passed as parameter 3.
                    long fontSize = ComposeSupport.sp(12);
                    // The hint line uses the onSurface color, read from the ColorLocal composition
                    // local. 131058 is 131070 minus 12, which clears default bits 2 and 3 for the
                    // color and the size. 3072 sets bits 10 and 11, the flag slot of parameter 3.
                    AetherTextButton.textField(stringRes, null, ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.colorScheme)), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // Closes the node opened by startReusableNode, and both labels become its
                    // children.
                    composer.endNode();
                    return;
                }
                composer.skipToGroupEnd();
                return;
            case 4:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_field_name, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 5:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_icon_use_default, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 6:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_icon_emoji_field, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 7:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_field_style, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 8:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_body_placeholder, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 9:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_discard_confirm_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 10:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_discard_confirm_body, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 11:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Delegates to a shared composable, passing flags of 0.
                    ProviderHints.emptyProvidersHint(0, composer);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 12:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Close icon tinted with the app text color. The mask 4 leaves only bit 2, the
                    // modifier, defaulted, because the description and the tint are both given.
                    Icon.render(SkillUiUtils.getCloseIcon(), AppUiHelpers.getStringRes(R.string.standard_sheet_close, composer), null, AppColors.of(composer).textColor, composer, 0, 4);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 13:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.storage_clear_confirm_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 14:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.system_permissions_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 15:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Back icon with the back string as its description. The mask 12 sets bits 2
                    // and 3, so the modifier and the tint use their defaults. Variants 18, 23 and
                    // 26 draw exactly this.
                    Icon.render(ActionParser.getBackIcon(), AppUiHelpers.getStringRes(R.string.back, composer), null, 0L, composer, 0, 12);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 16:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.voice_correction_clear_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 17:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Header title in bold (the font weight). 131038 is 131070 minus 32, which
                    // clears the default bit of parameter 5. 196608 sets bits 16 and 17, that
                    // parameter's flag slot. Variant 21 draws the same string with no weight
                    // setting.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_workspace_title, composer), null, 0L, 0L, null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 18:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Icon.render(ActionParser.getBackIcon(), AppUiHelpers.getStringRes(R.string.back, composer), null, 0L, composer, 0, 12);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 19:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_artifact_tab_files, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 20:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Built like variant 19, and only the string resource differs between the two.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_artifact_tab_versions, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 21:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Same string as variant 17, in the default weight.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_workspace_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 22:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Bold form of the brief title, with the same flag values as variant 17.
                    // Variant 24 draws the same string in the default weight.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_brief_title, composer), null, 0L, 0L, null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 23:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Icon.render(ActionParser.getBackIcon(), AppUiHelpers.getStringRes(R.string.back, composer), null, 0L, composer, 0, 12);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 24:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_brief_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 25:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Bold conflict title, with the same flag values as variant 17.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_conflict_title, composer), null, 0L, 0L, null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 26:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Icon.render(ActionParser.getBackIcon(), AppUiHelpers.getStringRes(R.string.back, composer), null, 0L, composer, 0, 12);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 27:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Back icon with no description. 48 sets bits 4 and 5, the flag slot of
                    // parameter 1, for the null description. The mask 12 defaults the modifier and
                    // the tint.
                    Icon.render(ActionParser.getBackIcon(), null, null, 0L, composer, 48, 12);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 28:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.project_name_label, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            default:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Groups icon tinted with the scheme's onSurfaceVariant color, which is read
                    // through the composition local on every run. The mask 4 works as in variant
                    // 12, because the tint is given.
                    Icon.render(AppUtils4.getGroupsIcon(), AppUiHelpers.getStringRes(R.string.team_manage_members, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.colorScheme)), composer, 0, 4);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
        }
    }
}
