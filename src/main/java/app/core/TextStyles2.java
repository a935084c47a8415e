package app.core;

public abstract class TextStyles2 {
    /**
     * Each field wraps a content lambda with its own fixed integer key and false as the last
     * argument.
     */
    public static final ComposableLambda4 defaultStyle = new ComposableLambda4(1209497996, AppScreenContent.TeamUsageTitle, false);
    public static final ComposableLambda4 boldStyle = new ComposableLambda4(-755094869, AppScreenContent.UsageDetailsPlaceholder, false);
    public static final ComposableLambda4 labelStyle = new ComposableLambda4(940564493, ScreenContentLambda.labelContent, false);
    public static final ComposableLambda4 captionStyle = new ComposableLambda4(2046630532, ScreenContentLambda.captionContent, false);
    public static final ComposableLambda4 headingStyle = new ComposableLambda4(-757768059, ScreenContentLambda.headingContent, false);
}
