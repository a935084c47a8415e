/*
 * Presenter that keeps a fixed composable spec plus five UnaryFunction slots for start, target,
 * value, velocity and end; the constructor leaves those slots null for later assignment.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SpringSpecNode extends Presenter {
    public UnaryFunction endVector;
    public final ComposableLambdaImpl spec;
    public UnaryFunction startVector;
    public UnaryFunction targetVector;
    public UnaryFunction valueVector;
    public UnaryFunction velocityVector;

    public SpringSpecNode(PresenterHost presenterHost, ComposableLambdaImpl spec) {
        super(presenterHost);
        this.spec = spec;
    }
}
