package app.core;

/**
 * Holds a fixed spec. The vector slots stay null until they are assigned.
 */
public final class SpringSpecNode extends Presenter {
    public UnaryFunction endVector;
    public final ComposableLambda4 spec;
    public UnaryFunction startVector;
    public UnaryFunction targetVector;
    public UnaryFunction valueVector;
    public UnaryFunction velocityVector;

    public SpringSpecNode(PresenterHost presenterHost, ComposableLambda4 spec) {
        super(presenterHost);
        this.spec = spec;
    }
}
