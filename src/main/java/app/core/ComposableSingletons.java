/*
 * Keeps shared ComposableLambdaImpl wrappers around content blocks taken from ButtonLambda2,
 * ScreenContentLambda2 and ButtonContent. As static finals they are built once, when the class
 * initializes. Every reader then gets the same instance, so a block passed as composable content
 * keeps its identity across recompositions. The fields hold no other state and need no call order.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Abstract, with only static fields, so it works as a holder and is never instantiated directly.
 * Field names follow string order, which puts lambda10 right after lambda1.
 */
public abstract class ComposableSingletons {
    /**
     * The integer is the key that ComposableLambdaImpl receives for its group, and no two fields
     * here share a key. false is the tracked flag, which is off for every wrapper. The last
     * argument is the block that runs when the lambda is invoked.
     */
    public static final ComposableLambdaImpl lambda0 = new ComposableLambdaImpl(470757752, false, ButtonLambda2.SoulSaveButton);
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(1972237270, false, ScreenContentLambda2.SOUL_FIELD_NAME);
    public static final ComposableLambdaImpl lambda10 = new ComposableLambdaImpl(241947614, false, ButtonLambda2.SoulCancelButton);
    public static final ComposableLambdaImpl lambda13 = new ComposableLambdaImpl(-859414932, false, ButtonLambda2.SoulOkButton);
    public static final ComposableLambdaImpl lambda14 = new ComposableLambdaImpl(1480598043, false, ScreenContentLambda2.SOUL_SAVE_ERROR_TITLE);
    public static final ComposableLambdaImpl lambda15 = new ComposableLambdaImpl(2048515171, false, ButtonContent.SOUL_OK_BUTTON);
    public static final ComposableLambdaImpl lambda16 = new ComposableLambdaImpl(238121042, false, ScreenContentLambda2.SOUL_ICON_ERROR_TITLE);
    public static final ComposableLambdaImpl lambda17 = new ComposableLambdaImpl(-215292771, false, ScreenContentLambda2.SOUL_ICON_CHOOSE_EMOJI);
    public static final ComposableLambdaImpl lambda18 = new ComposableLambdaImpl(850989958, false, ScreenContentLambda2.SOUL_ICON_CHOOSE_IMAGE);
    public static final ComposableLambdaImpl lambda19 = new ComposableLambdaImpl(-1552187678, false, ScreenContentLambda2.SOUL_ICON_USE_DEFAULT);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-1100469889, false, ScreenContentLambda2.SOUL_FIELD_STYLE);
    public static final ComposableLambdaImpl lambda20 = new ComposableLambdaImpl(1393568954, false, ScreenContentLambda2.SOUL_ICON_EMOJI_FIELD);
    public static final ComposableLambdaImpl lambda21 = new ComposableLambdaImpl(-439451109, false, ButtonContent.SOUL_CANCEL_OUTLINED_BUTTON);
    public static final ComposableLambdaImpl lambda22 = new ComposableLambdaImpl(490440345, false, ButtonContent.SOUL_ICON_SET_BUTTON);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-1043599720, false, ScreenContentLambda2.SOUL_BODY_PLACEHOLDER);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(-1817867251, false, ButtonContent.SOUL_RESTORE_DEFAULT_BUTTON);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(-1949363650, false, ButtonContent.SOUL_DISCARD_CONFIRM_BUTTON);
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(1915945340, false, ButtonContent.SOUL_DISCARD_CANCEL_BUTTON);
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(1571595228, false, ScreenContentLambda2.SOUL_DISCARD_CONFIRM_TITLE);
    public static final ComposableLambdaImpl lambda8 = new ComposableLambdaImpl(1356766075, false, ScreenContentLambda2.SOUL_DISCARD_CONFIRM_BODY);
    public static final ComposableLambdaImpl lambda9 = new ComposableLambdaImpl(650442338, false, ButtonLambda2.SoulRestoreDefaultButton);
}
