package app.core;

/**
 * Holds each composable lambda as one static instance, so every composition that uses one gets the
 * same object.
 */
public abstract class ComposableSingletons {
    /**
     * Each first argument is a distinct number among these fields. Keep any added lambda's number
     * distinct as well.
     */
    public static final ComposableLambda4 lambda0 = new ComposableLambda4(470757752, ButtonLambda2.SoulSaveButton, false);
    public static final ComposableLambda4 lambda1 = new ComposableLambda4(1972237270, ScreenContentLambda2.FIELD_NAME, false);
    /**
     * Declared in name order, not numeric order. No field reads another, so initialization order
     * does not matter.
     */
    public static final ComposableLambda4 lambda10 = new ComposableLambda4(241947614, ButtonLambda2.SoulCancelButton, false);
    public static final ComposableLambda4 lambda11 = new ComposableLambda4(1787069907, SheetLambdas.SHEET_ITEM, false);
    public static final ComposableLambda4 lambda12 = new ComposableLambda4(1494684082, SheetLambdas.SHEET_ACTION, false);
    public static final ComposableLambda4 lambda13 = new ComposableLambda4(-859414932, ButtonLambda2.SoulOkButton, false);
    public static final ComposableLambda4 lambda14 = new ComposableLambda4(1480598043, ScreenContentLambda2.SAVE_ERROR_TITLE, false);
    public static final ComposableLambda4 lambda15 = new ComposableLambda4(2048515171, ButtonContent.SOUL_OK_BUTTON, false);
    public static final ComposableLambda4 lambda16 = new ComposableLambda4(238121042, ScreenContentLambda2.ICON_ERROR_TITLE, false);
    public static final ComposableLambda4 lambda17 = new ComposableLambda4(-215292771, ScreenContentLambda2.ICON_CHOOSE_EMOJI, false);
    public static final ComposableLambda4 lambda18 = new ComposableLambda4(850989958, ScreenContentLambda2.ICON_CHOOSE_IMAGE, false);
    public static final ComposableLambda4 lambda19 = new ComposableLambda4(-1552187678, ScreenContentLambda2.ICON_USE_DEFAULT, false);
    public static final ComposableLambda4 lambda2 = new ComposableLambda4(-1100469889, ScreenContentLambda2.FIELD_STYLE, false);
    public static final ComposableLambda4 lambda20 = new ComposableLambda4(1393568954, ScreenContentLambda2.ICON_EMOJI_FIELD, false);
    public static final ComposableLambda4 lambda21 = new ComposableLambda4(-439451109, ButtonContent.SOUL_CANCEL_OUTLINED_BUTTON, false);
    public static final ComposableLambda4 lambda22 = new ComposableLambda4(490440345, ButtonContent.SOUL_ICON_SET_BUTTON, false);
    public static final ComposableLambda4 lambda3 = new ComposableLambda4(-1043599720, ScreenContentLambda2.BODY_PLACEHOLDER, false);
    public static final ComposableLambda4 lambda4 = new ComposableLambda4(-1817867251, ButtonContent.SOUL_RESTORE_DEFAULT_BUTTON, false);
    public static final ComposableLambda4 lambda5 = new ComposableLambda4(-1949363650, ButtonContent.SOUL_DISCARD_CONFIRM_BUTTON, false);
    public static final ComposableLambda4 lambda6 = new ComposableLambda4(1915945340, ButtonContent.SOUL_DISCARD_CANCEL_BUTTON, false);
    public static final ComposableLambda4 lambda7 = new ComposableLambda4(1571595228, ScreenContentLambda2.DISCARD_TITLE, false);
    public static final ComposableLambda4 lambda8 = new ComposableLambda4(1356766075, ScreenContentLambda2.DISCARD_BODY, false);
    public static final ComposableLambda4 lambda9 = new ComposableLambda4(650442338, ButtonLambda2.SoulRestoreDefaultButton, false);
}
