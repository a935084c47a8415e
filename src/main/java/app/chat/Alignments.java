// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import com.priviren.app.compose.UiCalls;

/** Arrangement and Alignment values under the names the callers use (Row, Column and Box defaults and the named ones). */
public final class Alignments {
    private Alignments() {
    }

    /**
     * BOX_ALIGNMENT, ROOT_ALIGNMENT, boxAlignment and boxStart all hold TopStart. Each is read
     * separately when the class initializes, so editing one leaves the others unchanged.
     */
    public static final Alignment BOX_ALIGNMENT = Alignment.Companion.getTopStart();
    /**
     * CENTER_VERTICALLY, VERTICAL_ALIGNMENT and centerVertically all hold CenterVertically.
     */
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    /**
     * HORIZONTAL_ALIGNMENT, columnAlignment, columnStart and start all hold Start, which follows
     * the layout direction.
     */
    public static final Alignment.Horizontal HORIZONTAL_ALIGNMENT = Alignment.Companion.getStart();
    public static final Alignment ROOT_ALIGNMENT = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical VERTICAL_ALIGNMENT = Alignment.Companion.getCenterVertically();
    public static final Alignment boxAlignment = Alignment.Companion.getTopStart();
    /**
     * boxCenter and center are the two-dimensional Center, while columnCenter below is the
     * horizontal-only CenterHorizontally.
     */
    public static final Alignment boxCenter = Alignment.Companion.getCenter();
    public static final Alignment boxStart = Alignment.Companion.getTopStart();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Alignment.Horizontal columnCenter = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal columnStart = Alignment.Companion.getStart();
    /**
     * rowAlignment is Top, not CenterVertically like VERTICAL_ALIGNMENT, so a row using it aligns
     * children to its top edge. Choose these fields by their value, not their name.
     */
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
}
