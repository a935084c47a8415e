// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CompositeKeyUpdater {
    private CompositeKeyUpdater() {}
    public static void update(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void r(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
}
