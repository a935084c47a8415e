// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): kinds of
// ComposableContent2's kind switch (app/core/ComposableContent2.java), moved here unchanged. R8 merged these library
// lambdas into the app's composable lambda class; no file constructs these kinds, and the real library serves them:
// - kind 27: foundation's SelectionContainer content (the children, then for a non-collapsed selection one
//   SelectionHandle per isStartHandle in listOf(true, false): remembered handleDragObserver(isStartHandle) and position
//   provider, the direction of selection.start/end, handlesCrossed, the line height at the anchor's offset, and
//   Modifier.pointerInput(observer) with the drag observer); ContextMenuState here is SelectionManager, SelectionPair
//   Selection, AnchorInfo Selection.AnchorInfo.
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.ScrollState;
import com.priviren.app.compose.UiIcon;
import androidx.compose.ui.text.font.FontWeight;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.material3.DisplayMode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import com.priviren.app.R;
import java.io.File;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextLayoutResult;

/**
 * A Function2-style body chosen by kind, where only kind 27 does anything. first holds the
 * ContextMenuState that reports the selection, and second holds the children lambda that is
 * composed before any handles.
 */
abstract class ComposableContent2LibraryCopies {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * o is the Composer and o2 the changed flags as a Number. The result is Unit for kind 27 and
     * null for every other kind.
     */
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // kind 27 of ComposableContent2.invoke: foundation's SelectionContainer content
            case 27: {
                final Composer composer = (Composer) o;
                // In the flags, bit 0 forces execution and the low two bits equal 2 when nothing
                // has changed. Flags 2 give (2&3)==2 and (2&1)==0, so the composer may skip to the
                // group end. Flags 3 give 3 != 2, so the body runs.
                final int intValue = ((Number) o2).intValue();
                final boolean defaultResult = true;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((ComposableLambdaImpl) this.second).invoke(composer, 0);
                    final ContextMenuState contextMenuState = (ContextMenuState) this.first;
                    // Handles appear only when the state is available and its visible value is
                    // true; in any other case an empty group is emitted.
                    if (contextMenuState.isAvailable() && (Boolean) contextMenuState.visible.getValue()) {
                        final SelectionPair selection = contextMenuState.getSelection();
                        // A selection whose start and end are equal (collapsed) draws no handles,
                        // and neither does a null one.
                        if (selection != null
                                ? !AppUtilsKt2.objectsEqual(selection.start, selection.end)
                                : !defaultResult) {
                            // Each branch opens its own replace group key so the composer can tell
                            // branches apart between recompositions. The two branches that draw
                            // nothing share key 2013602667.
                            composer.startReplaceGroup(-1736225307);
                            // The selection is read again here, and a null one gets an empty group
                            // keyed 2011629175.
                            final SelectionPair selection2 = contextMenuState.getSelection();
                            if (selection2 == null) {
                                composer.startReplaceGroup(2011629175);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(2011629176);
                                composer.startReplaceGroup(-1736222526);
                                // One handle for the selection start, one for its end
                                final List list = ListFactory.of(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                                final int size = list.size();
                                for (int i = 0; i < size; i++) {
                                    final boolean isStart = (Boolean) list.get(i);
                                    // The listener is remembered with isStart as its key. It is
                                    // rebuilt when isStart differs from the last pass or when the
                                    // slot holds EMPTY on first composition; otherwise the stored
                                    // instance is reused.
                                    final boolean changed = composer.changed(isStart);
                                    Object rememberedListener = composer.rememberedValue();
                                    final EmptyValue empty = ComposerCompanion.EMPTY;
                                    if (changed || rememberedListener == empty) {
                                        rememberedListener = new BooleanSelectLambda(isStart, contextMenuState);
                                        composer.updateRememberedValue(rememberedListener);
                                    }
                                    final TransferListener transferListener = (TransferListener) rememberedListener;
                                    final boolean changed2 = composer.changed(isStart);
                                    Object rememberedAction = composer.rememberedValue();
                                    // The action is remembered the same way: SelectLambda kind 0
                                    // serves the start handle and kind 1 the end handle.
                                    if (changed2 || rememberedAction == empty) {
                                        rememberedAction = isStart
                                                ? new SelectLambda(contextMenuState, 0)
                                                : new SelectLambda(contextMenuState, 1);
                                        composer.updateRememberedValue(rememberedAction);
                                    }
                                    final Thunk thunk = (Thunk) rememberedAction;
                                    // The handle takes its direction from the anchor on its own
                                    // side, the start anchor's for the start handle and the end
                                    // anchor's for the end one.
                                    final ContentColor contentColor = isStart
                                            ? selection2.start.direction
                                            : selection2.end.direction;
                                    // Stays 0 when there is no selection, no layout for the
                                    // anchor, or a null layout result. Otherwise it becomes
                                    // AppUtils2.getCharLeft of that result at the anchor's offset.
                                    float charLeft = 0.0F;
                                    if (isStart) {
                                        final SelectionPair selection3 = contextMenuState.getSelection();
                                        if (selection3 != null) {
                                            final AnchorInfo start = selection3.start;
                                            final AnchorBounds layoutFor = contextMenuState.layoutFor(start);
                                            if (layoutFor != null) {
                                                final TextLayoutResult axisScale = (TextLayoutResult) layoutFor.layoutProvider.invoke();
                                                if (axisScale != null) {
                                                    charLeft = AppUtils2.getCharLeft(axisScale, start.offset);
                                                }
                                            }
                                        }
                                    } else {
                                        final SelectionPair selection4 = contextMenuState.getSelection();
                                        if (selection4 != null) {
                                            final AnchorInfo end = selection4.end;
                                            final AnchorBounds layoutFor = contextMenuState.layoutFor(end);
                                            if (layoutFor != null) {
                                                final TextLayoutResult axisScale = (TextLayoutResult) layoutFor.layoutProvider.invoke();
                                                if (axisScale != null) {
                                                    charLeft = AppUtils2.getCharLeft(axisScale, end.offset);
                                                }
                                            }
                                        }
                                    }
                                    // Wraps the remembered action for MenuRow.
                                    final MenuItemData menuItemData = new MenuItemData(thunk);
                                    final Modifier.Companion modifier = Modifier.Companion;
                                    // The pointer handler is keyed on the listener instance, so it
                                    // is rebuilt exactly when the listener at 531 was rebuilt and
                                    // never points at a stale listener.
                                    final boolean changed3 = composer.changedInstance(transferListener);
                                    Object rememberedHandler = composer.rememberedValue();
                                    if (changed3 || rememberedHandler == empty) {
                                        rememberedHandler = new PointerHandlerWrapper(transferListener, 0);
                                        composer.updateRememberedValue(rememberedHandler);
                                    }
                                    // Puts the listener and its remembered handler on a plain
                                    // Modifier for this one handle.
                                    final Modifier pointerModifier = PointerInputHelper.attach(modifier,
                                            transferListener, (PointerInputEventHandler) rememberedHandler);
                                    // Draws the handle with its side, direction, the selection's
                                    // enabled flag and charLeft. Changed flags 0 leave the callee
                                    // to compare its own arguments.
                                    ConnectorUi.MenuRow(menuItemData, isStart, contentColor, selection2.enabled, 0L,
                                            charLeft, pointerModifier, composer, 0);
                                }
                                // Closes the groups opened at 525 and 524, inner one first, which
                                // keeps the group nesting balanced.
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                            }
                            // Closes the group opened at 518.
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(2013602667);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(2013602667);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Nothing changed and nothing forced, so the output from the last pass stays
                    // as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Every kind other than 27 lands here and returns null.
        return null;
    }
}
