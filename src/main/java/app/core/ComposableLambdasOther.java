// Members of ComposableLambdas (app/core/ComposableLambdas.java) that wait for a class still missing:
// the four singleton lambdas need LambdaBodies (ONE..FOUR, the lambda bodies the first commit lacks).
// They belong to ComposableLambdas and move back there, unchanged, once LambdaBodies exists.
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdasOther {
    public static final ComposableLambdaImpl lambdaOne;
    public static final ComposableLambdaImpl lambdaTwo;
    public static final ComposableLambdaImpl lambdaThree;
    public static final ComposableLambdaImpl lambdaFour;

    static {
        lambdaOne = new ComposableLambdaImpl(-641795826, false, LambdaBodies.ONE);
        lambdaTwo = new ComposableLambdaImpl(1222834911, false, LambdaBodies.TWO);
        lambdaThree = new ComposableLambdaImpl(-1457185424, false, LambdaBodies.THREE);
        lambdaFour = new ComposableLambdaImpl(1278053689, false, LambdaBodies.FOUR);
    }
}
