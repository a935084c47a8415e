package app.core;
import kotlin.coroutines.Continuation;

/**
 * Lambda base with a fixed arity; without a completion it renders itself
 * the way a Kotlin lambda does.
 */
public abstract class ArityLambda extends BaseLambda implements FunctionWithArity {
    private final int arity;

    public ArityLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override public int getArity() { return arity; }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            String it = KotlinFactory.renderLambdaToString(this);
            AppUtilsKt2.requireNonNullNamed(it, "renderLambdaToString(...)");
            return it;
        }
        return super.toString();
    }
}
