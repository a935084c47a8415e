package app.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The composable singletons of the question dialog that QuestionDialogContent names and the first
 * commit lacks: previousPageContent is the label of the previous-page button, the question_dialog_back
 * text that ActionButtonLambda.questionBackButton (index 28, a TextButton's content) draws.
 */
public final class DialogSingletons {
    public static final ComposableLambdaImpl previousPageContent = new ComposableLambdaImpl(-1311447620, false, ActionButtonLambda.questionBackButton);

    private DialogSingletons() {
    }
}
