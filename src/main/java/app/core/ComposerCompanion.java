// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.Composer;

public final class ComposerCompanion {
    private ComposerCompanion() {}
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object Empty = Composer.Companion.getEmpty();
}
