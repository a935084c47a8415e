/*
 * Supplies the content drawn inside many buttons and settings sections using Jetpack Compose,
 * choosing what to draw from a fixed integer index so that one class can serve as many
 * three-argument content callbacks. Each public constant is a ButtonSlot built with one index, and
 * callers pass it wherever a TripleFunction is expected. At draw time, invoke receives a layout
 * scope, the active Composer and an integer flag value. It switches on the stored index, casts the
 * scope to RowScope or ColumnScope as that case needs, and then either emits the content or tells
 * the composer to skip the group. The only state is the final index, and every path through invoke
 * returns Unit.INSTANCE.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.layout.ColumnScope;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Instances keep no state besides their index, so a constant always draws the same thing. Several
 * different indices also draw the same thing: 0 and 1, 9 and 10, 18 and 20, and 24, 28 and the
 * default branch. For these, only the constant names tell the call sites apart, not what appears
 * on screen.
 */
public final class ButtonSlot implements TripleFunction {
    /**
     * The constants use indices 0 to 29, and no constant is declared for 7 or 14. An index picks
     * its own case in invoke only if a matching case label exists; any other index reaches the
     * default branch, which draws the snapshot close label.
     */
    public static final ButtonSlot ConnectorsCancelButton = new ButtonSlot(0);
    public static final ButtonSlot ConnectorsCancelTextButtonAlt = new ButtonSlot(1);
    public static final ButtonSlot ConnectorsSignInAgainButton = new ButtonSlot(2);
    public static final ButtonSlot ConnectorsAuthSaveButton = new ButtonSlot(3);
    /**
     * This is the only slot that draws more than a label: an icon, then a spacer, then the text,
     * all in one row.
     */
    public static final ButtonSlot ConnectorsDeleteWithIconButton = new ButtonSlot(4);
    public static final ButtonSlot ConnectorsDeleteConfirmButton = new ButtonSlot(5);
    public static final ButtonSlot ConnectorsDeleteCancelButton = new ButtonSlot(6);
    /**
     * The cases for 8 and 9 to 10 pass "$this$AetherTextButton" as the receiver label, not
     * "$this$TextButton", so they are meant for the app's own button wrapper and not the Material
     * TextButton.
     */
    public static final ButtonSlot AetherDeleteButton = new ButtonSlot(8);
    public static final ButtonSlot AetherCancelButton = new ButtonSlot(9);
    public static final ButtonSlot AetherCancelButtonAlt = new ButtonSlot(10);
    /**
     * Indices 11, 12 and 13 are the only cases that cast the scope to ColumnScope, so whoever
     * calls them must supply a column scope. A row scope given here would fail the cast unless the
     * object implements both interfaces.
     */
    public static final ButtonSlot ExtensionUnavailableSettings = new ButtonSlot(11);
    public static final ButtonSlot ExtensionUnavailableSettingsAlt = new ButtonSlot(12);
    public static final ButtonSlot ExtensionNotInstalledSettings = new ButtonSlot(13);
    /**
     * Together with index 8, index 15 is one of the two cases that colour the label with the error
     * role of the current colour scheme. All other text cases use the defaults of textField.
     */
    public static final ButtonSlot DeleteButton = new ButtonSlot(15);
    public static final ButtonSlot CancelButton = new ButtonSlot(16);
    /**
     * Index 17 passes the literal "OK" as its text and does not look up a string resource. Its
     * call also passes 6 in the argument slot where the other text cases pass 0.
     */
    public static final ButtonSlot OkButton = new ButtonSlot(17);
    public static final ButtonSlot OpenExternallyButton = new ButtonSlot(18);
    public static final ButtonSlot ApkInstallButton = new ButtonSlot(19);
    public static final ButtonSlot OpenExternallyButtonAlt = new ButtonSlot(20);
    public static final ButtonSlot GenToolsDeleteButton = new ButtonSlot(21);
    public static final ButtonSlot GenToolsCancelButton = new ButtonSlot(22);
    public static final ButtonSlot GroupCreateSmallButton = new ButtonSlot(23);
    /**
     * Indices 24 and 28, and the default branch, all render R.string.gui_snapshot_close. So
     * SnapshotCloseFallbackButton (index 29) draws the same content as the other two close slots.
     */
    public static final ButtonSlot SnapshotCloseButton = new ButtonSlot(24);
    public static final ButtonSlot PanelStopButton = new ButtonSlot(25);
    public static final ButtonSlot PanelExportButton = new ButtonSlot(26);
    public static final ButtonSlot PanelClearButton = new ButtonSlot(27);
    public static final ButtonSlot SnapshotCloseButtonAlt = new ButtonSlot(28);
    public static final ButtonSlot SnapshotCloseFallbackButton = new ButtonSlot(29);
    /**
     * Chooses the branch taken in invoke. It is assigned once in the constructor and is final, so
     * a slot's content cannot change after it is built.
     */
    public final int index;

