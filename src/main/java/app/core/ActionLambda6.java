/*
 * Packs twenty-nine two-argument callbacks into one class: each shared instance stores an index,
 * and invoke switches on it. Indexes 0 to 25 are composable bodies that take a Composer and its
 * change flags. Each draws either a label, from a string resource or a literal, or an icon, and
 * returns Unit. Index 26 rethrows a given IOException, 27 turns a packed colour into an ARGB
 * Integer or FALSE, and 28 returns zero PaddingValues inside a replace group. Every throwable that
 * leaves the switch goes through sneakyRethrow, so invoke needs no throws clause.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.SolidColor;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.io.File;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda6 implements Function2 {
    /**
     * The twenty-nine shared instances cover each index from 0 to 28 exactly once. What an
     * instance does is decided only by its index in invoke, so check the matching case before
     * reusing one.
     */
    public static final ActionLambda6 addToHomeIcon = new ActionLambda6(7);
    public static final ActionLambda6 backAction = new ActionLambda6(1);
    public static final ActionLambda6 backButtonAction = new ActionLambda6(18);
    public static final ActionLambda6 backButtonAltAction = new ActionLambda6(20);
    public static final ActionLambda6 toBooleanAction = new ActionLambda6(27);
    public static final ActionLambda6 closeAction = new ActionLambda6(17);
    public static final ActionLambda6 couldNotRunTitle = new ActionLambda6(23);
    public static final ActionLambda6 deleteAction = new ActionLambda6(25);
    public static final ActionLambda6 exitFullscreenAction = new ActionLambda6(8);
    public static final ActionLambda6 fullscreenAction = new ActionLambda6(4);
    public static final ActionLambda6 homeAction = new ActionLambda6(3);
    public static final ActionLambda6 previewIconAction = new ActionLambda6(12);
    public static final ActionLambda6 importWorkflowAction = new ActionLambda6(21);
    public static final ActionLambda6 importWorkflowTitle = new ActionLambda6(22);
    public static final ActionLambda6 fullscreenIconAction = new ActionLambda6(5);
    public static final ActionLambda6 listAction = new ActionLambda6(16);
    public static final ActionLambda6 navigateAction = new ActionLambda6(14);
    public static final ActionLambda6 openExternalAction = new ActionLambda6(0);
    public static final ActionLambda6 openExternalAltAction = new ActionLambda6(15);
    public static final ActionLambda6 pinToHomeAction = new ActionLambda6(6);
    public static final ActionLambda6 refreshAction = new ActionLambda6(10);
    public static final ActionLambda6 reloadAction = new ActionLambda6(2);
    public static final ActionLambda6 reloadWebAction = new ActionLambda6(13);
    public static final ActionLambda6 runAction = new ActionLambda6(24);
    public static final ActionLambda6 shareAction = new ActionLambda6(9);
    public static final ActionLambda6 stopAction = new ActionLambda6(11);
    public static final ActionLambda6 throwIoAction = new ActionLambda6(26);
    public static final ActionLambda6 workflowsTitle = new ActionLambda6(19);
    public static final ActionLambda6 insetsAction = new ActionLambda6(28);
    /**
     * Selects the branch of invoke and is fixed at construction.
     */
    public final int index;

    /**
     * Accepts any int; a value outside 0 to 28 reaches the default branch of invoke.
     */
    public ActionLambda6(int i) {
        this.index = i;
    }

    /**
     * Both arguments arrive untyped and are cast per branch, so a wrong pair, such as a File given
     * to a composable index, fails with ClassCastException, which the catch rethrows. Indexes 0 to
     * 25 and the default return Unit, 27 returns a Boolean or an Integer, 28 returns
     * PaddingValues, and 26 never returns.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (this.index) {
                case 0:
                    Composer composer = (Composer) first;
                    // Shared skip rule: the body runs unless the low two bits of the flags equal 2
                    // and the composer reports it may skip. For example, a flag of 6 gives 6 & 3 =
                    // 2, so a skipping composer jumps to the group end; a flag of 1 gives 1 and
                    // always draws.
                    if ((((Number) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                        // Resolves the resource through the composer, then passes null or zero for
                        // every other Text argument except the composer.
                        String stringRes = AppUiHelpers.getStringRes(R.string.webpreview_open_external, composer);
                        UiText.Text(stringRes, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        break;
                    } else {
                        // skipToGroupEnd keeps the content this group emitted before instead of
                        // emitting it again.
                        composer.skipToGroupEnd();
                        break;
                    }
                case 1:
                    Composer composer2 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer2.getSkipping()) {
                        // Icon with no content description and a zero tint argument, unlike
                        // indexes 9, 24 and 25, which pass a colour from the theme.
                        IconViews.PreferenceText(BrowserIcons.getIcon(), null, null, 0, composer2, 48, 12);
                        break;
                    } else {
                        composer2.skipToGroupEnd();
                        break;
                    }
                case 2:
                    Composer composer3 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer3.getSkipping()) {
                        // Index 13 renders the same reload label.
                        String stringRes2 = AppUiHelpers.getStringRes(R.string.webpreview_reload, composer3);
                        UiText.Text(stringRes2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                        break;
                    } else {
                        composer3.skipToGroupEnd();
                        break;
                    }
                case 3:
                    Composer composer4 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer4.getSkipping()) {
                        // Same icon call shape as index 1, with the home icon.
                        IconViews.PreferenceText(HomeIcons.getHomeIcon(), null, null, 0, composer4, 48, 12);
                        break;
                    } else {
                        composer4.skipToGroupEnd();
                        break;
                    }
                case 4:
                    Composer composer5 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer5.getSkipping()) {
                        String stringRes3 = AppUiHelpers.getStringRes(R.string.webpreview_open_fullscreen, composer5);
                        UiText.Text(stringRes3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                        break;
                    } else {
                        composer5.skipToGroupEnd();
                        break;
                    }
                case 5:
                    Composer composer6 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer6.getSkipping()) {
                        // The fullscreen icon comes from AppHelpers3; the neighbouring text index
                        // 4 supplies the matching label.
                        IconViews.PreferenceText(AppHelpers3.getFullscreenIcon(), null, null, 0, composer6, 48, 12);
                        break;
                    } else {
                        composer6.skipToGroupEnd();
                        break;
                    }
                case 6:
                    Composer composer7 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer7.getSkipping()) {
                        String stringRes4 = AppUiHelpers.getStringRes(R.string.webpreview_pin_to_home, composer7);
                        UiText.Text(stringRes4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                        break;
                    } else {
                        composer7.skipToGroupEnd();
                        break;
                    }
                case 7:
                    Composer composer8 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer8.getSkipping()) {
                        // Reads the static AppUtils5.archiveIconCache; only a null value starts
                        // the build below, after which every later call reuses the stored vector.
                        ImageVector icon = AppUtils5.archiveIconCache;
                        // the vector is built once and cached
                        if (icon == null) {
                            // Starts a vector named Filled.AddToHomeScreen with all four size
                            // arguments at 24 and default values for the rest.
                            ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Filled.AddToHomeScreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int nextId = IconIdGen.nextId;
                            SolidColor solidColorBrush = UiCalls.solidColor(Color2.Black);
                            // Both shapes go into one PathBuilder: close() ends the outline, and
                            // moveTo then starts the second shape, so both land in the single node
                            // list added below.
                            PathBuilder pathBuilder = StringBuilders.startPath(18.0f, 1.01f, 8.0f, 1.0f);
                            pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder.verticalLineToRelative(3.0f);
                            pathBuilder.horizontalLineToRelative(2.0f);
                            pathBuilder.verticalLineTo(5.0f);
                            pathBuilder.horizontalLineToRelative(10.0f);
                            pathBuilder.verticalLineToRelative(14.0f);
                            pathBuilder.horizontalLineTo(8.0f);
                            pathBuilder.verticalLineToRelative(-1.0f);
                            pathBuilder.horizontalLineTo(6.0f);
                            pathBuilder.verticalLineToRelative(3.0f);
                            pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder.horizontalLineToRelative(10.0f);
                            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.verticalLineTo(3.0f);
                            pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                            pathBuilder.close();
                            pathBuilder.moveTo(10.0f, 15.0f);
                            pathBuilder.horizontalLineToRelative(2.0f);
                            pathBuilder.verticalLineTo(8.0f);
                            pathBuilder.horizontalLineTo(5.0f);
                            pathBuilder.verticalLineToRelative(2.0f);
                            pathBuilder.horizontalLineToRelative(3.59f);
                            pathBuilder.lineTo(3.0f, 15.59f);
                            SharedHelpers.addLinePair(pathBuilder, 4.41f, 17.0f, 10.0f, 11.41f);
                            // The nodes must be added before build, or the cached vector would
                            // carry no drawing; they are filled with the black SolidColor made
                            // above.
                            UiCalls.addPath(imageVectorBuilder, pathBuilder.getNodes(), 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                            icon = imageVectorBuilder.build();
                            AppUtils5.archiveIconCache = icon;
                        }
                        // Draws the cached or freshly built vector like the other untinted icons.
                        IconViews.PreferenceText(icon, null, null, 0, composer8, 48, 12);
                        break;
                    } else {
                        composer8.skipToGroupEnd();
                        break;
                    }
                case 8:
                    Composer composer9 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer9.getSkipping()) {
                        String stringRes5 = AppUiHelpers.getStringRes(R.string.webapp_action_exit_fullscreen, composer9);
                        UiText.Text(stringRes5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                        break;
                    } else {
                        composer9.skipToGroupEnd();
                        break;
                    }
                case 9:
                    Composer composer10 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer10.getSkipping()) {
                        // Index 9 draws the close icon tinted with onSurface, read from the
                        // ColorScheme the composer provides under ColorLocal.key; the last
                        // argument is 4 here rather than 12, as in the other tinted cases.
                        IconViews.PreferenceText(AppUtilsKt2.getCloseIcon(), null, null, ColorRoles.onSurface((ColorScheme) composer10.consume(ColorLocal.key)), composer10, 48, 4);
                        break;
                    } else {
                        composer10.skipToGroupEnd();
                        break;
                    }
                case 10:
                    Composer composer11 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer11.getSkipping()) {
                        // Index 10 takes its refresh icon from AnimationFactory, while index 14
                        // takes one from UiIcons.
                        IconViews.PreferenceText(AnimationFactory.getRefreshIcon(), null, null, 0, composer11, 48, 12);
                        break;
                    } else {
                        composer11.skipToGroupEnd();
                        break;
                    }
                case 11:
                    Composer composer12 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer12.getSkipping()) {
                        String stringRes6 = AppUiHelpers.getStringRes(R.string.webpreview_stop, composer12);
                        UiText.Text(stringRes6, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                        break;
                    } else {
                        composer12.skipToGroupEnd();
                        break;
                    }
                case 12:
                    Composer composer13 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer13.getSkipping()) {
                        // Index 12 pairs with the stop label of index 11.
                        IconViews.PreferenceText(AppUtilsKt.getStopIcon(), null, null, 0, composer13, 48, 12);
                        break;
                    } else {
                        composer13.skipToGroupEnd();
                        break;
                    }
                case 13:
                    Composer composer14 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer14.getSkipping()) {
                        // Same label as index 2.
                        String stringRes7 = AppUiHelpers.getStringRes(R.string.webpreview_reload, composer14);
                        UiText.Text(stringRes7, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                        break;
                    } else {
                        composer14.skipToGroupEnd();
                        break;
                    }
                case 14:
                    Composer composer15 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer15.getSkipping()) {
                        IconViews.PreferenceText(UiIcons.getRefreshIcon(), null, null, 0, composer15, 48, 12);
                        break;
                    } else {
                        composer15.skipToGroupEnd();
                        break;
                    }
                case 15:
                    Composer composer16 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer16.getSkipping()) {
                        // Same output as index 0.
                        String stringRes8 = AppUiHelpers.getStringRes(R.string.webpreview_open_external, composer16);
                        UiText.Text(stringRes8, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                        break;
                    } else {
                        composer16.skipToGroupEnd();
                        break;
                    }
                case 16:
                    Composer composer17 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer17.getSkipping()) {
                        IconViews.PreferenceText(ExternalIcons.getIcon(), null, null, 0, composer17, 48, 12);
                        break;
                    } else {
                        composer17.skipToGroupEnd();
                        break;
                    }
                case 17:
                    Composer composer18 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer18.getSkipping()) {
                        String stringRes9 = AppUiHelpers.getStringRes(R.string.webpreview_close, composer18);
                        // The only text case that sets a colour: onSurface from the current
                        // ColorScheme. Its final argument also differs from the other Text calls.
                        long contentColor = ColorRoles.onSurface((ColorScheme) composer18.consume(ColorLocal.key));
                        UiText.Text(stringRes9, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131066);
                        break;
                    } else {
                        composer18.skipToGroupEnd();
                        break;
                    }
                case 18:
                    Composer composer19 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer19.getSkipping()) {
                        // Unlike the untitled icons, this passes Back as the content description;
                        // index 20 is identical.
                        IconViews.PreferenceText(ActionParser.getBackIcon(), "Back", null, 0, composer19, 48, 12);
                        break;
                    } else {
                        composer19.skipToGroupEnd();
                        break;
                    }
                case 19:
                    Composer composer20 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer20.getSkipping()) {
                        // A literal title rather than a resource. This case and the other literal
                        // cases, 22 and 23, pass 6 where the resource cases pass 0.
                        UiText.Text("Workflows", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 131070);
                        break;
                    } else {
                        composer20.skipToGroupEnd();
                        break;
                    }
                case 20:
                    Composer composer21 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer21.getSkipping()) {
                        IconViews.PreferenceText(ActionParser.getBackIcon(), "Back", null, 0, composer21, 48, 12);
                        break;
                    } else {
                        composer21.skipToGroupEnd();
                        break;
                    }
                case 21:
                    Composer composer22 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer22.getSkipping()) {
                        // Add icon whose content description is Import workflow.
                        IconViews.PreferenceText(AppUtilsKt2.getAddIcon(), "Import workflow", null, 0, composer22, 48, 12);
                        break;
                    } else {
                        composer22.skipToGroupEnd();
                        break;
                    }
                case 22:
                    Composer composer23 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer23.getSkipping()) {
                        UiText.Text("Import workflow", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 6, 0, 131070);
                        break;
                    } else {
                        composer23.skipToGroupEnd();
                        break;
                    }
                case 23:
                    Composer composer24 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer24.getSkipping()) {
                        UiText.Text("Could not run", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 131070);
                        break;
                    } else {
                        composer24.skipToGroupEnd();
                        break;
                    }
                case 24:
                    Composer composer25 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer25.getSkipping()) {
                        // Play icon tinted with the primary colour of the current ColorScheme,
                        // with the same trailing argument of 4 as the other tinted icons.
                        IconViews.PreferenceText(PlaybackIcons.getPlayIcon(), "Run", null, ColorRoles.primary((ColorScheme) composer25.consume(ColorLocal.key)), composer25, 48, 4);
                        break;
                    } else {
                        composer25.skipToGroupEnd();
                        break;
                    }
                case 25:
                    Composer composer26 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer26.getSkipping()) {
                        // Delete icon tinted onSurface from the current ColorScheme.
                        IconViews.PreferenceText(DeleteIcons.getDeleteIcon(), "Delete", null, ColorRoles.onSurface((ColorScheme) composer26.consume(ColorLocal.key)), composer26, 48, 4);
                        break;
                    } else {
                        composer26.skipToGroupEnd();
                        break;
                    }
                case 26:
                    // Index 26 expects a File and an IOException; both are null-checked before the
                    // exception is thrown as is, so this branch never returns normally.
                    File file = (File) first;
                    IOException exception = (IOException) second;
                    AppUtilsKt2.checkParameterNotNull(file, "<unused var>");
                    AppUtilsKt2.checkParameterNotNull(exception, "exception");
                    // Throwing a checked IOException from invoke works only because the catch
                    // below rethrows it through sneakyRethrow.
                    throw exception;
                case 27:
                    ColorScope colorScope = (ColorScope) first;
                    // Index 27 unboxes the second argument into a packed colour long with
                    // Color2.unbox.
                    long value = Color2.unbox(second);
                    // A packed value of exactly 16 yields Boolean.FALSE; any other value becomes
                    // an Integer from packedToArgbInt, so callers must handle both result types.
                    return value == 16L ? (Object) Boolean.FALSE : Integer.valueOf(AppUtilsKt2.packedToArgbInt(value));
                case 28:
                    // In index 28 the flags are read but do not affect the result; the branch
                    // always builds the padding.
                    Composer composer27 = (Composer) first;
                    ((Number) second).intValue();
                    // startReplaceGroup and endReplaceGroup must stay paired around the call, with
                    // the same key on every composition, or the composer's group structure breaks.
                    composer27.startReplaceGroup(2104536270);
                    // All four sides are zero; the value is returned in place of Unit.
                    PaddingValues insets = UiCalls.paddingValues(0, 0, 0, 0);
                    composer27.endReplaceGroup();
                    return insets;
                default:
                    // For any other index, a skipping composer whose flags have low bits of 2 just
                    // skips the group; otherwise throw null raises a NullPointerException.
                    Composer composer28 = (Composer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer28.getSkipping()) {
                        throw null;
                    }
                    composer28.skipToGroupEnd();
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable from the switch, the IOException of index 26 included, is rethrown
            // as the same object without wrapping.
            throw sneakyRethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the JVM throws the original object and javac
        // needs no throws clause. The RuntimeException return type only lets callers write throw
        // sneakyRethrow(...).
        throw (T) thrown;
    }
}
