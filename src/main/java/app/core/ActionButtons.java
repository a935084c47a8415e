/*
 * Draws one short label for Compose content slots, chosen by a fixed index that each shared
 * instance carries; most labels are localized strings from R.string that
 * StringResources.stringResource reads and UiText.Text draws. Control enters only through invoke:
 * the first argument is never read, the Composer comes from the second and an int flag word from
 * the third. Every branch first tests those flags and the composer's skipping state, and when both
 * allow it skips the group instead of drawing again. Some branches also read the colour scheme or
 * the typography from composition locals before drawing, and one draws an icon and a spacer ahead
 * of its text.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;
import app.core.IconCalls;
import app.core.MaterialTypographyLocal;
import app.core.KI0;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.core.StringResources;
import androidx.compose.runtime.Composer;
import app.core.TA1;
import kotlin.jvm.functions.Function3;
import app.core.ColorSchemeLocal;
import app.core.cJ0;
import app.core.Spacers;
import kotlin.Unit;
import com.priviren.app.R;

/**
 * Implements Function3 so an instance can be passed where a three-argument lambda is expected,
 * with any receiver, a Composer and a Number; the only state is the final index, so one instance
 * can be shared by many call sites and recompositions.
 */
public final class ActionButtons implements Function3 {

    /**
     * Shared instance with index 0. For each field below, the name is only a label: the branch
     * that runs depends on the number given in the static block, so changing a constructor
     * argument there changes what that field draws.
     */
    public static final ActionButtons cancelButton;
    public static final ActionButtons saveButton;
    /**
     * Index 2 is the only branch that takes a text style from the typography local and a modifier,
     * so it draws the bot_model_empty string at full width with padding, unlike the plain button
     * labels around it.
     */
    public static final ActionButtons botModelEmptyItem;
    public static final ActionButtons clearDownloadsButton;
    public static final ActionButtons clearHistoryButton;
    public static final ActionButtons historyDoneButton;
    public static final ActionButtons clearHistoryConfirmButton;
    public static final ActionButtons cancelActionButton;
    public static final ActionButtons settingsDoneButton;
    public static final ActionButtons settingsApplyButton;
    public static final ActionButtons settingsApplyAltButton;
    public static final ActionButtons settingsApplyOtherButton;
    public static final ActionButtons clearAllCookiesButton;
    public static final ActionButtons clearSettingsButton;
    public static final ActionButtons cancelDialogButton;
    public static final ActionButtons okButton;
    /**
     * Index 16 is the only branch that emits more than text: an icon, then a spacer, then its
     * label.
     */
    public static final ActionButtons revertCompactButton;
    public static final ActionButtons modelPickerDoneButton;
    public static final ActionButtons installSettingsButton;
    public static final ActionButtons cancelLogsButton;
    public static final ActionButtons revertLogsConfigButton;
    public static final ActionButtons logsDialogCancelButton;
    public static final ActionButtons logsDialogOkButton;
    /**
     * Index 23 draws a fixed "Cancel" literal instead of a resource, so its text does not follow
     * the device locale, unlike cancelButton and cancelActionButton.
     */
    public static final ActionButtons literalCancelButton;
    public static final ActionButtons deleteButton;
    public static final ActionButtons cancelSimpleButton;
    public static final ActionButtons connectorsCustomButton;
    public static final ActionButtons connectorsLoginButton;
    public static final ActionButtons connectorsConnectedButton;
    public static final ActionButtons signInButton;

    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases; any other value,
     * including 29, negatives and numbers above 29, reaches the default branch and draws the
     * sign-in label.
     */
    public final int index;

    static {
        // Creates one instance for each index from 0 to 29, in order, when the class initialises.
        // No two fields share an index, so each field runs its own branch even where branches draw
        // the same text; for example 9, 10 and 11 all draw browser_settings_apply.
        cancelButton = new ActionButtons(0);
        saveButton = new ActionButtons(1);
        botModelEmptyItem = new ActionButtons(2);
        clearDownloadsButton = new ActionButtons(3);
        clearHistoryButton = new ActionButtons(4);
        historyDoneButton = new ActionButtons(5);
        clearHistoryConfirmButton = new ActionButtons(6);
        cancelActionButton = new ActionButtons(7);
        settingsDoneButton = new ActionButtons(8);
        settingsApplyButton = new ActionButtons(9);
        settingsApplyAltButton = new ActionButtons(10);
        settingsApplyOtherButton = new ActionButtons(11);
        clearAllCookiesButton = new ActionButtons(12);
        clearSettingsButton = new ActionButtons(13);
        cancelDialogButton = new ActionButtons(14);
        okButton = new ActionButtons(15);
        revertCompactButton = new ActionButtons(16);
        modelPickerDoneButton = new ActionButtons(17);
        installSettingsButton = new ActionButtons(18);
        cancelLogsButton = new ActionButtons(19);
        revertLogsConfigButton = new ActionButtons(20);
        logsDialogCancelButton = new ActionButtons(21);
        logsDialogOkButton = new ActionButtons(22);
        literalCancelButton = new ActionButtons(23);
        deleteButton = new ActionButtons(24);
        cancelSimpleButton = new ActionButtons(25);
        connectorsCustomButton = new ActionButtons(26);
        connectorsLoginButton = new ActionButtons(27);
        connectorsConnectedButton = new ActionButtons(28);
        signInButton = new ActionButtons(29);
    }

