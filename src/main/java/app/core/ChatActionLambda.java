/*
 * Supplies thirty small Compose content blocks for chat menus, attachment options, long-press
 * actions, connector screens and dialogs, each drawing a text label, an icon, a button or nothing.
 * One class stands in for all of them. A shared instance is built per block with a fixed kind, and
 * invoke(Composer, Number) switches on that kind to the matching static body. Each body reads the
 * composer and the changed-flags integer. It skips its work when Compose reports nothing to
 * redraw, and otherwise emits its text or icon; every body returns Unit. The instances hold no
 * state beyond their kind.
 */
package app.core;

import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;

public final class ChatActionLambda implements BiCallable {
    /**
     * Shared instances, one for each kind from 0 to 29. Field order does not follow the kind
     * numbers, so read the constructor argument, not the position, to see which body a field runs.
     * What each field draws is set only by its kind: for example attachCV (kind 4) draws
     * AppHelpers.fileIcon() and attachSheet (kind 1) draws AppHelpers2.icon().
     */
    public static final ChatActionLambda attachCV = new ChatActionLambda(4);
    public static final ChatActionLambda attachFile = new ChatActionLambda(3);
    public static final ChatActionLambda attachPhotosVideos = new ChatActionLambda(0);
    public static final ChatActionLambda attachSheet = new ChatActionLambda(1);
    public static final ChatActionLambda attachSheetAi = new ChatActionLambda(2);
    public static final ChatActionLambda breadcrumbSlash = new ChatActionLambda(5);
    public static final ChatActionLambda clearChat = new ChatActionLambda(11);
    public static final ChatActionLambda connectorsAll = new ChatActionLambda(29);
    public static final ChatActionLambda connectorsIcon = new ChatActionLambda(28);
    public static final ChatActionLambda connectorsSearch = new ChatActionLambda(27);
    public static final ChatActionLambda copyLongPress = new ChatActionLambda(13);
    public static final ChatActionLambda deleteBubbleIcon = new ChatActionLambda(20);
    public static final ChatActionLambda deleteFromHere = new ChatActionLambda(19);
    public static final ChatActionLambda deleteIcon = new ChatActionLambda(18);
    public static final ChatActionLambda editExitButton = new ChatActionLambda(6);
    public static final ChatActionLambda editLongPress = new ChatActionLambda(17);
    public static final ChatActionLambda archive = new ChatActionLambda(7);
    public static final ChatActionLambda archiveIcon = new ChatActionLambda(8);
    public static final ChatActionLambda newChat = new ChatActionLambda(9);
    public static final ChatActionLambda newChatIcon = new ChatActionLambda(10);
    public static final ChatActionLambda withdrawQueuedIcon = new ChatActionLambda(12);
    public static final ChatActionLambda copyIcon = new ChatActionLambda(14);
    public static final ChatActionLambda retryLongPress = new ChatActionLambda(15);
    public static final ChatActionLambda retryIcon = new ChatActionLambda(16);
    public static final ChatActionLambda emptyContent = new ChatActionLambda(21);
    public static final ChatActionLambda emptyContentAlt = new ChatActionLambda(22);
    public static final ChatActionLambda revertDialogTitle = new ChatActionLambda(23);
    public static final ChatActionLambda revertChip = new ChatActionLambda(24);
    public static final ChatActionLambda revertConfirmButton = new ChatActionLambda(25);
    public static final ChatActionLambda mcpDeleteMessage = new ChatActionLambda(26);
    /**
     * Set at construction and never changed; it selects the body invoke runs. Values 0 to 28 map
     * to the body of the same number. Every other value, including negatives and anything above
     * 29, falls to the kind-29 body.
     */
    public final int kind;

    /**
     * Accepts any int without checking it. An out-of-range kind is not rejected here; invoke
     * routes it to the kind-29 body.
     */
    public ChatActionLambda(int i) {
        this.kind = i;
    }

