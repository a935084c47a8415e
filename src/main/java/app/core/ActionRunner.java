/*
 * Bundles three behaviours behind one UnaryFunction, chosen by classId: an observer used while a
 * derived state is computed, a placement block that scrolls a single text line horizontally, and a
 * placement block that positions an array of placeables side by side. The constructors store up to
 * three captured objects and one int whose meaning depends on the branch. invoke casts these back
 * to the types its branch expects, so a classId that does not match the captured objects fails
 * with a ClassCastException. Every branch returns Unit.
 */
package app.core;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.StateObject;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.foundation.layout.RowColumnParentData;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ActionRunner implements UnaryFunction {
    /**
     * Selects the branch of invoke: 0 and 1 as numbered, and any other value the default placement
     * branch.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Branch-specific int: subtracted from the anchor index in branch 0, passed to the zoom
     * handler in branch 1, and used as the height that each child's height is subtracted from in
     * the default branch.
     */
    public final int amount;

    /**
     * Takes classId as the last argument; the four-argument constructor further down is the
     * shortcut for the default branch.
     */
    public ActionRunner(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.classId = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.amount = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                int iIntValue;
                // Reading the state that is currently being derived would make it depend on
                // itself, so that read is rejected at once.
                if (obj == ((State) this.first)) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                // Only StateObject reads are tracked; any other value is ignored and Unit is
                // returned.
                if (obj instanceof StateObject) {
                    // Keeps, for each state object, the smallest relative index at which it was
                    // read. Anchor index 5 with amount 2 gives 3: an existing entry of 4 becomes
                    // 3, an entry of 2 stays 2, and a missing entry counts as Integer.MAX_VALUE,
                    // so 3 is passed to insert.
                    int i = ((GroupAnchor) this.second).index - this.amount;
                    IntValueMap valueMap = (IntValueMap) this.third;
                    int iIndexOf = valueMap.indexOf(obj);
                    if (iIndexOf >= 0) {
                        iIntValue = valueMap.values[iIndexOf];
                    } else {
                        iIntValue = Integer.MAX_VALUE;
                    }
                    valueMap.insert(Math.min(i, iIntValue), obj);
                }
                return Unit.INSTANCE;
            case 1:
                Placeable.PlacementScope placementContext = (Placeable.PlacementScope) obj;
                LineBox lineBox = (LineBox) this.first;
                int i2 = lineBox.lineIndex;
                // The viewport source may yield null, and computeOffsetX then gets no text layout.
                ViewportMapper viewportMapper = (ViewportMapper) lineBox.viewportSource.invoke();
                TextLayoutResult axisScale = viewportMapper != null ? viewportMapper.layout : null;
                LayoutDirection layoutDirection = ((LayoutMeasurer2) this.second).getLayoutDirection();
                LayoutDirection layoutDirection2 = LayoutDirection.Rtl;
                Placeable sizedLayoutNode = (Placeable) this.third;
                int i3 = sizedLayoutNode.availableWidth;
                // The line index, line bounds, layout, RTL flag and the placeable's width together
                // give the cursor bounds, which go to the zoom handler along with amount and the
                // width.
                CursorBounds cursorBounds = AppUiHelpers.computeOffsetX(placementContext, i2, lineBox.bounds, axisScale, layoutDirection == layoutDirection2, i3);
                Orientation orientation = Orientation.Horizontal;
                ZoomHandler zoomHandler = lineBox.factory;
                zoomHandler.apply(orientation, cursorBounds, this.amount, sizedLayoutNode.availableWidth);
                // After apply runs, the placeable is shifted left by the rounded width value from
                // the handler's state, so a larger value moves the content further left; y stays
                // 0.
                placementContext.placeRelative(sizedLayoutNode, Math.round(-zoomHandler.state.getWidth()), 0, 0.0f);
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope placementContext2 = (Placeable.PlacementScope) obj;
                Placeable[] nodes = (Placeable[]) this.first;
                int i4 = 0;
                int i5 = 0;
                // i4 indexes both nodes and the offsets array, so offsets needs at least as many
                // entries as nodes.
                for (Placeable node : nodes) {
                    int i6 = i4 + 1;
                    // A null entry fails here with an exception instead of being skipped.
                    Intrinsics.checkNotNull(node);
                    Object content = node.getContent();
                    RowColumnParentData modifierHolder = content instanceof RowColumnParentData ? (RowColumnParentData) content : null;
                    MeasurePolicy columnMeasure = (MeasurePolicy) this.second;
                    // Throws a NullPointerException at this point if no measure policy was
                    // captured.
                    columnMeasure.getClass();
                    ChildAlignment alignment = modifierHolder != null ? modifierHolder.alignment : null;
                    int i7 = this.amount;
                    // A child's own alignment from its RowColumnParentData wins, and it aligns
                    // within the free space of amount minus the child's height, always with Ltr.
                    // For example, amount 100 and height 40 leave 60 to align in.
                    if (alignment != null) {
                        i5 = alignment.align(i7 - node.availableHeight, LayoutDirection.Ltr);
                    } else {
                        // Without a child alignment, the policy's arrangement positions the child
                        // within the same free space.
                        int i8 = i7 - node.availableHeight;
                        i5 = columnMeasure.arrangement.arrange(0, i8);
                    }
                    // x comes from the precomputed offsets and y from the step above; i5 holds
                    // only this child's value, because both paths assign it.
                    placementContext2.place(node, ((int[]) this.third)[i4], i5, 0.0f);
                    i4 = i6;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for the default branch: classId is fixed at 2, so invoke takes the default path,
     * and offsets holds one x position per node.
     */
    public ActionRunner(Placeable[] nodes, MeasurePolicy columnMeasure, int amount, int[] offsets) {
        this.classId = 2;
        this.first = nodes;
        this.second = columnMeasure;
        this.amount = amount;
        this.third = offsets;
    }
}
