// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): four kinds of
// DispatchedAction's kind switch (app/chat/DispatchedAction.java), moved here unchanged. R8 merged these library lambdas
// into the app's Function0 class; no file in the build constructs them, and the real libraries serve them:
// - kind 4: kotlinx.serialization's SealedClassSerializer descriptor lazy initializer, { buildSerialDescriptor(serialName,
//   PolymorphicKind.SEALED) {...} }; evidence: it captures the serial name and the serializer and calls only the library's
//   own static SealedClassSerializer.descriptor_delegate$lambda$3(String, SealedClassSerializer) (R8's "c").
// - kind 5: foundation's SelectionManager_android selectionMagnifier center, calculateSelectionMagnifierCenterAndroid
//   (SelectionController is SelectionManager, HandleKind Handle, PackedSize the magnifier's IntSize, StateCell its
//   MutableState, Timestamp a boxed Offset); evidence: foundation's own error string "SelectionContainer does not
//   support cursor", no selection or no dragging handle giving Offset.Unspecified (9205357640488583168L).
// - kind 18: foundation's TextClassificationHelper34.sendPendingIntent; evidence: PendingIntent.getActivity with the
//   text's hash as request code, the API 34 background-start ActivityOptions, and the library's own log line
//   "error sending pendingIntent: ... error: ..." under the tag "TextClassification".
// - kind 20: foundation's TextFieldSelectionManager_android textFieldMagnifier center,
//   calculateSelectionMagnifierCenterAndroid for a text field (TextFieldSelection is TextFieldSelectionManager); evidence:
//   the handle's offset mapped to the transformed text, x clamped to the line's left/right, Offset.Unspecified when the
//   drag lies more than half the magnifier's width beyond the line, else the line's vertical centre.
// Kinds 5 and 20 read `position` (Offset.Unspecified packed), a local that DispatchedAction.invoke declares before its
// switch; it stays there.
package app.chat;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.ui.text.TextLayoutResult;

import app.core.ParagraphLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.serialization.SealedClassSerializer;

abstract class DispatchedActionLibraryCopies {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public final Object invoke() {
            switch (this.kind) {
                // kinds 4 and 5 of DispatchedAction.invoke: SealedClassSerializer's descriptor initializer; SelectionManager's
                // magnifier center
                case 4:
                    return SealedClassSerializer.c((String) this.receiver, (SealedClassSerializer) this.payload);
                case 5: {
                    final long size = ((PackedSize) ((StateCell) this.payload).getValue()).packed;
                    final SelectionController controller = (SelectionController) this.receiver;
                    final SelectionRange range = controller.selection();
                    // No selection, or no handle being dragged, gives no position.
                    if (range == null) {
                        return new Timestamp(position);
                    }
                    final HandleKind handle = controller.draggingHandle();
                    switch (handle == null ? -1 : SelectionHandleMappings.$SwitchMap$app$chat$HandleKind[handle.ordinal()]) {
                        case -1:
                            return new Timestamp(position);
                        case 1:
                            return new Timestamp(HandlePositions.positionOf(controller, size, range.start));
                        case 2:
                            return new Timestamp(HandlePositions.positionOf(controller, size, range.end));
                        case 3:
                            // Only the two selection handles exist inside a selection container.
                            throw new IllegalStateException("SelectionContainer does not support cursor");
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                // kind 18 of DispatchedAction.invoke: foundation's TextClassificationHelper34.sendPendingIntent
                case 18: {
                    final TextClassification h = (TextClassification) this.payload;
                    int iHashCode = 0;
                    String text = h.getText();
                    // The request code is the text's hash, or 0 when there is no text, so equal
                    // texts map to the same code.
                    if (text != null) {
                        iHashCode = text.hashCode();
                    }
                    Intent intent = h.getIntent();
                    PendingIntent pI = PendingIntent.getActivity((Context) this.receiver, iHashCode, intent, 201326592);
                    // From API 34 the send carries options allowing a background start, and a
                    // cancelled intent is only logged. Before that, CanceledException reaches the
                    // caller through the outer catch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pI.send(BackgroundStartOptions.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException h2) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pI + " error: " + h2);
                        }
                    } else {
                        pI.send();
                    }
                    return Unit.INSTANCE;
                }
                // kind 20 of DispatchedAction.invoke: foundation's TextFieldSelectionManager magnifier center
                case 20: {
                    final long size = ((PackedSize) ((StateCell) this.payload).getValue()).packed;
                    final TextFieldSelection fieldSelection = (TextFieldSelection) this.receiver;
                    final Timestamp hv = fieldSelection.dragPosition();
                    if (hv != null) {
                        ClipboardText currentText = fieldSelection.currentText();
                        if (currentText != null && currentText.content.length() != 0) {
                            final HandleKind handle = (HandleKind) fieldSelection.draggingHandle.getValue();
                            int mapped = handle == null ? -1 : FieldHandleMappings.$SwitchMap$app$chat$HandleKind[handle.ordinal()];
                            if (mapped != -1) {
                                long packedOffset;
                                // Handles mapped to 1 and 2 take the high 32 bits of the
                                // selection, and 3 takes the low 32 bits.
                                if (mapped != 1 && mapped != 2) {
                                    if (mapped != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    long range = fieldSelection.fieldValue().selection;
                                    int marker = PackedRange.marker;
                                    packedOffset = range & 0xffffffffL;
                                } else {
                                    long range = fieldSelection.fieldValue().selection;
                                    int marker = PackedRange.marker;
                                    packedOffset = range >> 32;
                                }
                                int offset = (int) packedOffset;
                                TextLayoutHolder layoutState = fieldSelection.layoutState;
                                if (layoutState != null) {
                                    final TextLayoutResult layout = layoutState.layoutResult();
                                    if (layout != null) {
                                        final TextLayoutHolder layoutState2 = fieldSelection.layoutState;
                                        if (layoutState2 != null) {
                                            final ClipboardText layoutText = layoutState2.delegate.text;
                                            if (layoutText != null) {
                                                // The offset is mapped into the transformed text and
                                                // clamped to [0, length].
                                                final int clampedOffset = Ranges.clampInt(fieldSelection.offsetMapping.toTransformed(offset), 0, layoutText.content.length());
                                                final float x = Float.intBitsToFloat((int) (layout.toLocal(hv.value) >> 32));
                                                ParagraphLayout paragraphs = layout.paragraphs;
                                                LineMetrics lines = paragraphs.lines;
                                                int lineForOffset = lines.lineForOffset(clampedOffset);
                                                float lineLeft = paragraphs.lineLeft(lineForOffset);
                                                float lineRight = paragraphs.lineRight(lineForOffset);
                                                // x is clamped to the line's horizontal extent,
                                                // whose left and right may come in either order.
                                                final float clampedX = Ranges.clampFloat(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                // With a non-zero size, a drag more than half the
                                                // packed width (high 32 bits) beyond the line leaves
                                                // no position; width 25 allows 12. A zero size
                                                // always accepts.
                                                if (PackedSize.equalsPacked(size, 0L) || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                    float lineTop = lines.lineTop(lineForOffset);
                                                    // Vertical centre of the line: top 10 and bottom 30
                                                    // give 20.
                                                    float centerY = (lines.lineBottom(lineForOffset) - lineTop) / 2 + lineTop;
                                                    // The x bits go in the high 32 bits and the y bits
                                                    // in the low 32.
                                                    position = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new Timestamp(position);
                }
            }
    }
}
