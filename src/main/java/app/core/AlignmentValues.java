// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import com.priviren.app.compose.UiCalls;

/** Arrangement and Alignment values under the names the callers use (Row, Column and Box defaults and the named ones). */
public final class AlignmentValues {
    /**
     * Holds only static members; the private constructor keeps outside code from creating an
     * instance.
     */
    private AlignmentValues() {
    }

    /**
     * CENTER, Center, center, centerArrangement and centeredArrangement all read Arrangement's
     * center, so switching among them changes no layout.
     */
    public static final Arrangement.HorizontalOrVertical CENTER = Arrangement.INSTANCE.getCenter();
    /**
     * CENTER_START is a two-axis Alignment for Box content, unlike the one-axis values around it.
     */
    public static final Alignment CENTER_START = Alignment.Companion.getCenterStart();
    /**
     * CENTER_VERTICALLY, centerVertical and centerVertically are the same vertical alignment;
     * rowAlignment, despite its name, is top.
     */
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    public static final Arrangement.HorizontalOrVertical Center = Arrangement.INSTANCE.getCenter();
    /**
     * Default, TOP, Top, base, columnArrangement, columnTop, defaultArrangement, top,
     * topArrangement, vertical, verticalArrangement and verticalDefault are all Arrangement's top,
     * which is Column's default packing.
     */
    public static final Arrangement.Vertical Default = Arrangement.INSTANCE.getTop();
    /**
     * ROW_ARRANGEMENT, Start, horizontalArrangement, rowArrangement, rowStart, start,
     * startAlignment and startArrangement all hold Arrangement's start; startAlignment is an
     * arrangement, not an alignment.
     */
    public static final Arrangement.Horizontal ROW_ARRANGEMENT = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal Start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical Top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical base = Arrangement.INSTANCE.getTop();
    /**
     * boxAlignment and topStart are TopStart, the corner Box aligns its content to by default.
     */
    public static final Alignment boxAlignment = Alignment.Companion.getTopStart();
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
    public static final Alignment centerAlignment = Alignment.Companion.getCenter();
    public static final Arrangement.HorizontalOrVertical centerArrangement = Arrangement.INSTANCE.getCenter();
    public static final Alignment.Vertical centerVertical = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Arrangement.HorizontalOrVertical centeredArrangement = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical defaultArrangement = Arrangement.INSTANCE.getTop();
    /**
     * end is the only end-packed arrangement in this class.
     */
    public static final Arrangement.Horizontal end = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
    public static final Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
    /**
     * spaceBetween is the only arrangement here that spreads free space between children.
     */
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal startAlignment = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical verticalDefault = Arrangement.INSTANCE.getTop();
    /**
     * gap, spacedBy, spacing and spacingOf all make the same UiCalls.spacedBy call with the given
     * float.
     */
    public static Arrangement.HorizontalOrVertical gap(float space) { return UiCalls.spacedBy(space); }
    public static Arrangement.HorizontalOrVertical spacedBy(float space) { return UiCalls.spacedBy(space); }
    public static Arrangement.HorizontalOrVertical spacing(float space) { return UiCalls.spacedBy(space); }
    public static Arrangement.HorizontalOrVertical spacingOf(float space) { return UiCalls.spacedBy(space); }
    /**
     * Packs children from the start: each outPosition slot gets the sum of the sizes before it, so
     * sizes [10, 20] give [0, 10]. With reverseInput the sizes are walked from the last.
     * outPosition needs the same length as size.
     */
    public static void placeFromEdge(int[] size, int[] outPosition, boolean reverseInput) { Arrangement.INSTANCE.placeLeftOrTop$foundation_layout(size, outPosition, reverseInput); }
    /**
     * Packs children against the far edge of totalSize: the first offset is totalSize minus the
     * sum of all sizes, so totalSize 100 with sizes [10, 20] gives [70, 80].
     */
    public static void placeWithinTotal(int totalSize, int[] size, int[] outPosition, boolean reverseInput) { Arrangement.INSTANCE.placeRightOrBottom$foundation_layout(totalSize, size, outPosition, reverseInput); }
    /** R8's class-init read of the Arrangement object before a spacedBy call. */
    public static final Arrangement INSTANCE = Arrangement.INSTANCE;
    /** Arrangement.spacedBy(space.dp, alignment). */
    public static Arrangement.Horizontal spacedByAligned(float space, Alignment.Horizontal alignment) { return UiCalls.spacedBy(space, alignment); }
    /** A column arrangement with [space] dp between its children. */
    public static Arrangement.HorizontalOrVertical vertical(int space) { return UiCalls.spacedBy(space); }
}
