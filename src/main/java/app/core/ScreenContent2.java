/*
 * Draws one small piece of composable content, either a text label or an icon, chosen by an
 * integer kind that is fixed when the instance is built. Thirty shared instances cover kinds 0 to
 * 29. Each is invoked as a Function2 with the current Composer and an integer of change flags.
 * Every branch first checks whether the composer may skip the group. Otherwise it resolves strings
 * through AppUiHelpers.getStringRes and colors from the ColorScheme provided under
 * ColorLocal.colorSchemeLocal. It then emits UiText.Text, UiIcon.Icon or, for kind 1 only,
 * AnimationFactory.showMessage. No instance holds state beyond its kind, so the shared instances
 * can be reused by any caller.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * One class stands for all thirty content blocks. The raw Function2 interface passes untyped
 * arguments, which invoke casts to Composer and Number at the top of every branch.
 */
public final class ScreenContent2 implements Function2 {
    /**
     * invoke never reads these field names; only the kind given to the constructor decides what is
     * drawn. Check the case with the same number before relying on a name, for example kind 3
     * below draws the quick-test icon.
     */
    public static final ScreenContent2 mirrorOfficialDefault = new ScreenContent2(0);
    public static final ScreenContent2 unmountWarning = new ScreenContent2(1);
    public static final ScreenContent2 quickTestButton = new ScreenContent2(2);
    public static final ScreenContent2 modelGroupBack = new ScreenContent2(3);
    public static final ScreenContent2 removeModelLabel = new ScreenContent2(4);
    public static final ScreenContent2 deleteGroupLabel = new ScreenContent2(5);
    public static final ScreenContent2 modelUnavailableMessage = new ScreenContent2(6);
    public static final ScreenContent2 unavailableLabel = new ScreenContent2(7);
    public static final ScreenContent2 removeLabel = new ScreenContent2(8);
    public static final ScreenContent2 dragToReorderLabel = new ScreenContent2(9);
    public static final ScreenContent2 moreOptionsLabel = new ScreenContent2(10);
    public static final ScreenContent2 removeFromGroupLabel = new ScreenContent2(11);
    public static final ScreenContent2 modelGroupsTitle = new ScreenContent2(12);
    public static final ScreenContent2 newGroupLabel = new ScreenContent2(13);
    public static final ScreenContent2 groupNameLabel = new ScreenContent2(14);
    public static final ScreenContent2 deleteGroupButton = new ScreenContent2(15);
    public static final ScreenContent2 noGroupsLabel = new ScreenContent2(16);
    public static final ScreenContent2 backButton = new ScreenContent2(17);
    public static final ScreenContent2 dragToReorderHint = new ScreenContent2(18);
    public static final ScreenContent2 dragToReorderTint = new ScreenContent2(19);
    public static final ScreenContent2 agentLoopRemoveLabel = new ScreenContent2(20);
    public static final ScreenContent2 dragToReorderAccent = new ScreenContent2(21);
    public static final ScreenContent2 newGroupButton = new ScreenContent2(22);
    public static final ScreenContent2 mountDetailTitle = new ScreenContent2(23);
    public static final ScreenContent2 emptyBackButton = new ScreenContent2(24);
    public static final ScreenContent2 mountUnmountTitle = new ScreenContent2(25);
    public static final ScreenContent2 mountUnmountMessage = new ScreenContent2(26);
    public static final ScreenContent2 externalFoldersLabel = new ScreenContent2(27);
    public static final ScreenContent2 mountPickerIntro = new ScreenContent2(28);
    public static final ScreenContent2 mountFoldersBanner = new ScreenContent2(29);
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own case, and any other
     * value, including 29 and negatives, falls through to the default branch.
     */
    public final int kind;

    /**
     * Any int is accepted, because unknown kinds still reach the default branch rather than
     * failing.
     */
    public ScreenContent2(int i) {
        this.kind = i;
    }

