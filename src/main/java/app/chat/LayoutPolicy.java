/*
 * Measures and places children for one of two layouts chosen by kind, and kind also fixes what
 * first and second hold. Kind 0 gives the layout direction in second to the target in first and
 * reports a zero size with nothing placed. Any other kind treats second as a supplier of
 * rectangles for children without a ParentDataMarker and first as a supplier used to measure the
 * marked children. It then sizes the layout to the incoming maximum constraints and hands both
 * results to a ChunkLayout.
 */
package app.chat;

import app.core.MeasureScope;
import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.Measurable;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.MeasureResult;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LayoutPolicy implements MeasurePolicy {
    /**
     * Selects the measure branch: 0 is the direction branch and every other value is the rectangle
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public LayoutPolicy(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                ((LayoutDirectionTarget) obj2).setParentLayoutDirection((LayoutDirection) obj);
                return measureScope.layout(0, 0, DefaultLayout.empty, SharedLambdas.emptyPlacement);
            default:
                // Unmarked children keep their original relative order, and the index matching
                // below depends on that.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Measurable measurable = (Measurable) list.get(i2);
                    if (!(measurable.getParentData() instanceof ParentDataMarker)) {
                        arrayList.add(measurable);
                    }
                }
                // A null list skips rectangle placement and leaves the chunk list null.
                List list2 = (List) ((Function0) obj).invoke();
                ArrayList arrayList2 = null;
                if (list2 != null) {
                    ArrayList arrayList3 = new ArrayList(list2.size());
                    int size2 = list2.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        Rect rect = (Rect) list2.get(i3);
                        ParsedChunk parsedChunk = null;
                        // A null rectangle produces no chunk, so later chunks no longer sit at
                        // their child's index in the result; the rect list must not be longer than
                        // the unmarked children or the lookup below fails.
                        if (rect != null) {
                            // Rects are matched by index with the measurables that carry no marker.
                            Measurable measurable2 = (Measurable) arrayList.get(i3);
                            // Width and height are floored before they become constraints: a rect
                            // from 10.2 to 50.9 gives width 40.
                            float floor = (float) Math.floor(rect.right - rect.left);
                            float floor2 = (float) Math.floor(rect.bottom - rect.top);
                            Placeable placeable = measurable2.measure(ConstraintsFactory.createConstraints(0, (int) floor, (int) floor2, 5));
                            int x = Math.round(rect.left);
                            int y = Math.round(rect.top);
                            // x in the high 32 bits, y in the low 32 bits
                            PackedOffset offset = new PackedOffset(y & 0xffffffffL | (long) x << 32);
                            parsedChunk = new ParsedChunk(placeable, offset);
                        }
                        if (parsedChunk != null) {
                            arrayList3.add(parsedChunk);
                        }
                    }
                    arrayList2 = arrayList3;
                }
                ArrayList arrayList4 = new ArrayList(list.size());
                int size3 = list.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    Measurable measurable3 = (Measurable) list.get(i4);
                    if (measurable3.getParentData() instanceof ParentDataMarker) {
                        arrayList4.add(measurable3);
                    }
                }
                List measuredMarked = CoreUtils.measureMarked(arrayList4, (Function0) obj2);
                // The layout always takes the full maximum width and height of the incoming
                // constraints, whatever the children measured.
                int maxWidth = Collections.getMaxWidth(j);
                int maxHeight = Collections.getMaxHeight(j);
                DefaultLayout defaultLayout = DefaultLayout.empty;
                return measureScope.layout(maxWidth, maxHeight, defaultLayout, new ChunkLayout(arrayList2, 10, measuredMarked));
        }
    }
}
