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

// Three-argument lambda; `kind` selects the behaviour and `captured` holds the captured object.
public final class DispatchLambda2 implements TripleFunction {
    public final int kind;
    public final Object captured;

    public DispatchLambda2(int source, Object obj) {
        this.kind = source;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Map emptyMap = MapsKt.emptyMap();
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object obj = this.captured;
        // Each case casts p1, p2, p3 and captured to its own types, so pairing a kind with the
        // wrong captured object throws ClassCastException.
        switch (this.kind) {
            case 0:
                byte[] data = (byte[]) p1;
                String name = (String) p2;
                String mime = (String) p3;
                AppUtilsKt2.checkParameterNotNull(data, "data");
                AppUtilsKt2.checkParameterNotNull(name, "name");
                AlertBuilder alertBuilder = (AlertBuilder) obj;
                alertBuilder.getClass();
                File session = alertBuilder.getBoundSession();
                // With no bound session the blob is dropped with a warning, and Unit is still
                // returned.
                if (session == null) {
                    Log.w("BrowserTabPool", "blob download rejected: no session bound to pool");
                } else {
                    // Only a name ending in ".bin" or with no dot is renamed, and only when a MIME
                    // type is given. For example, "file.bin" with "image/png" becomes "file.png"
                    // if the map knows that type.
                    if ((StringUtils2.endsWith(name, ".bin", false) || !StringUtil.containsChar(name, '.')) && mime != null) {
                        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
                        if (ext != null) {
                            // The name itself is the fallback when it has no dot, so "report"
                            // becomes "report.pdf".
                            name = Strings.concatThree(StringUtil.substringBeforeLastChar('.', name, name), ".", ext);
                        }
                    }
                    File uniqueFile = AlertBuilder.uniqueFile(session, name);
                    // The reserved value goes to the write task and also serves as the
                    // pending-download key below.
                    long reserved = alertBuilder.reserveSpace(uniqueFile, data.length);
                    ExceptionForwarder launch = CoroutineLauncher.launch(alertBuilder.scope, null, null, new BlobWriteTask(uniqueFile, data, alertBuilder, reserved, null), 3);
                    Long key = reserved;
                    alertBuilder.pendingDownloads.put(key, launch);
                }
                return unit;
            case 1:
                ErrorState state = (ErrorState) p1;
                return new ErrorReportAction(p3, (Channel) obj, state);
            case 2:
                Throwable t = (Throwable) p1;
                CoroutineContext ctx = (CoroutineContext) p3;
                ((SwitchLambda) obj).invoke(t);
                return unit;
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
            case 4:
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).intValue();
                ((Function2) obj).invoke(composer, (Object) 0);
                return unit;
            case 5:
                PointerEventChange down = (PointerEventChange) p1;
                PointerEventChange change = (PointerEventChange) p2;
                Offset delta = (Offset) p3;
                long pos = change.position;
                // Only change.position is forwarded; down and delta are unused.
                Offset pos2 = new PackedOffset(pos);
                ((UnaryFunction) obj).invoke(pos2);
                return unit;
            case 6:
                LayoutMeasurer2 $this$layout = (LayoutMeasurer2) p1;
                Measurable measurable = (Measurable) p2;
                Constraints constraints = (Constraints) p3;
                AppUtilsKt2.checkParameterNotNull($this$layout, "$this$layout");
                AppUtilsKt2.checkParameterNotNull(measurable, "measurable");
                Placeable placeable = measurable.measureChild(constraints.value);
                // The layout takes exactly the child's measured size.
                return $this$layout.measure(placeable.availableWidth, placeable.availableHeight, emptyMap, new SwitchLambda(placeable, 4, (OverscrollFlingState) obj));
            case 7:
                Throwable t2 = (Throwable) p1;
                Unit unit2 = (Unit) p2;
                CoroutineContext usub = (CoroutineContext) p3;
                ((Canceller) obj).cancel();
                return unit;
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
