package app.core;

public abstract class ComposableLambdas {
    public static final ComposableLambda4 lambdaOne;
    public static final ComposableLambda4 lambdaTwo;
    public static final ComposableLambda4 lambdaThree;
    public static final ComposableLambda4 lambdaFour;

    static {
        lambdaOne = new ComposableLambda4(-641795826, LambdaBodies.ONE, false);
        lambdaTwo = new ComposableLambda4(1222834911, LambdaBodies.TWO, false);
        lambdaThree = new ComposableLambda4(-1457185424, LambdaBodies.THREE, false);
        lambdaFour = new ComposableLambda4(1278053689, LambdaBodies.FOUR, false);
    }
}
