/*
 * Describes a selection backed by one SelectionInfo, which the start, end, last and selection
 * accessors all return. Crossing is decided by comparing startIndex with endIndex and falls back
 * to the info only when they are equal. differsFrom compares indices, handle flag and the info's
 * id and offsets. createLayout aligns a layout's crossed flag with its offsets and stores it in a
 * RangeSet under the info's id.
 */
package app.core;

import androidx.compose.foundation.text.selection.SelectionLayout;

public final class SingleSelectionLayout implements SelectionLayoutInfo {
    public final boolean startHandle;
    public final int startIndex;
    public final int endIndex;
    public final SelectionLayout startInfo;
    public final SelectionInfo info;

    public SingleSelectionLayout(boolean startHandle, int startIndex, int endIndex, SelectionLayout startInfo, SelectionInfo info) {
        this.startHandle = startHandle;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startInfo = startInfo;
        this.info = info;
    }

    @Override
    public final SelectionInfo getEndInfo() {
        return this.info;
    }

    @Override
    public final SelectionInfo getStart() {
        return this.info;
    }

    @Override
    public final boolean differsFrom(SelectionLayoutInfo other) {
        // A null startInfo, a null other or a different layout class always counts as different;
        // false is returned only when indices, handle flag, info id and both offsets all match.
        if (this.startInfo != null && other != null && other instanceof SingleSelectionLayout) {
            SingleSelectionLayout layout = (SingleSelectionLayout) other;
            if (this.startIndex == layout.startIndex && this.endIndex == layout.endIndex && this.startHandle == layout.startHandle) {
                SelectionInfo info = this.info;
                SelectionInfo otherInfo = layout.info;
                if (info.id == otherInfo.id && info.startOffset == otherInfo.startOffset && info.endOffset == otherInfo.endOffset) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final SelectionInfo getSelectionInfo() {
        return this.info;
    }

    /**
     * The action is neither stored nor called.
     */
    @Override
    public final void setOnChange(UnaryFunction action) {
    }

    @Override
    public final boolean isStartHandle() {
        return this.startHandle;
    }

    @Override
    public final int getStartIndex() {
        return this.startIndex;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final SelectionInfo getLastInfo() {
        return this.info;
    }

    @Override
    public final SelectionLayout getStartInfo() {
        return this.startInfo;
    }

    @Override
    public final int getLayoutType() {
        return 1;
    }

    @Override
    public final CrossedState getCrossing() {
        int i = this.startIndex;
        int i2 = this.endIndex;
        // startIndex 2 with endIndex 5 gives NOT_CROSSED, 5 with 2 gives CROSSED, and equal
        // indices leave the answer to the info.
        if (i < i2) {
            return CrossedState.NOT_CROSSED;
        }
        if (i > i2) {
            return CrossedState.CROSSED;
        }
        return this.info.getCrossing();
    }

    @Override
    public final RangeSet createLayout(SelectionLayout layout) {
        boolean crossed = layout.crossed;
        AnchorInfo end = layout.end;
        AnchorInfo start = layout.start;
        // The crossed flag is flipped when it disagrees with the offsets. An uncrossed layout with
        // start offset 8 and end offset 3 becomes crossed, and a crossed one with start 3 and end
        // 8 becomes uncrossed. A consistent layout is used as is.
        SelectionLayout adjusted = (!crossed && start.offset > end.offset) || (crossed && start.offset <= end.offset)
                ? SelectionLayout.copyWith(layout, null, null, !crossed, 3)
                : layout;
        long id = this.info.id;
        RangeSet empty = Defaults.EMPTY;
        RangeSet result = new RangeSet();
        // The result holds one entry: the adjusted layout, keyed by this info's id.
        result.add(adjusted, id);
        return result;
    }

    @Override
    public final String toString() {
        return "SingleSelectionLayout(isStartHandle=" + this.startHandle + ", crossed=" + getCrossing() + ", info=\n\t" + this.info + ')';
    }
}