    /**
     * The constructor is public and accepts any int without checking it. For example, new
     * ButtonSlot(7) or new ButtonSlot(-1) matches no case label, so invoke falls to the default
     * branch and draws the snapshot close label instead of throwing.
     */
    public ButtonSlot(int i) {
        this.index = i;
    }

    /**
     * The caller must pass, in order, a scope object, a Composer and a Number holding the change
     * flags. If the second or third argument has another type, the cast throws ClassCastException,
     * and a null third argument makes intValue throw NullPointerException. The result is always
     * Unit.INSTANCE, because the content is emitted into the composer as a side effect and not
     * returned.
     */
    @Override
    public final Object invoke(Object scope2, Object composer2, Object obj) {
        // Dispatch depends on the index alone; the arguments never affect which case runs. Each
        // case repeats the same three steps: cast the arguments, check the receiver label, then
        // either draw or skip.
        switch(this.index) {
            case 0: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                // The string names the receiver the lambda expects. It is passed to
                // RuntimeChecks.checkParameterNotNull together with the scope, after the cast and
                // before any drawing.
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                // Drawing is skipped only when the flags masked with 17 equal exactly 16 and the
                // composer also reports that it may skip. For example, flags 16 give 16 & 17 = 16,
                // so the content is skipped if getSkipping is true. Flags 17 give 17 and flags 0
                // give 0, so both always draw. Whatever the flags, drawing still happens when
                // getSkipping is false.
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // The label text is looked up through the composer so that it follows the
                    // current configuration. All other arguments are placeholder zeros and nulls,
                    // with 131070 as the final argument, so the label uses textField's own
                    // defaults.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                // When the skip test passes, the composer moves to the end of this group so that
                // the content from the last composition is reused and no text call is made.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // This branch is the same as index 0: same cast, same receiver label and same
                    // connectors_cancel text.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                // This is the only case labelled for an OutlinedButton receiver. The drawing
                // itself matches the other text cases, except that it uses the
                // connectors_sign_in_again string.
                RuntimeChecks.checkParameterNotNull(scope, "$this$OutlinedButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_sign_in_again, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                // This is the only case labelled for a plain Button receiver. It draws the
                // connectors_auth_save text in the same way as the other text cases.
                RuntimeChecks.checkParameterNotNull(scope, "$this$Button");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_auth_save, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 4: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // The delete icon is drawn first, 18 units square, so that it sits to the left
                    // of the label. The 432 and 8 are passed to showIcon as they are.
                    IconComposable.showIcon(AetherUtil.getDeleteIcon(), null, UiCalls.size(Modifier.Companion, 18), 0, composer, 432, 8);
                    // A width modifier of 6 goes to SettingsWidgets.ColumnBox between the icon and
                    // the text. Removing or reordering these calls would change the gap and the
                    // order within the row.
                    SettingsWidgets.ColumnBox(composer, UiCalls.width(Modifier.Companion, 6));
                    // The label comes last, so in this row it follows the icon and the spacer.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_delete, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 5: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_delete_confirm, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 6: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_delete_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 8: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // The error colour is read from the ColorScheme provided through
                    // ColorLocal.colors and passed through ColorRoles.error as the third argument
                    // of textField. This read happens on every composition that is not skipped.
                    // The final argument is 131066, not the 131070 used by text cases that keep
                    // the default colour.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.common_delete, composer), null, ColorRoles.error((ColorScheme) composer.consume(ColorLocal.colors)), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 9: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Indices 9 and 10 both draw common_cancel with default styling and cannot be
                    // told apart by what they draw.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.common_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 10: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.common_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 11: {
                ColumnScope scope = (ColumnScope) scope2;
                Composer composer = (Composer) composer2;
                // Only the receiver label and the ColumnScope cast differ from the row cases. The
                // skip test and the return value are the same.
                RuntimeChecks.checkParameterNotNull(scope, "$this$SettingsSection");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Two string literals go to SettingsItem as its first two arguments, followed
                    // by placeholder values, with 14155830 and 3900 as its last arguments. Index
                    // 12 uses the same second literal as this case but a different first literal.
                    SettingsWidgets.SettingsItem("\u4f1a\u5458\u670d\u52a1\u4e0d\u53ef\u7528", "\u6280\u80fd\u4ed3\u5e93\u672a\u63a5\u5165\u3002", null, null, 0, null, false, false, 0, null, null, 0.0f, composer, 14155830, 0, 3900);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 12: {
                ColumnScope scope = (ColumnScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$SettingsSection");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // This case shares its first literal with index 13 and its second literal with
                    // index 11. It passes the same final arguments as index 11.
                    SettingsWidgets.SettingsItem("\u6269\u5c55\u670d\u52a1\u4e0d\u53ef\u7528", "\u6280\u80fd\u4ed3\u5e93\u672a\u63a5\u5165\u3002", null, null, 0, null, false, false, 0, null, null, 0.0f, composer, 14155830, 0, 3900);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 13: {
                ColumnScope scope = (ColumnScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$SettingsSection");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // The second literal here is longer than the one used by indices 11 and 12,
                    // and the call passes different final arguments: 14352438 and 3868 in place of
                    // 14155830 and 3900.
                    SettingsWidgets.SettingsItem("\u6269\u5c55\u670d\u52a1\u4e0d\u53ef\u7528", "\u6280\u80fd\u4ed3\u5e93\u672a\u63a5\u5165\uff0c\u6682\u65f6\u65e0\u6cd5\u5b89\u88c5\u6269\u5c55\u3002", null, null, 0, null, false, false, 0, null, null, 0.0f, composer, 14352438, 0, 3868);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 15: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // This mirrors index 8, with the error colour read through ColorLocal.colors,
                    // but it takes its text from R.string.delete and not R.string.common_delete.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.delete, composer), null, ColorRoles.error((ColorScheme) composer.consume(ColorLocal.colors)), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 16: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // This is a plain cancel label from R.string.cancel. It differs from index 9,
                    // which reads R.string.common_cancel.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 17: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Because the text is a literal and not a resource lookup, this label stays
                    // the same whatever the app's language resources are.
                    AetherTextButton.textField("OK", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 18: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Indices 18 and 20 both render filepreview_open_externally, and index 19,
                    // between them, renders the install label.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.filepreview_open_externally, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 19: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.filepreview_apk_install, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 20: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.filepreview_open_externally, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 21: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Indices 21 and 22 are the gen_tools pair. They draw their own delete and
                    // cancel strings, not the common ones, so a change to the common strings does
                    // not reach them.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gen_tools_delete, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 22: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gen_tools_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 23: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                // The receiver label names AetherSmallButton, but the content is the same
                // default-styled text call as the other cases, using the group_create string.
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherSmallButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.group_create, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 24: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_snapshot_close, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 25: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Indices 25, 26 and 27 draw the panel stop, export and clear labels. Their
                    // logic is the same and only the string resource differs.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_panel_stop, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 26: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_panel_export, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 27: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_panel_clear, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 28: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // This is the same as index 24. Both draw gui_snapshot_close.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_snapshot_close, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // This branch runs for index 29 and for every other index that has no case of its own,
            // including values outside 0 to 29. It always casts to RowScope and draws the snapshot
            // close label, so a slot built with an unlisted index never reaches a ColumnScope
            // branch.
            default: {
                RowScope scope = (RowScope) scope2;
                Composer composer = (Composer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_snapshot_close, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                // This is the same skip path as in every other case. The composer's position moves
                // to the end of the group, and Unit.INSTANCE is returned so the callback signature
                // is satisfied.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
