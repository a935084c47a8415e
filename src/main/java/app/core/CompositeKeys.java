// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CompositeKeys {
    private CompositeKeys() {}
    public static void update(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
}
