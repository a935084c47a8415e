// Kinds 0, 2, 7, 8, 10 and the default branch of MultiActionHandler (app/core/MultiActionHandler.java, an R8-merged
// Function2 behind a kind switch), with the class's fields and constructors, moved unchanged: no file in the build
// constructs them, and they wait for names in no file or in files still out (AnchoredDragState, ChatViewModel2's
// activeSessionId, ChatTitleCoroutine, ScrollAdapter, StyleSpan, ParserState, ChatViewState, ClassifierConfig...;
// kind 10 for TerminalSession's private size fields). They belong to
// MultiActionHandler and move back there once these compile.
package app.core;
import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.Composition;
import androidx.compose.ui.unit.Constraints;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.TextRange;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.priviren.app.MainActivity;
import com.priviren.app.sandbox.PtyBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.AnnotatedString;

/**
 * A two-argument function whose work is chosen by kind: first and second hold the values that
 * branch reads, and invoke casts both arguments and both fields to the types of that branch, so a
 * mismatched kind and arguments fail with a ClassCastException.
 */
public final class MultiActionHandlerOther implements Function2 {
    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * The field order differs from the parameter order here: the float holder is stored in second
     * and the easing in first.
     */
    public MultiActionHandlerOther(Ref.FloatRef progressHolder, FloatEasing easing, int kind) {
        this.kind = kind;
        this.second = progressHolder;
        this.first = easing;
    }

    public MultiActionHandlerOther(Object obj, int kind, Object obj2) {

        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.second;
        switch (i) {
            // Passes both floats to setOffsets, then stores the first one in the shared FloatRef
            // so whoever holds that reference sees the latest value.
            case 0: {
                AnchoredDragState anchoredDragState = (AnchoredDragState) this.first;
                anchoredDragState.setOffsets(((Number) obj).floatValue(), ((Number) obj2).floatValue());
                ((Ref.FloatRef) obj3).element = ((Number) obj).floatValue();
                return Unit.INSTANCE;
            }
            // A title coroutine starts only when the view model has an active session id of
            // non-zero length; the MutableState in second is set to null either way, so it is
            // cleared even when nothing is launched.
            case 2: {
                String str = (String) obj;
                String str2 = (String) obj2;
                AppUtilsKt2.checkParameterNotNull(str, "newTitle");
                ChatViewModel2 viewModel = (ChatViewModel2) this.first;
                String str3 = viewModel.activeSessionId;
                if (str3.length() != 0) {
                    CoroutineScope viewModelScope = ActionParser.viewModelScope(viewModel);
                    CoroutineLauncher.launch(
                            viewModelScope,
                            null,
                            null,
                            new ChatTitleCoroutine(viewModel, str3, str, str2, null),
                            3);
                }
                float spacing = ChatDimens.spacing;
                ((MutableState) obj3).setValue(null);
                return Unit.INSTANCE;
            }
            // Sends the gap between the requested progress and the progress applied so far through
            // the delegate, then adds the result to the holder; the second argument is read but
            // plays no part. Example: requested 0.6, holder 0.4, so interpolate(0.2) runs, and a
            // result of 0.2 brings the holder to 0.6.
            case 7: {
                float animationProgress = ((Number) obj).floatValue();
                ((Number) obj2).floatValue();
                float animationProgressOutMapped = ((ScrollAdapter) this.first).delegate.interpolate(animationProgress - ((Ref.FloatRef) obj3).element);
                ((Ref.FloatRef) obj3).element += animationProgressOutMapped;
                return Unit.INSTANCE;
            }
            // Flag 6 takes precedence and sets STRONG; otherwise flag 5 sets EMPHASIS; otherwise
            // the entry in styles keeps its value. The index must be valid in both spans and
            // styles.
            case 8: {
                int index = ((Number) obj).intValue();
                ParserState parserState = (ParserState) obj2;
                StyleSpan[] spans = (StyleSpan[]) this.first;
                boolean strong = StyleSpan.hasFlag(spans[index].kind, 6);
                ArrayList styles = (ArrayList) obj3;
                if (strong) {
                    styles.set(index, McpBridge.STRONG);
                } else if (StyleSpan.hasFlag(spans[index].kind, 5)) {
                    styles.set(index, McpBridge.EMPHASIS);
                }
                return Unit.INSTANCE;
            }
            // The emulator changes only when both sizes are positive and at least one differs from
            // its current size. The session takes any positive size, even an unchanged one, so the
            // pty is told again.
            case 10: {
                TerminalEmulator emulator = (TerminalEmulator) this.first;
                TerminalSession session = (TerminalSession) obj3;
                int columns = ((Number) obj).intValue();
                int rows = ((Number) obj2).intValue();
                emulator.getClass();
                if (columns > 0 && rows > 0 && (columns != emulator.columns || rows != emulator.rows)) {
                    emulator.columns = columns;
                    emulator.rows = rows;
                    // Both screen buffers are resized together, so switching between them keeps
                    // the new size.
                    emulator.primaryBuffer.resize(columns, rows);
                    emulator.alternateBuffer.resize(columns, rows);
                    MutableState mutableState3Var =
                            emulator.revision;
                    // Incrementing revision changes observed state, which lets readers of that
                    // state notice the resize.
                    mutableState3Var.setValue(((Number) mutableState3Var.getValue()).longValue() + 1L);
                }
                session.getClass();
                if (columns > 0 && rows > 0) {
                    session.columns = columns;
                    session.rows = rows;
                    int ptyFd = session.ptyFd;
                    // A negative descriptor means no pty is open, so only the stored size changes.
                    if (ptyFd >= 0) {
                        int i6 = PtyBridge.setWindowSize(ptyFd, columns, rows);
                        if (i6 < 0) {
                            // setWindowSize reports failure as a negative errno; for example, a
                            // return of -5 is logged as errno=5.
                            Log.w("TerminalSession", "setWindowSize failed: errno=" + (-i6));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                CallbackHolder clipboard = (CallbackHolder) obj;
                Context context = (Context) obj2;
                ChatViewState state = (ChatViewState) this.first;
                // Collects the enabled flag, the selected text (null when there is no selection)
                // and the selection range mapped through the text layout, then passes them to
                // ClassifierConfig.apply.
                boolean enableSave = ((Boolean) state.enabledState.getValue()).booleanValue();
                AnnotatedString currentSelection = state.getSelection();
                String selectedText = currentSelection != null ? currentSelection.getText() : null;
                TextRange selectionRange = state.selectedRange;
                TextRange e;
                if (selectionRange != null) {
                    TextLayout layout = state.textLayout;
                    // TextRange packs the start into the high 32 bits and the end into the low 32
                    // bits. Each half is mapped by offsetFor and the two are packed again; for
                    // example, start 3 and end 7 are read from (3L << 32) | 7.
                    long composition2 = selectionRange.packedValue;
                    long mapped = SettingsWidgets.packRange(
                            layout.offsetFor((int) (composition2 >> 32)),
                            layout.offsetFor((int) (composition2 & 0xFFFFFFFFL)));
                    e = new TextRange(mapped);
                } else {
                    e = null;
                }

                // The callback is bound to the state, the coroutine scope stored in second and the
                // context, so it can act on this view after apply returns.
                ClassifierConfig.apply(clipboard, context, enableSave, selectedText, e,
                        state.config, new ActionLambda(
                                state,
                                (CoroutineScope) obj3, context,
                                13));
                return Unit.INSTANCE;
            }
        }
    }
}
