// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import androidx.compose.foundation.shape.RoundedCornerShape;
import com.priviren.app.compose.UiCalls;

/** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) as the callers call its $default bridge, with a mask. */
public final class CornerShapes {
    private CornerShapes() {
    }

    /** Bits 1, 2, 4 and 8 of mask leave topStart, topEnd, bottomEnd and bottomStart at 0. */
    public static RoundedCornerShape roundedCornerShape(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        return UiCalls.roundedCornerShape((mask & 1) != 0 ? 0f : topStart, (mask & 2) != 0 ? 0f : topEnd,
                (mask & 4) != 0 ? 0f : bottomEnd, (mask & 8) != 0 ? 0f : bottomStart);
    }
}
