package app.core;

/**
 * Each lambda is created once in the static initializer, so every caller shares one instance. Each
 * pairs a fixed key with its body and passes false.
 */
public abstract class ComposableLambdaConstants {

    public static final ComposableLambda4 LAMBDA_1;

    public static final ComposableLambda4 LAMBDA_2;

    public static final ComposableLambda4 LAMBDA_3;

    static {
        ComposableBodyA body1 = ComposableBodyA.FIRST;
        ComposableBodyA body2 = ComposableBodyA.SECOND;
        ComposableBodyB body3 = ComposableBodyB.THIRD;
        LAMBDA_1 =
                new ComposableLambda4(
                        -1067678499,
                        body1,
                        false
                );
        LAMBDA_2 =
                new ComposableLambda4(
                        344025886,
                        body2,
                        false
                );
        LAMBDA_3 =
                new ComposableLambda4(
                        -1791646220,
                        body3,
                        false
                );
    }
}
