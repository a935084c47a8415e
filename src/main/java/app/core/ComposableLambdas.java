package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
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
    public static ComposableLambdaImpl composableLambdaInstance(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static ComposableLambdaImpl rememberLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static ComposableLambdaImpl instance(int key, Object block) { return (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(key, true, block); }
}