    /**
     * Kind 0: a label read from the chat_attach_choose_photos_videos string resource, drawn by
     * UiText.Text with nulls and zeros for every other styling argument.
     */
    public static final Unit invoke$lambda$0(Composer composer, int i) {
        // The low two bits of the changed flags equal 2 when Compose has found no argument change.
        // If the composer is also skipping, the body jumps to the group end instead of emitting
        // again, so the previous output stays. Any other flag value, or a composer that is not
        // skipping, redraws. Every body in this class except kinds 21 and 22 opens with this same
        // test.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = AppUiHelpers.loadString(R.string.chat_attach_choose_photos_videos, composer);
            UiText.Text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1: icon only, from AppHelpers2.icon(), with no content description or modifier.
     */
    public static final Unit invoke$lambda$1(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiIcon.Icon(AppHelpers2.icon(), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2: icon only, from ChatIcons.sheetIcon().
     */
    public static final Unit invoke$lambda$2(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiIcon.Icon(ChatIcons.sheetIcon(), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 3: plain label from chat_attach_add_file.
     */
    public static final Unit invoke$lambda$3(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = AppUiHelpers.loadString(R.string.chat_attach_add_file, composer);
            UiText.Text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 4: icon only, from AppHelpers.fileIcon(); this is the body behind the attachCV field.
     */
    public static final Unit invoke$lambda$4(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiIcon.Icon(AppHelpers.fileIcon(), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5: a literal slash rather than a string resource, so it is the same in every locale. It
     * is sized 20 sp through ComposeSupport.sp and uses TextWeight.emphasized and TextSlant(1).
     * Its colour is mutedColor from the ThemeColors provided through ColorLocal.local, so it takes
     * whichever theme is in scope.
     */
    public static final Unit invoke$lambda$5(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long fontSize = ComposeSupport.sp(20);
            FontWeight weight = TextWeight.emphasized;
            UiText.Text("/", null, ((ThemeColors) composer.consume(ColorLocal.local)).mutedColor, fontSize, new TextSlant(1), weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131010);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 6: label from chat_edit_exit_button, padded with the values 10 and 6 through
     * UiCalls.padding. It is coloured with the accentColor from AppTheme.colors and styled with
     * the labelMedium style of the Typography read from TypeScaleLocal.local.
     */
    public static final Unit invoke$lambda$6(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = AppUiHelpers.loadString(R.string.chat_edit_exit_button, composer);
            TextStyle style = ((Typography) composer.consume(TypeScaleLocal.local)).getLabelMedium();
            long color = AppTheme.colors(composer).accentColor;
            UiText.Text(string, UiCalls.padding(Modifier.Companion, 10, 6), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 7: plain label from bot_archive.
     */
    public static final Unit invoke$lambda$7(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiText.Text(AppUiHelpers.loadString(R.string.bot_archive, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 8: icon only, from AppUtils5.archiveIcon().
     */
    public static final Unit invoke$lambda$8(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiIcon.Icon(AppUtils5.archiveIcon(), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 9: plain label from chat_menu_new_chat.
     */
    public static final Unit invoke$lambda$9(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiText.Text(AppUiHelpers.loadString(R.string.chat_menu_new_chat, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 10: icon only, from AppHelpers.newChatIcon().
     */
    public static final Unit invoke$lambda$10(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiIcon.Icon(AppHelpers.newChatIcon(), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11: chat_menu_clear_chat label in the theme dangerColor, read from ColorLocal.local at
     * draw time. It differs from the plain labels only in that colour argument.
     */
    public static final Unit invoke$lambda$11(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiText.Text(AppUiHelpers.loadString(R.string.chat_menu_clear_chat, composer), null, ((ThemeColors) composer.consume(ColorLocal.local)).dangerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 12: the only body that gives an icon a content description. That text, Withdraw queued
     * message, is a fixed English string, not read from resources. It draws
     * ConnectorUi.getCancelIcon() at size 24, tinted with a value built by
     * AppUtilsKt2.shiftToHighBits from a fixed constant.
     */
    public static final Unit invoke$lambda$12(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector cancelIcon = ConnectorUi.getCancelIcon();
            long shiftToHighBits = AppUtilsKt2.shiftToHighBits(4291956537L);
            UiIcon.Icon(cancelIcon, "Withdraw queued message", UiCalls.size(Modifier.Companion, 24), shiftToHighBits, composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 13: plain label from chat_longpress_copy.
     */
    public static final Unit invoke$lambda$13(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = AppUiHelpers.loadString(R.string.chat_longpress_copy, composer);
            UiText.Text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 14: AppUtils5.copyIcon() at size 18 through UiCalls.size. Kinds 16, 18 and 20 draw
     * their long-press icons at the same size.
     */
    public static final Unit invoke$lambda$14(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiIcon.Icon(AppUtils5.copyIcon(), null, UiCalls.size(Modifier.Companion, 18), 0L, composer, 432, 8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 15: plain label from chat_longpress_retry.
     */
    public static final Unit invoke$lambda$15(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = AppUiHelpers.loadString(R.string.chat_longpress_retry, composer);
            UiText.Text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 16: RetryIcons.retryIcon() at size 18.
     */
    public static final Unit invoke$lambda$16(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiIcon.Icon(RetryIcons.retryIcon(), null, UiCalls.size(Modifier.Companion, 18), 0L, composer, 432, 8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 17: plain label from chat_longpress_edit.
     */
    public static final Unit invoke$lambda$17(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = AppUiHelpers.loadString(R.string.chat_longpress_edit, composer);
            UiText.Text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 18: AppHelpers2.icon() at size 18, the same icon that kind 1 draws without a size.
     */
    public static final Unit invoke$lambda$18(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiIcon.Icon(AppHelpers2.icon(), null, UiCalls.size(Modifier.Companion, 18), 0L, composer, 432, 8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 19: chat_longpress_delete_from_here label in the theme dangerColor, like kind 11.
     */
    public static final Unit invoke$lambda$19(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiText.Text(AppUiHelpers.loadString(R.string.chat_longpress_delete_from_here, composer), null, ((ThemeColors) composer.consume(ColorLocal.local)).dangerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 20: DeleteIcons.deleteIcon() at size 18, tinted with dangerColor read from
     * ColorLocal.local.
     */
    public static final Unit invoke$lambda$20(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = DeleteIcons.deleteIcon();
            long color = ((ThemeColors) composer.consume(ColorLocal.local)).dangerColor;
            UiIcon.Icon(icon, null, UiCalls.size(Modifier.Companion, 18), color, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 21 emits nothing. It asks the composer through shouldExecute, passing whether the flags
     * differ from 2 and the lowest flag bit. It jumps to the group end when the answer is false;
     * otherwise it returns without drawing.
     */
    public static final Unit invoke$lambda$21(Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 22: the same empty body as kind 21.
     */
    public static final Unit invoke$lambda$22(Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 23: plain label from logs_config_revert_dialog_title.
     */
    public static final Unit invoke$lambda$23(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiText.Text(AppUiHelpers.loadString(R.string.logs_config_revert_dialog_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 24: plain label from logs_config_revert_chip.
     */
    public static final Unit invoke$lambda$24(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = AppUiHelpers.loadString(R.string.logs_config_revert_chip, composer);
            UiText.Text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 25: a text button whose content is ButtonContents.confirm and whose click handler is
     * remembered across recompositions.
     */
    public static final Unit invoke$lambda$25(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-353110315);
            Object remembered = composer.rememberedValue();
            // ThemeDefaults2.defaultSpacing is compared here as the marker of a slot with nothing
            // stored. On the first pass a ProviderTask(27) is created and stored. Later passes
            // read back that same object, so the button receives the identical onClick each time.
            if (remembered == ThemeDefaults2.defaultSpacing) {
                remembered = new ProviderTask(27);
                composer.updateRememberedValue(remembered);
            }
            Thunk onClick = (Thunk) remembered;
            // Closes the group opened by startReplaceGroup above before the button is emitted.
            composer.endReplaceGroup();
            MainViewUtils.textButton(onClick, null, false, null, null, null, null, null, null, ButtonContents.confirm, composer, 805306374, 510);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 26: plain label from mcp_delete_message.
     */
    public static final Unit invoke$lambda$26(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiText.Text(AppUiHelpers.loadString(R.string.mcp_delete_message, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 27: plain label from connectors_catalog_search.
     */
    public static final Unit invoke$lambda$27(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = AppUiHelpers.loadString(R.string.connectors_catalog_search, composer);
            UiText.Text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 28: icon only, from ChatIcons.connectorsIcon().
     */
    public static final Unit invoke$lambda$28(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiIcon.Icon(ChatIcons.connectorsIcon(), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 29, also reached by any kind outside 0 to 28: plain label from connectors_catalog_all.
     */
    public static final Unit invoke$lambda$29(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiText.Text(AppUiHelpers.loadString(R.string.connectors_catalog_all, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * obj must be the Composer and obj2 a Number holding the changed flags. A wrong type throws
     * ClassCastException, and a null obj2 throws NullPointerException, before anything is drawn.
     * For example, attachFile.invoke(composer, 0) has kind 3 and flags 0, and 0 & 3 is not 2, so
     * it draws the chat_attach_add_file label.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return invoke$lambda$0((Composer) obj, ((Number) obj2).intValue());
            case 1:
                return invoke$lambda$1((Composer) obj, ((Number) obj2).intValue());
            case 2:
                return invoke$lambda$2((Composer) obj, ((Number) obj2).intValue());
            case 3:
                return invoke$lambda$3((Composer) obj, ((Number) obj2).intValue());
            case 4:
                return invoke$lambda$4((Composer) obj, ((Number) obj2).intValue());
            case 5:
                return invoke$lambda$5((Composer) obj, ((Number) obj2).intValue());
            case 6:
                return invoke$lambda$6((Composer) obj, ((Number) obj2).intValue());
            case 7:
                return invoke$lambda$7((Composer) obj, ((Number) obj2).intValue());
            case 8:
                return invoke$lambda$8((Composer) obj, ((Number) obj2).intValue());
            case 9:
                return invoke$lambda$9((Composer) obj, ((Number) obj2).intValue());
            case 10:
                return invoke$lambda$10((Composer) obj, ((Number) obj2).intValue());
            case 11:
                return invoke$lambda$11((Composer) obj, ((Number) obj2).intValue());
            case 12:
                return invoke$lambda$12((Composer) obj, ((Number) obj2).intValue());
            case 13:
                return invoke$lambda$13((Composer) obj, ((Number) obj2).intValue());
            case 14:
                return invoke$lambda$14((Composer) obj, ((Number) obj2).intValue());
            case 15:
                return invoke$lambda$15((Composer) obj, ((Number) obj2).intValue());
            case 16:
                return invoke$lambda$16((Composer) obj, ((Number) obj2).intValue());
            case 17:
                return invoke$lambda$17((Composer) obj, ((Number) obj2).intValue());
            case 18:
                return invoke$lambda$18((Composer) obj, ((Number) obj2).intValue());
            case 19:
                return invoke$lambda$19((Composer) obj, ((Number) obj2).intValue());
            case 20:
                return invoke$lambda$20((Composer) obj, ((Number) obj2).intValue());
            case 21:
                return invoke$lambda$21((Composer) obj, ((Number) obj2).intValue());
            case 22:
                return invoke$lambda$22((Composer) obj, ((Number) obj2).intValue());
            case 23:
                return invoke$lambda$23((Composer) obj, ((Number) obj2).intValue());
            case 24:
                return invoke$lambda$24((Composer) obj, ((Number) obj2).intValue());
            case 25:
                return invoke$lambda$25((Composer) obj, ((Number) obj2).intValue());
            case 26:
                return invoke$lambda$26((Composer) obj, ((Number) obj2).intValue());
            case 27:
                return invoke$lambda$27((Composer) obj, ((Number) obj2).intValue());
            case 28:
                return invoke$lambda$28((Composer) obj, ((Number) obj2).intValue());
            // There is no case 29: kind 29 and every unlisted value land here.
            default:
                return invoke$lambda$29((Composer) obj, ((Number) obj2).intValue());
        }
    }
}
