/*
 * Holds five shared composable lambda wrappers. Each pairs a distinct integer key with a content
 * function from AppScreenContent or ScreenContentLambda and passes false as the tracking flag.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TextStyles2 {
    /**
     * Created once when the class loads; every reader of these fields gets the same instance.
     */
    public static final ComposableLambdaImpl defaultStyle = new ComposableLambdaImpl(1209497996, false, AppScreenContent.TeamUsageTitle);
    public static final ComposableLambdaImpl boldStyle = new ComposableLambdaImpl(-755094869, false, AppScreenContent.UsageDetailsPlaceholder);
    public static final ComposableLambdaImpl labelStyle = new ComposableLambdaImpl(940564493, false, ScreenContentLambda.labelContent);
    public static final ComposableLambdaImpl captionStyle = new ComposableLambdaImpl(2046630532, false, ScreenContentLambda.captionContent);
    public static final ComposableLambdaImpl headingStyle = new ComposableLambdaImpl(-757768059, false, ScreenContentLambda.headingContent);
}
