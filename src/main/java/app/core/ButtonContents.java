package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonContents {
    public static final ComposableLambdaImpl cancelButton;
    public static final ComposableLambdaImpl storageClearTitle;

    static {
        // Both lambdas are created once at class load and reused by every caller.
        ButtonContent buttonContent = ButtonContent.CANCEL_BUTTON;
        cancelButton = new ComposableLambdaImpl(240056756, false, buttonContent);
        ScreenContentLambda2 screenContentLambda2 = ScreenContentLambda2.STORAGE_CLEAR_CONFIRM_TITLE;
        storageClearTitle = new ComposableLambdaImpl(-1814309868, false, screenContentLambda2);
    }
}
