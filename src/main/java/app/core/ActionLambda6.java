package app.core;

import com.priviren.app.R;

import java.io.File;
import java.io.IOException;

/**
 * One stateless function per index, shared through the constants above; each constant's index
 * picks its switch case in invoke. Some indices produce identical output: 0 and 15, 2 and 13, and
 * 18 and 20.
 */
public final class ActionLambda6 implements TwoArgFunction {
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
     * Fixed at construction and read only by the switch in invoke. Any value outside 0 to 28 falls
     * through to the default branch.
     */
    public final int index;

    public ActionLambda6(int i) {
        this.index = i;
    }

    /**
     * In most cases first is the composer and second is the changed-flags int. Cases 26 and 27
     * take other argument types. Cases that only draw return UnitValue.INSTANCE; cases 27 and 28
     * return a computed value.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (this.index) {
                case 0:
                    UiComposer composer = (UiComposer) first;
                    // Drawing is skipped only when the low two flag bits are exactly 2 and the
                    // composer also reports it may skip. For example, flags 6 (binary 110) give 6
                    // & 3 = 2, so a skipping composer jumps to the group end. Flags 0 or 1 always
                    // draw.
                    if ((((Number) second).intValue() & 3) != 2 || !composer.isSkipping()) {
                        String stringRes = AppUiHelpers.getStringRes(R.string.webpreview_open_external, composer);
                        // Each set bit in the final mask leaves that parameter at its default.
                        // 131070 has only bit 0 clear, so only the text passed first is used.
                        ComposeUtils2.textField(stringRes, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        break;
                    } else {
                        composer.skipToGroupEnd();
                        break;
                    }
                case 1:
                    UiComposer composer2 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer2.isSkipping()) {
                        // The trailing 12 sets bits 2 and 3, so the third and fourth arguments
                        // stay at their defaults. Only the icon and the null description are
                        // taken.
                        IconViews.PreferenceText(BrowserIcons.getIcon(), null, null, 0, composer2, 48, 12);
                        break;
                    } else {
                        composer2.skipToGroupEnd();
                        break;
                    }
                case 2:
                    UiComposer composer3 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer3.isSkipping()) {
                        String stringRes2 = AppUiHelpers.getStringRes(R.string.webpreview_reload, composer3);
                        ComposeUtils2.textField(stringRes2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                        break;
                    } else {
                        composer3.skipToGroupEnd();
                        break;
                    }
                case 3:
                    UiComposer composer4 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer4.isSkipping()) {
                        IconViews.PreferenceText(HomeIcons.getHomeIcon(), null, null, 0, composer4, 48, 12);
                        break;
                    } else {
                        composer4.skipToGroupEnd();
                        break;
                    }
                case 4:
                    UiComposer composer5 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer5.isSkipping()) {
                        String stringRes3 = AppUiHelpers.getStringRes(R.string.webpreview_open_fullscreen, composer5);
                        ComposeUtils2.textField(stringRes3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                        break;
                    } else {
                        composer5.skipToGroupEnd();
                        break;
                    }
                case 5:
                    UiComposer composer6 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer6.isSkipping()) {
                        IconViews.PreferenceText(AppHelpers3.getFullscreenIcon(), null, null, 0, composer6, 48, 12);
                        break;
                    } else {
                        composer6.skipToGroupEnd();
                        break;
                    }
                case 6:
                    UiComposer composer7 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer7.isSkipping()) {
                        String stringRes4 = AppUiHelpers.getStringRes(R.string.webpreview_pin_to_home, composer7);
                        ComposeUtils2.textField(stringRes4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                        break;
                    } else {
                        composer7.skipToGroupEnd();
                        break;
                    }
                case 7:
                    UiComposer composer8 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer8.isSkipping()) {
                        VectorIcon icon = AppUtils5.archiveIconCache;
                        // the vector is built once and cached
                        if (icon == null) {
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.AddToHomeScreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int nextId = IconIdGen.nextId;
                            SolidColorBrush solidColorBrush = new SolidColorBrush(Color2.Black);
                            VectorPathBuilder pathBuilder = StringBuilders.startPath(18.0f, 1.01f, 8.0f, 1.0f);
                            pathBuilder.addRelativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder.addRelativeVerticalTo(3.0f);
                            pathBuilder.addRelativeHorizontalTo(2.0f);
                            pathBuilder.addVerticalTo(5.0f);
                            pathBuilder.addRelativeHorizontalTo(10.0f);
                            pathBuilder.addRelativeVerticalTo(14.0f);
                            pathBuilder.addHorizontalTo(8.0f);
                            pathBuilder.addRelativeVerticalTo(-1.0f);
                            pathBuilder.addHorizontalTo(6.0f);
                            pathBuilder.addRelativeVerticalTo(3.0f);
                            pathBuilder.addRelativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder.addRelativeHorizontalTo(10.0f);
                            pathBuilder.addRelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.addVerticalTo(3.0f);
                            pathBuilder.addRelativeCurveTo(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                            pathBuilder.addTerminator();
                            pathBuilder.addLineTo(10.0f, 15.0f);
                            pathBuilder.addRelativeHorizontalTo(2.0f);
                            pathBuilder.addVerticalTo(8.0f);
                            pathBuilder.addHorizontalTo(5.0f);
                            pathBuilder.addRelativeVerticalTo(2.0f);
                            pathBuilder.addRelativeHorizontalTo(3.59f);
                            pathBuilder.addMoveTo(3.0f, 15.59f);
                            SharedHelpers.addLinePair(pathBuilder, 4.41f, 17.0f, 10.0f, 11.41f);
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.entries, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                            icon = imageVectorBuilder.build();
                            // The static field is assigned only after build returns, so a later
                            // call never sees a half-built vector.
                            AppUtils5.archiveIconCache = icon;
                        }
                        IconViews.PreferenceText(icon, null, null, 0, composer8, 48, 12);
                        break;
                    } else {
                        composer8.skipToGroupEnd();
                        break;
                    }
                case 8:
                    UiComposer composer9 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer9.isSkipping()) {
                        String stringRes5 = AppUiHelpers.getStringRes(R.string.webapp_action_exit_fullscreen, composer9);
                        ComposeUtils2.textField(stringRes5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                        break;
                    } else {
                        composer9.skipToGroupEnd();
                        break;
                    }
                case 9:
                    UiComposer composer10 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer10.isSkipping()) {
                        // The mask here is 4 rather than 12. Bit 3 is clear, so the contentColor
                        // read from ColorLocal is used as the tint instead of the default.
                        IconViews.PreferenceText(AppUtilsKt2.getCloseIcon(), null, null, ((ColorScheme2) composer10.consume(ColorLocal.key)).contentColor, composer10, 48, 4);
                        break;
                    } else {
                        composer10.skipToGroupEnd();
                        break;
                    }
                case 10:
                    UiComposer composer11 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer11.isSkipping()) {
                        IconViews.PreferenceText(AnimationFactory.getRefreshIcon(), null, null, 0, composer11, 48, 12);
                        break;
                    } else {
                        composer11.skipToGroupEnd();
                        break;
                    }
                case 11:
                    UiComposer composer12 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer12.isSkipping()) {
                        String stringRes6 = AppUiHelpers.getStringRes(R.string.webpreview_stop, composer12);
                        ComposeUtils2.textField(stringRes6, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                        break;
                    } else {
                        composer12.skipToGroupEnd();
                        break;
                    }
                case 12:
                    UiComposer composer13 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer13.isSkipping()) {
                        IconViews.PreferenceText(AppUtilsKt.getStopIcon(), null, null, 0, composer13, 48, 12);
                        break;
                    } else {
                        composer13.skipToGroupEnd();
                        break;
                    }
                case 13:
                    UiComposer composer14 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer14.isSkipping()) {
                        String stringRes7 = AppUiHelpers.getStringRes(R.string.webpreview_reload, composer14);
                        ComposeUtils2.textField(stringRes7, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                        break;
                    } else {
                        composer14.skipToGroupEnd();
                        break;
                    }
                case 14:
                    UiComposer composer15 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer15.isSkipping()) {
                        IconViews.PreferenceText(UiIcons.getRefreshIcon(), null, null, 0, composer15, 48, 12);
                        break;
                    } else {
                        composer15.skipToGroupEnd();
                        break;
                    }
                case 15:
                    UiComposer composer16 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer16.isSkipping()) {
                        String stringRes8 = AppUiHelpers.getStringRes(R.string.webpreview_open_external, composer16);
                        ComposeUtils2.textField(stringRes8, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                        break;
                    } else {
                        composer16.skipToGroupEnd();
                        break;
                    }
                case 16:
                    UiComposer composer17 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer17.isSkipping()) {
                        IconViews.PreferenceText(ExternalIcons.getIcon(), null, null, 0, composer17, 48, 12);
                        break;
                    } else {
                        composer17.skipToGroupEnd();
                        break;
                    }
                case 17:
                    UiComposer composer18 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer18.isSkipping()) {
                        String stringRes9 = AppUiHelpers.getStringRes(R.string.webpreview_close, composer18);
                        long contentColor = ((ColorScheme2) composer18.consume(ColorLocal.key)).contentColor;
                        // 131066 is 131070 with bit 2 cleared. That makes the contentColor passed
                        // third take effect while every later parameter keeps its default.
                        ComposeUtils2.textField(stringRes9, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131066);
                        break;
                    } else {
                        composer18.skipToGroupEnd();
                        break;
                    }
                case 18:
                    UiComposer composer19 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer19.isSkipping()) {
                        // Unlike the icon-only cases, this one passes a content description, so
                        // the icon is announced by accessibility services.
                        IconViews.PreferenceText(ActionParser.getBackIcon(), "Back", null, 0, composer19, 48, 12);
                        break;
                    } else {
                        composer19.skipToGroupEnd();
                        break;
                    }
                case 19:
                    UiComposer composer20 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer20.isSkipping()) {
                        // The flags slot gets 6 instead of 0 only where the text is a string
                        // literal. The same holds in the other literal-title cases.
                        ComposeUtils2.textField("Workflows", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 131070);
                        break;
                    } else {
                        composer20.skipToGroupEnd();
                        break;
                    }
                case 20:
                    UiComposer composer21 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer21.isSkipping()) {
                        IconViews.PreferenceText(ActionParser.getBackIcon(), "Back", null, 0, composer21, 48, 12);
                        break;
                    } else {
                        composer21.skipToGroupEnd();
                        break;
                    }
                case 21:
                    UiComposer composer22 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer22.isSkipping()) {
                        IconViews.PreferenceText(AppUtilsKt2.getAddIcon(), "Import workflow", null, 0, composer22, 48, 12);
                        break;
                    } else {
                        composer22.skipToGroupEnd();
                        break;
                    }
                case 22:
                    UiComposer composer23 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer23.isSkipping()) {
                        ComposeUtils2.textField("Import workflow", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 6, 0, 131070);
                        break;
                    } else {
                        composer23.skipToGroupEnd();
                        break;
                    }
                case 23:
                    UiComposer composer24 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer24.isSkipping()) {
                        ComposeUtils2.textField("Could not run", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 131070);
                        break;
                    } else {
                        composer24.skipToGroupEnd();
                        break;
                    }
                case 24:
                    UiComposer composer25 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer25.isSkipping()) {
                        // The tint comes from primaryColor, with mask 4 so it is not replaced by
                        // the default.
                        IconViews.PreferenceText(PlaybackIcons.getPlayIcon(), "Run", null, ((ColorScheme2) composer25.consume(ColorLocal.key)).primaryColor, composer25, 48, 4);
                        break;
                    } else {
                        composer25.skipToGroupEnd();
                        break;
                    }
                case 25:
                    UiComposer composer26 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer26.isSkipping()) {
                        IconViews.PreferenceText(DeleteIcons.getDeleteIcon(), "Delete", null, ((ColorScheme2) composer26.consume(ColorLocal.key)).contentColor, composer26, 48, 4);
                        break;
                    } else {
                        composer26.skipToGroupEnd();
                        break;
                    }
                case 26:
                    File file = (File) first;
                    IOException exception = (IOException) second;
                    // The file is null-checked but otherwise ignored. Only the exception matters
                    // to this case.
                    AppUtilsKt2.checkParameterNotNull(file, "<unused var>");
                    AppUtilsKt2.checkParameterNotNull(exception, "exception");
                    // Throwing here makes the function never return normally. The checked
                    // IOException passes through the catch below unchanged.
                    throw exception;
                case 27:
                    ColorScope colorScope = (ColorScope) first;
                    long value = ((Color2) second).value;
                    // A packed value of exactly 16 yields Boolean.FALSE. Any other value yields
                    // its ARGB Integer, so callers must handle both result types.
                    return value == 16L ? (Object) Boolean.FALSE : Integer.valueOf(AppUtilsKt2.packedToArgbInt(value));
                case 28:
                    UiComposer composer27 = (UiComposer) first;
                    ((Number) second).intValue();
                    // startGroup and endGroup must stay paired around the allocation. Returning
                    // between them would leave the composer's group stack unbalanced.
                    composer27.startGroup(2104536270);
                    // Always zero on all four sides.
                    InsetValues insets = new InsetValues(0, 0, 0, 0);
                    composer27.endGroup(false);
                    return insets;
                default:
                    UiComposer composer28 = (UiComposer) first;
                    if ((((Number) second).intValue() & 3) != 2 || !composer28.isSkipping()) {
                        // For any unhandled index, a call that has to draw fails with a
                        // NullPointerException. It returns normally only when the skip condition
                        // holds.
                        throw null;
                    }
                    composer28.skipToGroupEnd();
                    break;
            }
            // Reached by every case that breaks out of the switch.
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown as is, with no wrapping.
            throw sneakyRethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown is rethrown untouched. The return type
        // exists only so callers can write throw.
        throw (T) thrown;
    }
}
