package app.core;

public abstract class ButtonContents {
    public static final ComposableLambda4 cancelButton;
    public static final ComposableLambda4 storageClearTitle;

    static {
        // Both lambdas are created once at class load and reused by every caller.
        ButtonContent buttonContent = ButtonContent.CANCEL_BUTTON;
        cancelButton = new ComposableLambda4(240056756, buttonContent, false);
        ScreenContentLambda2 screenContentLambda2 = ScreenContentLambda2.STORAGE_CLEAR_TITLE;
        storageClearTitle = new ComposableLambda4(-1814309868, screenContentLambda2, false);
    }
}
