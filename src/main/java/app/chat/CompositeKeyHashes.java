// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CompositeKeyHashes {
    private CompositeKeyHashes() {}
    public static void set(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
}
