/*
 * Holds shared composable lambda singletons. Each one pairs a fixed integer key with a content
 * body from ScreenContentLambda2, AppScreenContent, ButtonContent, so screens reuse one instance
 * instead of building a lambda on every composition.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AnimationSpecs {
    /**
     * The arguments are the group key, a tracked flag and the body. False means the instance does
     * not track recompose scopes for later updates of its body, and none of these static instances
     * has its body replaced in the code here.
     */
    public static final ComposableLambdaImpl screenContent = new ComposableLambdaImpl(1816231569, false, ScreenContentLambda2.CONTENT);
    /**
     * The keys must stay distinct and unchanged, since Compose uses the key to identify each
     * lambda's group when it matches groups across recompositions.
     */
    public static final ComposableLambdaImpl newProjectDialog = new ComposableLambdaImpl(-1279263352, false, AppScreenContent.TeamNewProjectDialog);
    public static final ComposableLambdaImpl aiAddConfirmButton = new ComposableLambdaImpl(-188841148, false, ButtonContent.AI_ADD_CONFIRM_BUTTON);
    public static final ComposableLambdaImpl cancelTextButton = new ComposableLambdaImpl(-672235774, false, ButtonContent.CANCEL_TEXT_BUTTON);
    public static final ComposableLambdaImpl aiAddTitle = new ComposableLambdaImpl(1959294941, false, AppScreenContent.TeamAiAddDialogTitle);
    public static final ComposableLambdaImpl aiAddHint = new ComposableLambdaImpl(406011555, false, AppScreenContent.TeamAiAddHint);
    public static final ComposableLambdaImpl projectArchiveTextButton = new ComposableLambdaImpl(43498098, false, ButtonContent.PROJECT_ARCHIVE_TEXT_BUTTON);
    public static final ComposableLambdaImpl cancelItemButton = new ComposableLambdaImpl(1507849008, false, ButtonContent.CANCEL_ITEM_BUTTON);
    public static final ComposableLambdaImpl projectEditDialog = new ComposableLambdaImpl(-1407243383, false, AppScreenContent.ProjectEditDialog);
    public static final ComposableLambdaImpl emptyStateContent = new ComposableLambdaImpl(1590040716, false, AppScreenContent.EmptyStateContent);
    public static final ComposableLambdaImpl projectArchiveDialog = new ComposableLambdaImpl(-1533828288, false, AppScreenContent.ProjectArchiveDialog);
    public static final ComposableLambdaImpl projectNavigationSheet = new ComposableLambdaImpl(1228102531, false, AppScreenContent.PROJECT_NAVIGATION_SHEET);
    public static final ComposableLambdaImpl teamDeleteEntry = new ComposableLambdaImpl(1924344065, false, AppScreenContent.TeamDeleteEntryDialog);
    public static final ComposableLambdaImpl teamActionRow = new ComposableLambdaImpl(391307588, false, AppScreenContent.TeamActionRow);
    public static final ComposableLambdaImpl newProjectButton = new ComposableLambdaImpl(1937104376, false, ButtonContent.NEW_PROJECT_BUTTON);
}
