// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import com.priviren.app.compose.UiCalls;

/** Arrangement under its minified names, fields in declaration order (a = Start ... h = SpaceAround); g(space) = spacedBy. */
public final class ArrangementValues {
    private ArrangementValues() {
    }

    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical d = Arrangement.INSTANCE.getBottom();
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getSpaceEvenly();
    public static final Arrangement.HorizontalOrVertical g = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.HorizontalOrVertical h = Arrangement.INSTANCE.getSpaceAround();

    public static Arrangement.HorizontalOrVertical g(float space) { return UiCalls.spacedBy(space); }
}