    /**
     * Public, so other code can build an instance with any index. An index with no case does not
     * fail: new ActionButtons(40) falls to the default branch and draws connectors_sign_in_button.
     */
    public ActionButtons(int index) {
        this.index = index;
    }

    /**
     * Dispatches on index and returns Unit.INSTANCE from every branch, whether it drew or skipped.
     * arg0 is never read. arg1 must be a Composer and arg2 a Number, or the casts throw
     * ClassCastException; a null arg2 throws NullPointerException at intValue.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Shared by all branches, but each branch assigns it from arg2 before its skip test, so no
        // branch reads a value left over from another index.
        int flags;

        // The cases differ only in what they draw; the skip test, the casts and the return value
        // are the same in each.
        switch (index) {
            case 0: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                // Masking with 17 keeps bits 0 and 4 of flags. The group is skipped only when bit
                // 0 is clear, bit 4 is set and the composer also reports that it may skip. Flags
                // 16 gives 16 and can skip; flags 17 gives 17 and always draws; flags 0 gives 0
                // and always draws. Every other branch repeats this exact test.
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    // On this path nothing is read from resources or composition locals, and the
                    // text drawn before is kept; the branch still returns Unit.
                    $composer.skipToGroupEnd();
                } else {
                    // Reads common_cancel, a different key from the cancel key used by indices 7,
                    // 14, 19 and 25, so the two groups of cancel labels can show different wording
                    // if the resources differ.
                    String text = StringResources.stringResource(R.string.common_cancel, $composer);

                    // The final mask 131070 has bits 1 to 16 set and bit 0 clear. With one bit for
                    // each argument position, only position 0, the text, is marked as supplied,
                    // and every text-only branch passes this same mask.
                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                // Both the skipped path and the drawing path end here with Unit, so the caller
                // cannot tell which one ran.
                return Unit.INSTANCE;
            }

            case 1: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Reads bot_save, a key no other index uses; apart from that key, this branch
                    // matches case 0 line for line.
                    String text = StringResources.stringResource(R.string.bot_save, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                // When this skips, neither the typography local nor the colour-scheme local is
                // read on that run.
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Reads bot_model_empty. This branch alone styles its text from the typography
                    // as well as from the colour scheme, so a change to the theme's bodyMedium
                    // style affects only this label.
                    String text = StringResources.stringResource(R.string.bot_model_empty, $composer);

                    // The text style is field k of the Typography object read through MaterialTypographyLocal.a_4. It is
                    // passed at position 16 below.
                    Typography typography = (Typography) $composer.consume(MaterialTypographyLocal.a_4);
                    TextStyle textStyle = typography.getBodyMedium();

                    // The colour is field s of the ColorScheme read through ColorSchemeLocal.a_4. This is the only branch
                    // that reads s; the other coloured branches read w.
                    ColorScheme ts = (ColorScheme) $composer.consume(ColorSchemeLocal.a_4);
                    // The colour is taken from the scheme consumed just above, and each run that
                    // is not skipped reads the scheme again.
                    long color = ColorRoles.onSurfaceVariant(ts);

                    // Supplies text, modifier, colour and style: the mask 65528 has bits 0, 1, 2
                    // and 16 clear, matching those four positions, with the style at position 16.
                    // The modifier starts from Modifier.Companion with fillMaxWidth at fraction
                    // 1.0F, and that result is passed to UiCalls.padding with 20 and 32.
                    UiText.Text(
                            text,
                            UiCalls.padding(
                                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 20, 32),
                            color,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            textStyle,
                            $composer,
                            48,
                            0,
                            65528
                    );
                }
                return Unit.INSTANCE;
            }

            // Same skip test as every branch; only the resource key and colouring below set this
            // one apart.
            case 3: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Draws browser_downloads_clear in the default text colour, unlike the
                    // history-clear and cookie-clear labels, which take the scheme's error colour.
                    String text = StringResources.stringResource(R.string.browser_downloads_clear, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Cases 4 and 6 run the same code with the same key and the same error colour,
                    // so clearHistoryButton and clearHistoryConfirmButton draw the same label;
                    // editing only one branch would make them differ.
                    String text = StringResources.stringResource(R.string.browser_history_clear, $composer);

                    ColorScheme ts = (ColorScheme) $composer.consume(ColorSchemeLocal.a_4);
                    // The consume call above makes this group a reader of the colour-scheme local,
                    // so when a new scheme is provided, the label is drawn again in that scheme's
                    // error colour.
                    long color = ColorRoles.error(ts);

                    // The mask 131066 is 131070 minus 4, which clears bit 2, so position 2, the
                    // colour, is marked as supplied along with the text. Each branch that passes
                    // only text and colour uses 131066 for this reason.
                    UiText.Text(
                            text,
                            null,
                            color,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131066
                    );
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Draws browser_history_done as plain text, the shape shared by cases 0, 1, 3,
                    // 5, 7 to 11, 14, 15, 17 to 19, 21, 22, 25, 26 and the default branch.
                    String text = StringResources.stringResource(R.string.browser_history_done, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Repeats case 4 exactly. The separate index lets two fields be handed to
                    // different slots while both draw the same error-coloured
                    // browser_history_clear text.
                    String text = StringResources.stringResource(R.string.browser_history_clear, $composer);

                    ColorScheme ts = (ColorScheme) $composer.consume(ColorSchemeLocal.a_4);
                    long color = ColorRoles.error(ts);

                    UiText.Text(
                            text,
                            null,
                            color,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131066
                    );
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Reads the cancel key, as cases 14, 19 and 25 also do; case 0 reads
                    // common_cancel and case 23 uses a literal.
                    String text = StringResources.stringResource(R.string.cancel, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Draws browser_settings_done as plain text, with no reads from composition
                    // locals.
                    String text = StringResources.stringResource(R.string.browser_settings_done, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 9: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Cases 9, 10 and 11 all read browser_settings_apply with identical arguments,
                    // so settingsApplyButton, settingsApplyAltButton and settingsApplyOtherButton
                    // show the same text; changing one branch alone makes them differ.
                    String text = StringResources.stringResource(R.string.browser_settings_apply, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 10: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    String text = StringResources.stringResource(R.string.browser_settings_apply, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 11: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    String text = StringResources.stringResource(R.string.browser_settings_apply, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 12: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Draws browser_settings_clear_all_cookies in the error colour, the same shape
                    // as cases 4, 6, 13, 20 and 24.
                    String text = StringResources.stringResource(R.string.browser_settings_clear_all_cookies, $composer);

                    ColorScheme ts = (ColorScheme) $composer.consume(ColorSchemeLocal.a_4);
                    long color = ColorRoles.error(ts);

                    UiText.Text(
                            text,
                            null,
                            color,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131066
                    );
                }
                return Unit.INSTANCE;
            }

            case 13: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Uses browser_settings_clear, a different key from the all-cookies label in
                    // case 12, with the same error colouring.
                    String text = StringResources.stringResource(R.string.browser_settings_clear, $composer);

                    ColorScheme ts = (ColorScheme) $composer.consume(ColorSchemeLocal.a_4);
                    long color = ColorRoles.error(ts);

                    UiText.Text(
                            text,
                            null,
                            color,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131066
                    );
                }
                return Unit.INSTANCE;
            }

            case 14: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Another reader of the shared cancel key; a change to that resource changes
                    // this label together with cases 7, 19 and 25.
                    String text = StringResources.stringResource(R.string.cancel, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 15: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Reads android.R.string.ok, the platform's own resource, not an app key, so
                    // its wording comes from the system strings for the current locale.
                    String text = StringResources.stringResource(android.R.string.ok, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 16: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Runs only when the group is not skipped; the vector returned by KI0.M() is
                    // passed straight to the icon call below.
                    ImageVector vec = KI0.M();
                    // The local is kept in a variable because it is consumed twice, once for the
                    // icon colour and once for the text colour; within one run both reads give the
                    // same scheme, so the icon and the label share the error colour.
                    ProvidableCompositionLocal colorLocal = ColorSchemeLocal.a_4;
                    ColorScheme ts = (ColorScheme) $composer.consume(colorLocal);
                    long color = ColorRoles.error(ts);
                    // The same Modifier.Companion is the starting point for both the icon size and
                    // the spacer width, so neither modifier carries settings from the other.
                    Modifier.Companion base = Modifier.Companion;

                    // IconCalls.a receives the vector, a null, a modifier from UiCalls.size with
                    // 18, and the error colour. It is called before the spacer and the text, and
                    // that order of calls is the order in which the three are composed.
                    IconCalls.a(vec, null, UiCalls.size(base, 18), color, $composer, 432, 0);

                    // The spacer modifier comes from UiCalls.width with 6 and is composed between
                    // the icon call and the text.
                    Spacers.spacer($composer, UiCalls.width(base, 6));

                    // The label is an English literal, not a string resource, so it does not
                    // change with the device locale.
                    String label = "Revert Compact";
                    ColorScheme ts2 = (ColorScheme) $composer.consume(colorLocal);
                    long textColor = ColorRoles.error(ts2);
                    // The result of cJ0.L(15) goes to position 3 of the text call; every other
                    // branch leaves that position at its default.
                    long size = cJ0.L(15);

                    // The mask 131026 is 131070 minus 44, that is bits 2, 3 and 5 (4 + 8 + 32)
                    // cleared, so the colour, position 3 and FontWeightValues.f at position 5 are
                    // marked as supplied with the label. The 199686 after the composer is nonzero,
                    // as in cases 2 and 23, where constant arguments are passed.
                    UiText.Text(
                            label,
                            null,
                            textColor,
                            size,
                            null,
                            FontWeightValues.f,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            199686,
                            0,
                            131026
                    );
                }
                return Unit.INSTANCE;
            }

            case 17: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Draws model_picker_done as plain text.
                    String text = StringResources.stringResource(R.string.model_picker_done, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 18: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Reads check_update_open_install_settings; the local is named btnText, but it
                    // is passed exactly as every other text-only label is.
                    String btnText = StringResources.stringResource(R.string.check_update_open_install_settings, $composer);

                    UiText.Text(
                            btnText,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 19: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // A third reader of the shared cancel key, used by cancelLogsButton.
                    String text = StringResources.stringResource(R.string.cancel, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 20: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Draws logs_config_revert in the error colour. The dialog labels in cases 21
                    // and 22 use their own logs_config_dialog keys, not the shared cancel key or
                    // android.R.string.ok.
                    String text = StringResources.stringResource(R.string.logs_config_revert, $composer);

                    ColorScheme ts = (ColorScheme) $composer.consume(ColorSchemeLocal.a_4);
                    long color = ColorRoles.error(ts);

                    UiText.Text(
                            text,
                            null,
                            color,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131066
                    );
                }
                return Unit.INSTANCE;
            }

            case 21: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Reads logs_config_dialog_cancel, so this cancel label can be worded apart
                    // from the shared cancel key.
                    String text = StringResources.stringResource(R.string.logs_config_dialog_cancel, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 22: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Reads logs_config_dialog_ok, not the platform ok string used by case 15.
                    String text = StringResources.stringResource(R.string.logs_config_dialog_ok, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 23: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // No StringResources call is made here; the text is fixed to the English
                    // literal.
                    String text = "Cancel";

                    // Passes 6 after the composer where the resource-backed text-only branches
                    // pass 0. The mask 131070 still marks only the text as supplied.
                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            6,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 24: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Reads the delete key and draws it in the error colour, the same shape as the
                    // other branches that pass only text and colour.
                    String text = StringResources.stringResource(R.string.delete, $composer);

                    ColorScheme ts = (ColorScheme) $composer.consume(ColorSchemeLocal.a_4);
                    long color = ColorRoles.error(ts);

                    UiText.Text(
                            text,
                            null,
                            color,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131066
                    );
                }
                return Unit.INSTANCE;
            }

            case 25: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // The last of the four branches that read the shared cancel key, used by
                    // cancelSimpleButton.
                    String text = StringResources.stringResource(R.string.cancel, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 26: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Draws connectors_catalog_custom as plain text, unlike the two connector
                    // labels after it, which also set position 13.
                    String text = StringResources.stringResource(R.string.connectors_catalog_custom, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 27: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    String text = StringResources.stringResource(R.string.connectors_catalog_auth_login, $composer);

                    // Besides the text, position 13 gets 1: the mask 122878 is 131070 minus 8192,
                    // which clears bit 13, and the second int after the composer is 3072 where
                    // other branches pass 0. Case 28 passes the same values, so both connector
                    // labels share this setting.
                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            1,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            3072,
                            122878
                    );
                }
                return Unit.INSTANCE;
            }

            case 28: {
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Reads connectors_catalog_connected and passes the same position-13 value of
                    // 1, and the same 3072 and 122878, as case 27.
                    String text = StringResources.stringResource(R.string.connectors_catalog_connected, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            1,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            3072,
                            122878
                    );
                }
                return Unit.INSTANCE;
            }

            // Handles index 29 and every index with no case above, so an out-of-range index built
            // through the public constructor still draws connectors_sign_in_button instead of
            // throwing.
            default: {
                // case 29
                Composer $composer = (Composer) arg1;
                flags = ((Number) arg2).intValue();
                if ((flags & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Draws connectors_sign_in_button as plain text; unlike cases 27 and 28, it
                    // leaves position 13 at its default.
                    String text = StringResources.stringResource(R.string.connectors_sign_in_button, $composer);

                    UiText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
