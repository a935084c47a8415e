package app.core;

public abstract class SheetStyles {
    public static final ComposableLambda4 filledStyle;
    public static final ComposableLambda4 outlinedStyle;

    static {
        ScreenContent2 content = ScreenContent2.INSTANCE;
        filledStyle = new ComposableLambda4(-1956482839, content, false);
        ScreenContent2 backContent = ScreenContent2.modelGroupBack;
        outlinedStyle = new ComposableLambda4(-32769906, backContent, false);
    }
}
