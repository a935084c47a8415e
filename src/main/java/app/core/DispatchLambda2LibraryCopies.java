// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): two kinds of
// DispatchLambda2's kind switch (app/core/DispatchLambda2.java), moved here unchanged. R8 merged these library lambdas
// into the app's three-argument function class; no file constructs DispatchLambda2, and foundation serves them:
// - kind 3: CoreTextField's semantics setSelection action (selectionStart, selectionEnd, relativeToOriginalText);
//   evidence: offsets not relative to the original text mapped through the offset mapping, only while focused, an
//   out-of-range selection leaving selection mode (dragging off, HandleState.None), a collapsed or traversal selection
//   leaving it and a user range entering it (showHandles), then onValueChange(TextFieldValue(text, TextRange(start, end)))
//   and true (FieldState = LegacyTextFieldState, SelectionManager = TextFieldSelectionManager).
// - the default kind: TextFieldSizeKt$textFieldMinSize$1.invoke$lambda$6$lambda$5(TextFieldSize, MeasureScope,
//   Measurable, Constraints) (javap of foundation 1.9.4: the same captured TextFieldSize = SizeHolder and argument
//   order); the min size clamped into the constraints (copy with mask 10), measure, layout at the placeable's size and
//   place at 0, 0 (PlacementBlock = its invoke$lambda$6$lambda$5$lambda$4(Placeable, PlacementScope)).
// Both read `z`, `emptyMap` and `obj` (the captured object), locals that DispatchLambda2.invoke declares before its switch;
// they stay there.
package app.core;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.animation.AnimatedVisibilityScope;
import java.util.Map;
import kotlin.collections.MapsKt;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.text.TextRange;
import androidx.compose.runtime.Composer;
import android.util.Log;
import android.webkit.MimeTypeMap;
import java.io.File;
import kotlinx.coroutines.channels.Channel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

abstract class DispatchLambda2LibraryCopies {
    public final int kind;
    public final Object captured;

    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            // kind 3 of DispatchLambda2.invoke: CoreTextField's semantics setSelection
            case 3:
                int start = (Integer) p1;
                int end = (Integer) p2;
                boolean fromTool = (Boolean) p3;
                FieldState state2 = (FieldState) obj;
                // Offsets that do not come from the tool are mapped through offsetMapping first.
                if (!fromTool) {
                    start = state2.offsetMapping.transformOffset(start);
                }
                if (!fromTool) {
                    end = state2.offsetMapping.transformOffset(end);
                }
                if (state2.isFocused) {
                    long selection = state2.value.selection;
                    int i = TextRange.stable;
                    // The selection packs start in the high 32 bits and end in the low 32 bits;
                    // (3L << 32) | 7 means 3..7. An unchanged range returns false.
                    if (start != ((int) (selection >> 32)) || end != ((int) (0xffffffffL & selection))) {
                        // An out-of-range selection hides the handles and leaves the value
                        // untouched.
                        if (Math.min(start, end) < 0 || Math.max(start, end) > state2.value.text.text.length()) {
                            SelectionManager selectionManager = state2.selectionManager;
                            selectionManager.setDragging(false);
                            selectionManager.setHandleState(HandleState.None);
                        } else {
                            // A tool-driven or collapsed selection hides the handles; only a user
                            // range of nonzero length shows them.
                            if (fromTool || start == end) {
                                SelectionManager selectionManager2 = state2.selectionManager;
                                selectionManager2.setDragging(false);
                                selectionManager2.setHandleState(HandleState.None);
                            } else {
                                state2.selectionManager.showHandles(true);
                            }
                            state2.callbacks.onValueChange.invoke(new TextFieldValue(state2.value.text, SettingsWidgets.packRange(start, end), null));
                            z = true;
                        }
                    }
                }
                // True only when a new TextFieldValue was sent.
                return z;
            // the default kind of DispatchLambda2.invoke: textFieldMinSize's layout lambda
            default:
                LayoutMeasurer2 $this$layout2 = (LayoutMeasurer2) p1;
                Measurable measurable2 = (Measurable) p2;
                Constraints constraints2 = (Constraints) p3;
                long pair = ((SizeHolder) obj).size;
                // Width comes from the high 32 bits and height from the low 32 bits of size, each
                // clamped before the child is measured.
                Placeable placeable2 = measurable2.measureChild(Constraints.copyWithBounds(constraints2.value, AetherUiKt.coerceIn((int) (pair >> 32), Constraints.getMinWidth(constraints2.value), Constraints.getMaxHeight(constraints2.value)), 0, AetherUiKt.coerceIn((int) (pair & 4294967295L), Constraints.getMinHeight(constraints2.value), Constraints.getMaxWidth(constraints2.value)), 0, 10));
                return $this$layout2.measure(placeable2.availableWidth, placeable2.availableHeight, emptyMap, new PlacementBlock(placeable2, 10));
        }
    }
}
