/*
 * Collects the alignment line positions for one layout owner into a map, and decides which
 * ancestors must redraw or lay out again when they change. updateAlignmentLine walks from a child
 * node up to the owner, moving a packed point by each node's transform and offset, and starts
 * again whenever an ancestor reports its own value for the line; it then rounds the result and
 * merges it into lines. collectLines rebuilds that map and clears dirty. invalidate sets dirty and
 * pushes requests up the parent chain. updateParent stores in parentNode a node found to have
 * pending changes, and the mode field picks between two ways of reading a node's lines.
 */
package app.core;


import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Placeable;
import java.util.HashMap;
import java.util.Map;

import app.core.HN0;
import app.core.Ob;
import kotlin.jvm.functions.Function2;
import app.core.bJ0;
import app.core.ih0;
import app.core.ow0;
import app.core.qw0;

public final class AlignmentTracker {
    /**
     * Zero reads positions and lines straight from each node. Any other value reads them through
     * the object that the node's d1() returns, which must not be null.
     */
    public final int mode;
    /**
     * The layout node passed to the constructor, held as a Placeable and cast back to LayoutOwner2
     * wherever its parent, tracker or layout node is needed.
     */
    public final Placeable owner;
    /**
     * Set at construction and by invalidate, and cleared only by collectLines.
     */
    public boolean dirty;
    /**
     * Maps each alignment line to its rounded integer position relative to the owner.
     */
    public final HashMap lines;
    /**
     * Set only by updateParent. It may be the owner itself when the owner has pending changes.
     */
    public LayoutOwner2 parentNode;
    /**
     * When set, invalidate calls the parent's invalidate instead of its requestLayout.
     */
    public boolean placementChanged;
    /**
     * Feeds invalidate but, unlike the four other flags, is not counted by hasPendingChanges.
     */
    public boolean sizeChanged;
    public boolean alignmentChanged;
    public boolean heightChanged;
    public boolean widthChanged;

    public AlignmentTracker(LayoutOwner2 layoutNode, int mode) {
        this.mode = mode;
        this.owner = (Placeable) layoutNode;
        this.dirty = true;
        this.lines = new HashMap();
    }

    /**
     * Traces one line value from layoutNode up to the owner. Both halves of the packed long start
     * as the float bits of value, because the line's axis is only chosen at the end. Each step
     * applies the current node's transform and offset, then moves to its parent. The result is
     * rounded and stored. An existing entry is merged with the new one by the line's two-argument
     * function, so an existing 5 and a new 13 go in as (5, 13).
     */
    public static final void updateAlignmentLine(AlignmentTracker alignmentTracker, ih0 alignmentLine, int value, bJ0 layoutNode) {
        float initial = value;
        long x = Float.floatToRawIntBits(initial);
        int y = Float.floatToRawIntBits(initial);
        while (true) {
            // The high 32 bits carry x and the low 32 bits carry y. Masking y stops the sign
            // extension of a negative int from overwriting the x half.
            long position = (x << 32) | (y & 4294967295L);
            while (true) {
                switch (alignmentTracker.mode) {
                    case 0:
                        // Mode 0 applies the node's mapping layer first, when there is one, and
                        // then adds the node's offset.
                        HN0 layer = layoutNode.Q;
                        if (layer != null) {
                            position = ((TransformLayer) layer).mapPoint(position, false);
                        }
                        position = OffsetMath.offsetBy(position, layoutNode.H);
                        break;
                    default:
                        // In other modes the offset is stored as two packed ints. Each half is
                        // widened to a float and repacked as float bits, so PackedOffset.plus adds
                        // like with like; an offset of (3, -2) becomes 3.0 and -2.0 before the
                        // sum.
                        qw0 lookahead = layoutNode.d1();
                        AppUtilsKt2.checkNotNullValue(lookahead);
                        long offset = lookahead.v;
                        position = PackedOffset.plus((((long) Float.floatToRawIntBits((int) (offset >> 32))) << 32) | (4294967295L & Float.floatToRawIntBits((int) (offset & 4294967295L))), position);
                        break;
                }
                // Steps to the parent. A null parent reached before the owner fails the non-null
                // check, so layoutNode must lie below the owner.
                layoutNode = layoutNode.y;
                AppUtilsKt2.checkNotNullValue(layoutNode);
                if (!layoutNode.equals(((LayoutOwner2) alignmentTracker.owner).getLayoutNode())) {
                    // An ancestor that already has this line replaces the accumulated point with
                    // its own value. Its transform and offset are then applied on the next pass,
                    // because layoutNode now points at it.
                    if (alignmentTracker.alignmentLinesOf(layoutNode).containsKey(alignmentLine)) {
                        // Restart from the line position reported by this ancestor.
                        float alignmentLineOf = alignmentTracker.alignmentLineOf(layoutNode, alignmentLine);
                        x = Float.floatToRawIntBits(alignmentLineOf);
                        y = Float.floatToRawIntBits(alignmentLineOf);
                        break;
                    }
                    // The ancestor lacks the line, so the current point is kept and the walk
                    // climbs further.
                    continue;
                }
                // At the owner, a HorizontalAlignmentLine reads the y half and any other line
                // reads the x half. For example, a y of 12.6 rounds to 13.
                int round = Math.round(alignmentLine instanceof HorizontalAlignmentLine ? Float.intBitsToFloat((int) (position & 4294967295L)) : Float.intBitsToFloat((int) (position >> 32)));
                HashMap hashMap = alignmentTracker.lines;
                // Only a duplicate key goes through the merge; a first value is stored as it is.
                if (hashMap.containsKey(alignmentLine)) {
                    int intValue = ((Number) MapUtils.requireValue(alignmentLine, hashMap)).intValue();
                    ih0 defaultLine = Ob.a_4;
                    round = ((Number) ((Function2) alignmentLine.a).invoke(Integer.valueOf(intValue), Integer.valueOf(round))).intValue();
                }
                hashMap.put(alignmentLine, Integer.valueOf(round));
                return;
            }
        }
    }

