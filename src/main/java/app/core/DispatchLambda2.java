/*
 * Groups several unrelated three-argument callbacks in one class; kind fixes which branch invoke
 * takes and how the three arguments and the captured object are cast. The branches save a
 * downloaded blob into the bound session directory, build an error-report action, forward a
 * throwable, run a captured composable, pass a pointer position on, measure and place a single
 * child, and cancel a captured Canceller.
 */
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
import com.priviren.app.compose.UiCalls;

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
                // Without a session there is nowhere to write, so the blob is dropped after a
                // warning, and nothing is reserved or launched.
                if (session == null) {
                    Log.w("BrowserTabPool", "blob download rejected: no session bound to pool");
                } else {
                    // The name is adjusted only when it ends in ".bin" or has no dot and a MIME
                    // type is given. For example, "file.bin" with "image/png" becomes "file.png".
                    // When MimeTypeMap knows no extension for the type, the name stays unchanged.
                    if ((StringUtils2.endsWith(name, ".bin", false) || !StringUtil.containsChar(name, '.')) && mime != null) {
                        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
                        if (ext != null) {
                            name = Strings.concatThree(StringUtil.substringBeforeLastChar('.', name, name), ".", ext);
                        }
                    }
                    // uniqueFile picks a file in the session directory from the adjusted name, and
                    // reserveSpace returns the value that later keys this download.
                    File uniqueFile = AlertBuilder.uniqueFile(session, name);
                    long reserved = alertBuilder.reserveSpace(uniqueFile, data.length);
                    // The write runs as a BlobWriteTask in the builder's scope, so invoke returns
                    // before the bytes are on disk; the returned handle is kept in
                    // pendingDownloads under the reserved key.
                    ExceptionForwarder launch = CoroutineLauncher.launch(alertBuilder.scope, null, null, new BlobWriteTask(uniqueFile, data, alertBuilder, reserved, null), 3);
                    Long key = reserved;
                    alertBuilder.pendingDownloads.put(key, launch);
                }
                return unit;
            case 1:
                ErrorState state = (ErrorState) p1;
                // Builds the action from the third argument, the captured channel and the error
                // state; the second argument is not used.
                return new ErrorReportAction(p3, (Channel) obj, state);
            case 2:
                Throwable t = (Throwable) p1;
                CoroutineContext ctx = (CoroutineContext) p3;
                ((SwitchLambda) obj).invoke(t);
                return unit;
            // Kind 3 (foundation's CoreTextField semantics setSelection action) is library code that R8 merged in: moved to
            // DispatchLambda2LibraryCopies.java.
            case 3:
                throw new IllegalStateException("DispatchLambda2 kind " + this.kind + " stands in DispatchLambda2LibraryCopies");
            case 4:
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                // The scope and the int flags are ignored, and the captured composable runs with
                // changed flags of 0.
                Composer composer = (Composer) p2;
                ((Integer) p3).intValue();
                ((Function2) obj).invoke(composer, (Object) 0);
                return unit;
            case 5:
                PointerEventChange down = (PointerEventChange) p1;
                PointerEventChange change = (PointerEventChange) p2;
                Offset delta = (Offset) p3;
                // Only the new change's position is passed on, wrapped as a PackedOffset; the
                // earlier change and the delta are not used.
                long pos = change.position;
                Offset pos2 = new PackedOffset(pos);
                ((UnaryFunction) obj).invoke(pos2);
                return unit;
            case 6:
                LayoutMeasurer2 $this$layout = (LayoutMeasurer2) p1;
                Measurable measurable = (Measurable) p2;
                Constraints constraints = (Constraints) p3;
                AppUtilsKt2.checkParameterNotNull($this$layout, "$this$layout");
                AppUtilsKt2.checkParameterNotNull(measurable, "measurable");
                // Measures the single child with the incoming constraints and reports exactly its
                // size with no alignment lines. Placement is left to a kind-4 SwitchLambda holding
                // the placeable and the captured OverscrollFlingState.
                Placeable placeable = UiCalls.measure(measurable, constraints);
                return $this$layout.measure(placeable.getWidth(), placeable.getHeight(), emptyMap, new SwitchLambda(placeable, 4, (OverscrollFlingState) obj));
            case 7:
                // The throwable, value and context are ignored; this branch always cancels the
                // captured Canceller.
                Throwable t2 = (Throwable) p1;
                Unit unit2 = (Unit) p2;
                CoroutineContext usub = (CoroutineContext) p3;
                ((Canceller) obj).cancel();
                return unit;
            // The default kind (foundation's textFieldMinSize layout lambda) is library code that R8 merged in: moved to
            // DispatchLambda2LibraryCopies.java.
            default:
                throw new IllegalStateException("DispatchLambda2 kind " + this.kind + " stands in DispatchLambda2LibraryCopies");
        }
    }
}
