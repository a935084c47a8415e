package app.core;

/**
 * Shared composable lambdas. Each one is built once at class load from a fixed int key, its
 * content and false.
 */
public abstract class AnimationSpecs {
    /**
     * These holders are static, so every screen that uses one gets the same instance rather than a
     * new lambda on each composition.
     */
    public static final ComposableLambda4 screenContent = new ComposableLambda4(1816231569, ScreenContentLambda2.CONTENT, false);
    public static final ComposableLambda4 newProjectDialog = new ComposableLambda4(-1279263352, AppScreenContent.TEAM_NEW_PROJECT_DIALOG, false);
    public static final ComposableLambda4 aiAddConfirmButton = new ComposableLambda4(-188841148, ButtonContent.AI_ADD_CONFIRM_BUTTON, false);
    public static final ComposableLambda4 cancelTextButton = new ComposableLambda4(-672235774, ButtonContent.CANCEL_TEXT_BUTTON, false);
    public static final ComposableLambda4 aiAddTitle = new ComposableLambda4(1959294941, AppScreenContent.TEAM_AI_ADD_DIALOG_TITLE, false);
    public static final ComposableLambda4 aiAddHint = new ComposableLambda4(406011555, AppScreenContent.TEAM_AI_ADD_HINT, false);
    public static final ComposableLambda4 projectArchiveTextButton = new ComposableLambda4(43498098, ButtonContent.PROJECT_ARCHIVE_TEXT_BUTTON, false);
    public static final ComposableLambda4 cancelItemButton = new ComposableLambda4(1507849008, ButtonContent.CANCEL_ITEM_BUTTON, false);
    public static final ComposableLambda4 projectEditDialog = new ComposableLambda4(-1407243383, AppScreenContent.PROJECT_EDIT_DIALOG, false);
    public static final ComposableLambda4 emptyStateContent = new ComposableLambda4(1590040716, AppScreenContent.EMPTY_STATE_CONTENT, false);
    public static final ComposableLambda4 projectArchiveDialog = new ComposableLambda4(-1533828288, AppScreenContent.PROJECT_ARCHIVE_DIALOG, false);
    public static final ComposableLambda4 projectNavigationSheet = new ComposableLambda4(1228102531, AppScreenContent.PROJECT_NAVIGATION_SHEET, false);
    public static final ComposableLambda4 teamDeleteEntry = new ComposableLambda4(1924344065, AppScreenContent.TEAM_DELETE_ENTRY_DIALOG, false);
    public static final ComposableLambda4 teamActionRow = new ComposableLambda4(391307588, AppScreenContent.TEAM_ACTION_ROW, false);
    public static final ComposableLambda4 newProjectButton = new ComposableLambda4(1937104376, ButtonContent.NEW_PROJECT_BUTTON, false);
}
