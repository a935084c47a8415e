/*
 * Builds three shared Compose lambda objects once, in the static initializer. Each wraps a fixed
 * body constant under its own integer key, with the tracked flag set to false.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaConstants {

    public static final ComposableLambdaImpl LAMBDA_1;

    public static final ComposableLambdaImpl LAMBDA_2;

    public static final ComposableLambdaImpl LAMBDA_3;

    static {
        // The bodies are shared constants, and each key goes to ComposableLambdaImpl as it stands.
        // Changing a key changes the group key Compose sees for that lambda, so every key is
        // written out separately.
        ComposableBodyA body1 = ComposableBodyA.FIRST;
        ComposableBodyA body2 = ComposableBodyA.SECOND;
        ComposableBodyB body3 = ComposableBodyB.THIRD;
        LAMBDA_1 =
                new ComposableLambdaImpl(
                        -1067678499,
                        false,
                        body1);
        LAMBDA_2 =
                new ComposableLambdaImpl(
                        344025886,
                        false,
                        body2);
        LAMBDA_3 =
                new ComposableLambdaImpl(
                        -1791646220,
                        false,
                        body3);
    }
}
