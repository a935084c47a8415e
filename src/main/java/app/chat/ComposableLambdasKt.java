// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

public final class ComposableLambdasKt {
    private ComposableLambdasKt() {}
    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
}
