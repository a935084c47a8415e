// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import androidx.compose.runtime.Composer;

public final class MG {
    private MG() {}
    public static final Object a = Composer.Companion.getEmpty();
}
