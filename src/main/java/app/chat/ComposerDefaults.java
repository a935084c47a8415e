// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import androidx.compose.runtime.Composer;

public final class ComposerDefaults {
    private ComposerDefaults() {}
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object Empty = Composer.Companion.getEmpty();
    public static final Object defaultSpacing = Composer.Companion.getEmpty();
    public static final Object empty = Composer.Companion.getEmpty();
}
