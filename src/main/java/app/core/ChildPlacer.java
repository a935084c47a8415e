/*
 * Places a run of already measured children inside a MeasureScope, one child per index from
 * firstIndex up to but not including endIndex. Each child gets its first coordinate from sizes,
 * indexed relative to firstIndex. Its second coordinate is a shared base offset plus the child's
 * aligned position inside totalSize. The alignment comes from the child's RowColumnParentData when
 * it has one, and from the policy's defaultAlignment otherwise.
 */
package app.core;
import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.foundation.layout.FlowMeasurePolicy;

import androidx.compose.foundation.layout.RowColumnParentData;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

public final class ChildPlacer implements UnaryFunction {
    /**
     * Optional array of base offsets. When it is null, every child starts from a base offset of 0.
     */
    public final int[] offsets;
    public final int startIndex;
    public final int firstIndex;
    public final int endIndex;
    public final SizedLayoutNode[] children;
    public final FlowMeasurePolicy policy;
    public final int totalSize;
    public final LayoutDirection parentConstraints;
    /**
     * Holds one first-axis coordinate per placed child: entry 0 belongs to the child at
     * firstIndex.
     */
    public final int[] sizes;

    public ChildPlacer(int[] offsets, int startIndex, int firstIndex, int endIndex, SizedLayoutNode[] children, FlowMeasurePolicy policy, int totalSize, LayoutDirection parentConstraints, int[] sizes) {
        this.offsets = offsets;
        this.startIndex = startIndex;
        this.firstIndex = firstIndex;
        this.endIndex = endIndex;
        this.children = children;
        this.policy = policy;
        this.totalSize = totalSize;
        this.parentConstraints = parentConstraints;
        this.sizes = sizes;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasureScope scope = (MeasureScope) obj;
        int[] offsetArray = this.offsets;
        // Only the entry at startIndex is read, so a single base offset applies to the whole run.
        int baseOffset = offsetArray != null ? offsetArray[this.startIndex] : 0;
        int i = this.firstIndex;
        int i2 = i;
        while (i2 < this.endIndex) {
            SizedLayoutNode child = this.children[i2];
            // Every slot from firstIndex to endIndex must hold a child. Each one is checked before
            // its parent data or width is read.
            AppUtilsKt2.checkNotNullValue(child);
            FlowMeasurePolicy horizontalHelper = this.policy;
            horizontalHelper.getClass();
            Object parentData = child.getContent();
            // Parent data of any other type, or none at all, counts as no per-child alignment.
            RowColumnParentData modifierHolder = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
            Alignment alignment = modifierHolder != null ? modifierHolder.alignment : null;
            if (alignment == null) {
                alignment = horizontalHelper.defaultAlignment;
            }
            int childWidth = child.getWidth();
            // The free space handed to the alignment is totalSize minus the child's width. For
            // example, with totalSize 100 and a 40-wide child, 60 is aligned using the stored
            // LayoutDirection, and baseOffset is added to the result.
            MeasureScope.placeAt(scope, child, this.sizes[i2 - i], baseOffset + alignment.align(this.totalSize - childWidth, this.parentConstraints));
            i2++;
        }
        return Unit.INSTANCE;
    }
}
