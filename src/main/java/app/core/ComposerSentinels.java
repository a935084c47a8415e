// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.Composer;

public final class ComposerSentinels {
    private ComposerSentinels() {}
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = Composer.Companion.getEmpty();
}
