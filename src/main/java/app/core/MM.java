// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.Composer;

public final class MM {
    private MM() {}
    public static final Object a = Composer.Companion.getEmpty();
}
