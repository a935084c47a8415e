package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonContents {
    public static final ComposableLambdaImpl cancelButton;
    public static final ComposableLambdaImpl storageClearTitle;
    /** The Run and Delete icons of a workflow's card (ComposeBlock caseId 8), drawn in WorkflowsScreen.kt. */
    public static final ComposableLambdaImpl primaryContent = (ComposableLambdaImpl) WorkflowsScreenKt.workflowRunIcon;
    /** The Undo task and Undo file labels of a team artifact version's card (TeamArtifactVersionCard). */
    public static final ComposableLambdaImpl primary = new ComposableLambdaImpl(-1553025013, false, new ButtonContent(17));
    public static final ComposableLambdaImpl file = new ComposableLambdaImpl(1473282090, false, new ButtonContent(16));
    public static final ComposableLambdaImpl secondaryContent = (ComposableLambdaImpl) WorkflowsScreenKt.workflowDeleteIcon;

    static {
        // Both lambdas are created once at class load and reused by every caller.
        ButtonContent buttonContent = ButtonContent.CANCEL_BUTTON;
        cancelButton = new ComposableLambdaImpl(240056756, false, buttonContent);
        ScreenContentLambda2 screenContentLambda2 = ScreenContentLambda2.STORAGE_CLEAR_CONFIRM_TITLE;
        storageClearTitle = new ComposableLambdaImpl(-1814309868, false, screenContentLambda2);
    }
}
