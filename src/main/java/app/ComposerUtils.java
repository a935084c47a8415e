// R8-merged helper class: each member calls the library function it stands for.
package app;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposerUtils {
    private ComposerUtils() {}
    /**
     * Stores hash as the remembered value before applying block to the current node with value, so
     * the next pass compares against the new hash.
     */
    public static void applyKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder concatBuilder(String first, String second, String third) { StringBuilder builder = new StringBuilder(); builder.append(first); builder.append(second); builder.append(third); return builder; }
}
