// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.Composer;

public final class SlotMarkers {
    private SlotMarkers() {}
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