    /**
     * obj must be the Composer and obj2 a Number holding change flags. A wrong type fails with
     * ClassCastException before anything is emitted. Every path returns Unit.INSTANCE, because
     * Function2 requires an object back.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These locals are shared by several cases. Each case that reads one assigns it first, so
        // no value leaks from one kind to another.
        String stringRes;
        long color;
        String stringRes2;
        // Exactly one case runs per call. Cases do not fall through, since each ends by returning.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the two lowest change bits equal 2 and the composer reports it is skipping,
                // the previous output of this group is kept and nothing is redrawn. For example,
                // flags 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and always redraw.
                // Every case opens with this same test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Label for mirror_official_default, with every optional Text argument left at
                    // the zeros and nulls that the other plain labels also pass.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.mirror_official_default, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Shows the text returned by AbstractWebElement.getErrorText through
                    // AnimationFactory.showMessage. The second argument is the long that
                    // AppUtilsKt2.shiftToHighBits returns for a fixed constant. This is the only
                    // case that emits neither UiText.Text nor UiIcon.Icon.
                    AnimationFactory.showMessage(AbstractWebElement.getErrorText(), AppUtilsKt2.shiftToHighBits(4294861835L), composer2, 48);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Search icon at size 18 with a null content description, tinted with the
                    // primary role of the ColorScheme read from the composition.
                    UiIcon.Icon(AppUtils6.getSearchIcon(), null, UiCalls.size(Modifier.Companion, 18), ColorRoles.primary((ColorScheme) composer3.consume(ColorLocal.colorSchemeLocal)), composer3, 432, 0);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Quick-test icon at size 18, described by the quicktest_button string and
                    // tinted primary. The values go through the shared locals stringRes2 and
                    // color.
                    ImageVector quickTestIcon = CoroutineLauncher.getQuickTestIcon();
                    stringRes2 = AppUiHelpers.getStringRes(R.string.quicktest_button, composer4);
                    color = ColorRoles.primary((ColorScheme) composer4.consume(ColorLocal.colorSchemeLocal));
                    UiIcon.Icon(quickTestIcon, stringRes2, UiCalls.size(Modifier.Companion, 18), color, composer4, 384, 0);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Back-arrow icon described by model_group_detail_back, with a null modifier
                    // and 0L color. Case 18 makes the identical call.
                    UiIcon.Icon(ActionParser.getArrowBackIcon(), AppUiHelpers.getStringRes(R.string.model_group_detail_back, composer5), null, 0L, composer5, 0, 12);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Plain label for model_group_detail_remove_model.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_group_detail_remove_model, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Plain label for model_group_detail_delete_group. Case 16 draws the same
                    // label with the same arguments.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_group_detail_delete_group, composer7), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // The text is a fixed literal rather than a resource resolved by getStringRes.
                    // The color argument is filled with the primary role instead of 0L.
                    UiText.Text("Model no longer available", null, ColorRoles.primary((ColorScheme) composer8.consume(ColorLocal.colorSchemeLocal)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Warning icon described by model_group_detail_unavailable and tinted with the
                    // secondary role, with no explicit modifier.
                    UiIcon.Icon(WarningIcons.getWarningIcon(), AppUiHelpers.getStringRes(R.string.model_group_detail_unavailable, composer9), null, ColorRoles.secondary((ColorScheme) composer9.consume(ColorLocal.colorSchemeLocal)), composer9, 0, 4);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // Delete icon described by common_remove and tinted secondary, built the same
                    // way as case 8.
                    UiIcon.Icon(AetherUtil.getDeleteIcon(), AppUiHelpers.getStringRes(R.string.common_remove, composer10), null, ColorRoles.secondary((ColorScheme) composer10.consume(ColorLocal.colorSchemeLocal)), composer10, 0, 4);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Drag-handle icon described by model_group_detail_drag_to_reorder, with no
                    // explicit size or tint. Cases 19 and 21 draw the same handle larger and
                    // faded.
                    UiIcon.Icon(ResourceSource.getDragHandleIcon(), AppUiHelpers.getStringRes(R.string.model_group_detail_drag_to_reorder, composer11), null, 0L, composer11, 0, 12);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // More-options icon described by model_group_detail_more_options, with no
                    // explicit size or tint.
                    UiIcon.Icon(OffsetMath.getMoreOptionsIcon(), AppUiHelpers.getStringRes(R.string.model_group_detail_more_options, composer12), null, 0L, composer12, 0, 12);
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    // Label for model_group_detail_remove_from_group, colored with the secondary
                    // role of the ColorScheme.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_group_detail_remove_from_group, composer13), null, ColorRoles.secondary((ColorScheme) composer13.consume(ColorLocal.colorSchemeLocal)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    // Plain label for model_groups_model_groups.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_groups_model_groups, composer14), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // Plain label for model_groups_new_group. Case 22 uses the same string as an
                    // icon description.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_groups_new_group, composer15), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    // Plain label for model_groups_group_name.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_groups_group_name, composer16), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    // Identical to case 6: the same resource and the same default arguments.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_group_detail_delete_group, composer17), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    // Plain label for model_groups_none.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.model_groups_none, composer18), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    // Identical to case 4: the back arrow described by model_group_detail_back.
                    UiIcon.Icon(ActionParser.getArrowBackIcon(), AppUiHelpers.getStringRes(R.string.model_group_detail_back, composer19), null, 0L, composer19, 0, 12);
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    // Drag handle at size 20. The primary color is passed through Color2.withAlpha
                    // with 0.5f before tinting, and case 21 produces exactly the same output.
                    ImageVector dragHandleIcon = ResourceSource.getDragHandleIcon();
                    String stringRes3 = AppUiHelpers.getStringRes(R.string.model_group_detail_drag_to_reorder, composer20);
                    long withAlpha = Color2.withAlpha(ColorRoles.primary((ColorScheme) composer20.consume(ColorLocal.colorSchemeLocal)), 0.5f);
                    UiIcon.Icon(dragHandleIcon, stringRes3, UiCalls.size(Modifier.Companion, 20), withAlpha, composer20, 384, 0);
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    // Close icon at size 18, described by agent_loop_section_remove and tinted
                    // primary.
                    ImageVector closeIcon = SkillUiUtils.getCloseIcon();
                    stringRes = AppUiHelpers.getStringRes(R.string.agent_loop_section_remove, composer21);
                    long j = ColorRoles.primary((ColorScheme) composer21.consume(ColorLocal.colorSchemeLocal));
                    UiIcon.Icon(closeIcon, stringRes, UiCalls.size(Modifier.Companion, 18), j, composer21, 384, 0);
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    // Same icon, description, size and faded primary tint as case 19.
                    ImageVector dragHandleIcon2 = ResourceSource.getDragHandleIcon();
                    stringRes = AppUiHelpers.getStringRes(R.string.model_group_detail_drag_to_reorder, composer22);
                    long withAlpha2 = Color2.withAlpha(ColorRoles.primary((ColorScheme) composer22.consume(ColorLocal.colorSchemeLocal)), 0.5f);
                    UiIcon.Icon(dragHandleIcon2, stringRes, UiCalls.size(Modifier.Companion, 20), withAlpha2, composer22, 384, 0);
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    // Add icon described by model_groups_new_group, with no explicit size or tint.
                    UiIcon.Icon(AppUtilsKt2.getAddIcon(), AppUiHelpers.getStringRes(R.string.model_groups_new_group, composer23), null, 0L, composer23, 0, 12);
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    // Plain label for mount_detail_title.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.mount_detail_title, composer24), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    // Back arrow with a null description, unlike cases 4 and 18, which describe it
                    // with model_group_detail_back.
                    UiIcon.Icon(ActionParser.getArrowBackIcon(), null, null, 0L, composer25, 48, 12);
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    // Plain label for mount_unmount_title.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.mount_unmount_title, composer26), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    // Plain label for mount_unmount_message.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.mount_unmount_message, composer27), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    // Plain label for settings_mount_external_folders.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.settings_mount_external_folders, composer28), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    // Plain label for mount_picker_intro_message.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.mount_picker_intro_message, composer29), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            // Reached by kind 29 and by any kind outside 0 to 28. An unexpected kind therefore
            // draws this banner rather than throwing.
            default:
                Composer composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                } else {
                    String stringRes4 = AppUiHelpers.getStringRes(R.string.mount_folders_info_banner, composer30);
                    // The banner text uses the bodySmall style from the Typography provided under
                    // LocalColorScheme.typographyLocal. It gets padding 14 on every side and the
                    // primary color. This is the only case that sets both a modifier and a style
                    // on the text.
                    TextStyle textStyle2 = ((Typography) composer30.consume(LocalColorScheme.typographyLocal)).getBodySmall();
                    color = ColorRoles.primary((ColorScheme) composer30.consume(ColorLocal.colorSchemeLocal));
                    UiText.Text(stringRes4, UiCalls.padding(Modifier.Companion, 14), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer30, 48, 0, 65528);
                }
                return Unit.INSTANCE;
        }
    }
}