    /**
     * Mode 0 asks the node itself, and other modes ask the non-null object from d1(). Both the
     * ancestor check and collectLines call this, so they read lines in the same mode.
     */
    public final Map alignmentLinesOf(bJ0 layoutNode) {
        switch (this.mode) {
            case 0:
                return layoutNode.N0().a();
            default:
                qw0 lookahead = layoutNode.d1();
                AppUtilsKt2.checkNotNullValue(lookahead);
                return lookahead.N0().a();
        }
    }

    /**
     * Uses the same mode split as alignmentLinesOf and returns one line's position. The caller in
     * this class uses it only after finding the key in that map.
     */
    public final int alignmentLineOf(bJ0 layoutNode, ih0 alignmentLine) {
        switch (this.mode) {
            case 0:
                return layoutNode.o0(alignmentLine);
            default:
                ow0 lookahead = layoutNode.d1();
                AppUtilsKt2.checkNotNullValue(lookahead);
                return lookahead.o0(alignmentLine);
        }
    }

    /**
     * True if placement, alignment, height or width changed. sizeChanged on its own does not
     * count.
     */
    public final boolean hasPendingChanges() {
        return this.placementChanged || this.alignmentChanged || this.heightChanged || this.widthChanged;
    }

    /**
     * Refreshes parentNode first, so the answer reflects the current flags and not an older stored
     * node.
     */
    public final boolean hasLayoutParent() {
        updateParent();
        return this.parentNode != null;
    }

    /**
     * Marks this tracker dirty. If the owner has a parent, it asks the parent to redraw when
     * placement changed, or else to lay out again when alignment or size changed; the height and
     * width flags act on the owner itself. The last call repeats all this on the parent's tracker,
     * so dirtiness spreads up the chain until a node with no parent is reached. With no parent,
     * only dirty changes.
     */
    public final void invalidate() {
        this.dirty = true;
        Placeable sizedLayoutNode = this.owner;
        LayoutOwner2 parent = ((LayoutOwner2) sizedLayoutNode).getParent();
        if (parent != null) {
            if (this.placementChanged) {
                parent.invalidate();
            } else if (this.alignmentChanged || this.sizeChanged) {
                parent.requestLayout();
            }
            if (this.heightChanged) {
                ((LayoutOwner2) sizedLayoutNode).invalidate();
            }
            if (this.widthChanged) {
                ((LayoutOwner2) sizedLayoutNode).requestLayout();
            }
            parent.getMeasurer().invalidate();
        }
    }

    /**
     * Rebuilds lines from scratch. Clearing first drops the entries from the last pass, and the
     * owner node's own lines are put last, so they replace any value stored under the same key
     * during attachChild. dirty is cleared only after both steps.
     */
    public final void collectLines() {
        HashMap hashMap = this.lines;
        hashMap.clear();
        ((LayoutOwner2) this.owner).attachChild(new Canceller(0, this));
        hashMap.putAll(alignmentLinesOf(((LayoutOwner2) this.owner).getLayoutNode()));
        this.dirty = false;
    }

    /**
     * Chooses the node that this owner's lines depend on. With pending changes, the owner chooses
     * itself. Otherwise, with no parent the old value is kept, and if the parent's tracker points
     * to a node with pending changes, that node is taken. Failing that, an old value that is null
     * or still pending is kept. A settled old value is replaced by whatever its parent's tracker
     * holds after a refresh, or by null.
     */
    public final void updateParent() {
        boolean hasPendingChanges = hasPendingChanges();
        Object obj = this.owner;
        if (!hasPendingChanges) {
            LayoutOwner2 parent = ((LayoutOwner2) obj).getParent();
            if (parent == null) {
                return;
            }
            LayoutOwner2 parentsNode = parent.getMeasurer().parentNode;
            obj = parentsNode;
            if (obj == null || !parentsNode.getMeasurer().hasPendingChanges()) {
                LayoutOwner2 previous = this.parentNode;
                if (previous == null || previous.getMeasurer().hasPendingChanges()) {
                    return;
                }
                LayoutOwner2 previousParent = previous.getParent();
                if (previousParent != null) {
                    AlignmentTracker measurer = previousParent.getMeasurer();
                    if (measurer != null) {
                        // Refreshes the tracker of the previous node's parent, so the parentNode
                        // read just below is current.
                        measurer.updateParent();
                    }
                }
                LayoutOwner2 previousParent2 = previous.getParent();
                if (previousParent2 != null) {
                    AlignmentTracker measurer = previousParent2.getMeasurer();
                    if (measurer != null) {
                        obj = measurer.parentNode;
                    } else {
                        obj = null;
                    }
                } else {
                    obj = null;
                }
            }
        }
        this.parentNode = (LayoutOwner2) obj;
    }
}
