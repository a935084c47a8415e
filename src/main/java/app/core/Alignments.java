// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import com.priviren.app.compose.UiCalls;

/** Arrangement and Alignment values under the names the callers use (Row, Column and Box defaults and the named ones). */
public final class Alignments {
    /**
     * Holds only static values; the private constructor keeps outside code from creating an
     * instance.
     */
    private Alignments() {
    }

    /**
     * BOTTOM is the only bottom alignment in this class.
     */
    public static final Alignment.Vertical BOTTOM = Alignment.Companion.getBottom();
    /**
     * CENTER, center and centerBox hold the same two-axis center alignment.
     */
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    /**
     * CENTER_END is the only end-side alignment; it centers vertically against the end edge.
     */
    public static final Alignment CENTER_END = Alignment.Companion.getCenterEnd();
    /**
     * CENTER_HORIZONTALLY, alignmentCenter, buttonColumnAlignment, centerHorizontal and
     * centerHorizontally are one horizontal center value.
     */
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = Alignment.Companion.getCenterHorizontally();
    /**
     * CENTER_VERTICALLY, centerVertical, centerVertically, rowVertical and verticalCenter are all
     * vertical center; note that rowVertical centers while row and rowDefault align to the top.
     */
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    /**
     * START, Start, alignmentStart, column, columnAlignment, columnDefault, start and
     * startHorizontal are all horizontal start, which is Column's default child alignment.
     */
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();
    /**
     * TOP, actionRow, row, rowAlignment, rowDefault and top are all vertical top, which is Row's
     * default child alignment.
     */
    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();
    /**
     * TOP_START, boxAlignment, boxDefault, contentAlignment, overlayBox and topStart share the
     * top-start corner.
     */
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical actionRow = Alignment.Companion.getTop();
    public static final Alignment.Horizontal alignmentCenter = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal alignmentStart = Alignment.Companion.getStart();
    public static final Alignment boxAlignment = Alignment.Companion.getTopStart();
    public static final Alignment boxDefault = Alignment.Companion.getTopStart();
    public static final Alignment.Horizontal buttonColumnAlignment = Alignment.Companion.getCenterHorizontally();
    public static final Alignment center = Alignment.Companion.getCenter();
    /**
     * centerArrangement, columnArrangement, rowArrangement, startArrangement and topArrangement
     * are arrangements, the spacing values for Row and Column, not alignments like the rest of
     * this class.
     */
    public static final Arrangement.HorizontalOrVertical centerArrangement = Arrangement.INSTANCE.getCenter();
    public static final Alignment centerBox = Alignment.Companion.getCenter();
    public static final Alignment.Horizontal centerHorizontal = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical centerVertical = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal column = Alignment.Companion.getStart();
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
    public static final Alignment.Horizontal columnDefault = Alignment.Companion.getStart();
    public static final Alignment contentAlignment = Alignment.Companion.getTopStart();
    public static final Alignment overlayBox = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical row = Alignment.Companion.getTop();
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
    public static final Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
    public static final Alignment.Vertical rowDefault = Alignment.Companion.getTop();
    public static final Alignment.Vertical rowVertical = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
    public static final Alignment.Horizontal startHorizontal = Alignment.Companion.getStart();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
    /**
     * topCenter is the only top-center value.
     */
    public static final Alignment topCenter = Alignment.Companion.getTopCenter();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
    /**
     * spacedBy and spacing make the same UiCalls.spacedBy call with the given float.
     */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) { return UiCalls.spacedBy(space); }
    public static Arrangement.HorizontalOrVertical spacing(float space) { return UiCalls.spacedBy(space); }
}
