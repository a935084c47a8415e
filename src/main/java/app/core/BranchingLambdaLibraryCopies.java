// Branches of BranchingLambda (app/core/BranchingLambda.java, an R8-merged lambda class behind a branch switch) that
// are copies of Compose foundation 1.9 code R8 merged into the app's class, moved unchanged from BranchingLambdaOther.java.
// No file constructs them and the real library serves them, so this file stays out of the build under "copy of a
// library class":
// - 9: MouseWheelScrollingLogic.dispatchMouseWheelScroll's per-frame lambda (a pending MouseWheelScrollDelta polled
//   from the channel is added to the running sum in the ObjectRef, converted and compared with the last value;
//   MouseWheelScrollDelta is foundation's MouseWheelScrollingLogic$MouseWheelScrollDelta);
// - 15: TextFieldCursorKt.cursor's drawWithContent lambda (drawContent, then at cursor alpha != 0 a line at the
//   selection start's line bounds, width floor(toPx(DefaultCursorThickness)) at least 1, x coerced into the draw
//   width and snapped to the pixel grid: floor + 0.5 for odd widths, rint for even).
package app.core;

import androidx.compose.ui.unit.Density;
import com.priviren.app.compose.DpCalls;
import kotlin.jvm.internal.Ref;
import androidx.compose.ui.geometry.Offset;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.collections.EmptySet;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.lazy.LazyListScope;
import app.chat.ListItemContent;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref.FloatRef;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

abstract class BranchingLambdaLibraryCopies {
    int branch;
    Object fifth, fourth, third, first, second;

    public Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 9:
                float floatValue = ((Float) arg).floatValue();
                DragTracker dragTracker = (DragTracker) first;
                // Branch 9: when the channel has no pending delta, nothing is updated and false is
                // returned.
                MouseWheelScrollDelta delta = DragTracker.poll((Channel) dragTracker.channel);
                if (delta != null) {
                    dragTracker.consume(delta);
                    Ref.ObjectRef stateHolder3 = (Ref.ObjectRef) second;
                    // The delta is added to the running total kept in the holder, and that total,
                    // not the single delta, is converted for the float result.
                    stateHolder3.element = ((MouseWheelScrollDelta) stateHolder3.element).plus(delta);
                    InputOwner inputOwner = (InputOwner) fourth;
                    float converted = inputOwner.convert(inputOwner.toPixels(((MouseWheelScrollDelta) stateHolder3.element).value));
                    ((FloatRef) third).value = converted;
                    ((BooleanBox) fifth).value = !FloatTolerance.isApproxZero(converted - floatValue);
                }
                return Boolean.valueOf(delta != null);
            case 15:
                DrawScope drawScope = (DrawScope) arg;
                // Branch 15: the content is drawn first so the line lands on top of it. Nothing
                // more is drawn while the progress value is exactly zero.
                drawScope.drawContent();
                float progressValue = ((ProgressIndicator) first).progress.readValue();
                if (progressValue != 0.0f) {
                    long selection = ((TextFieldValue) third).selection;
                    int emptyOffset = SelectionRanges.emptyOffset;
                    // The line comes from the selection start, which sits in the high 32 bits of
                    // the selection value.
                    int line = ((TextLayoutResult) second).getLineForOffset((int) (selection >> 32));
                    ViewportMapper viewportMapper = ((ScreenState) fourth).getSelection();
                    // With no viewport mapper the bounds are an empty rect at the origin, so the
                    // line collapses to a point at the top-left.
                    Rect lineBounds = viewportMapper != null ? viewportMapper.layout.getLineBounds(line) : new Rect(0.0f, 0.0f, 0.0f, 0.0f);
                    // The stroke is a whole number of pixels and at least 1, so a sub-pixel
                    // elevation still draws a visible line.
                    float strokeWidth = AetherUiKt.coerceAtLeast((float) Math.floor(drawScope.toPx(TabDefaults.ELEVATION)), 1.0f);
                    float halfStroke = strokeWidth / 2;
                    // x is capped at the draw width minus half a stroke and then raised to at
                    // least half a stroke, so the lower bound wins when the area is narrower than
                    // the stroke.
                    float cursorX = AetherUiKt.coerceAtLeast(AetherUiKt.coerceAtMost(lineBounds.left + halfStroke, Float.intBitsToFloat((int) (drawScope.drawContext.getSize() >> 32)) - halfStroke), halfStroke);
                    // snap the line to the pixel grid so it stays sharp
                    if (((int) strokeWidth) % 2 == 1) {
                        // Example: with a stroke of 1, x = 10.3 becomes 10.5; with a stroke of 2,
                        // x = 10.6 rounds to 11.0.
                        cursorX = ((float) Math.floor(cursorX)) + 0.5f;
                    } else {
                        cursorX = (float) Math.rint(cursorX);
                    }
                    // Start and end are packed with x in the high bits, giving a vertical line
                    // from the top of the line bounds to the bottom.
                    DrawCalls.drawWithDefaults(drawScope, (Brush2) fifth, ((long) Float.floatToRawIntBits(cursorX) << 32) | (Float.floatToRawIntBits(lineBounds.top) & 4294967295L), ((long) Float.floatToRawIntBits(cursorX) << 32) | (Float.floatToRawIntBits(lineBounds.bottom) & 4294967295L), strokeWidth, 0, progressValue, 432);
                }
                return unit;
        }
        return null;
    }
}
