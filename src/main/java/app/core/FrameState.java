/*
 * Keeps gesture state for one of three uses, chosen by constructor, in two untyped slots, owner
 * and state, plus an opened flag. With an AnimationBoundsPair it reports whether the pointer
 * change at a position was consumed. With a TextFieldSelectionManager it updates text selection
 * from accept and acceptFlagged and restores a saved range through reset. With a scope it owns a
 * channel and a launched BackEventLoop, which cancelBack cancels together. Each method casts owner
 * to its own variant's type, so calling it on another variant throws ClassCastException.
 */
package app.core;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import androidx.compose.ui.input.pointer.PointerInputEvent;

import androidx.compose.foundation.text.selection.SelectionMode;

import androidx.compose.ui.text.TextRange;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.channels.Channel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FrameState
implements TrackingHandler {
    public final Object owner;
    public Object state;
    public boolean opened;

    public FrameState(RequestContext requestContext, AnimationBoundsPair animationBoundsPair) {
        this.state = requestContext;
        this.owner = animationBoundsPair;
    }

    /**
     * In the text-selection variant, opened starts true and state stays null until acceptFlagged
     * stores a TextRange.
     */
    public FrameState(TextFieldSelectionManager textFieldController) {
        this.owner = textFieldController;
        this.opened = true;
    }

    public FrameState(CoroutineScope scope, boolean opened, Function2 handler, BackHandlerState backState) {
        this.opened = opened;
        // The launched BackEventLoop receives this instance, and owner keeps the job that
        // cancelBack cancels alongside the channel held in state.
        this.state = ActionParser.createChannel(-2, 4, OverflowPolicy.SUSPEND);
        this.owner = CoroutineLauncher.launch(scope, null, null, new BackEventLoop(backState, handler, this, null), 3);
    }

    public boolean isSelected(long l) {
        PointerInputEvent pointerInputEvent;
        // Linear scan for the first event whose position equalPacked-matches l. Its consumed flag
        // is the answer; no match or an empty list gives false.
        ArrayList arrayList = (ArrayList)((AnimationBoundsPair)this.owner).changes;
        int n = 0;
        int n2 = arrayList.size();
        do {
            if (n >= n2) {
                pointerInputEvent = null;
                break;
            }
            Object obj = arrayList.get(n);
            pointerInputEvent = (PointerInputEvent)obj;
            if (SettingsWidgets.equalPacked(pointerInputEvent.position, l)) break;
            ++n;
        } while (true);
        if (pointerInputEvent != null) {
            return pointerInputEvent.consumed;
        }
        return false;
    }

    public void cancelBack() {
        CancellationException cancellationException = new CancellationException("onBack cancelled");
        ((Channel)this.state).cancel(cancellationException);
        ((ExceptionForwarder)this.owner).cancel(null);
    }

    public long updateSelection(TextFieldValue textFieldValue, long l, boolean bl, TextEditHandler textEditHandler) {
        l = TextFieldController.computeSelection((TextFieldSelectionManager)this.owner, textFieldValue, l, bl, false, textEditHandler, false);
        // A computed range that differs from the saved one clears opened, so a later reset no
        // longer restores the saved range.
        if (!TextRange.equalsValue((TextRange)this.state, l)) {
            this.opened = false;
        }
        SelectionMode selectionMode = TextRange.isCollapsed(l) ? SelectionMode.Cursor : SelectionMode.Selection;
        ((TextFieldSelectionManager)this.owner).setHandleState(selectionMode);
        return l;
    }

    @Override
    public boolean accept(long l, TextEditHandler textEditHandler) {
        TextFieldSelectionManager textFieldController = (TextFieldSelectionManager)this.owner;
        // Requires an enabled field, non-empty text and a layout that has a selection; otherwise
        // it returns false and changes nothing.
        if (textFieldController.isEnabled() && textFieldController.getValue().annotatedString.text.length() != 0 && textFieldController.layoutState != null && textFieldController.layoutState.getSelection() != null) {
            this.updateSelection(textFieldController.getValue(), l, false, textEditHandler);
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        if (this.opened) {
            TextFieldController.restoreSelection((TextFieldSelectionManager)this.owner, (TextRange)this.state);
        }
    }

    @Override
    public boolean acceptFlagged(long l, TextEditHandler textEditHandler, int n) {
        TextFieldSelectionManager textFieldController = (TextFieldSelectionManager)this.owner;
        if (textFieldController.isEnabled() && textFieldController.getValue().annotatedString.text.length() != 0 && textFieldController.layoutState != null && textFieldController.layoutState.getSelection() != null) {
            Object object = textFieldController.dragHandler;
            if (object != null) {
                DragHandler.release((DragHandler)object);
            }
            textFieldController.dragStart = l;
            textFieldController.lastOffset = -1;
            textFieldController.setHandlesVisible(true);
            l = this.updateSelection(textFieldController.getValue(), textFieldController.dragStart, true, textEditHandler);
            // updateSelection may have just cleared opened. When n is 2 or more, opened is set
            // again and the fresh result is saved as state, so reset restores exactly this range.
            // With n of 1, opened stays as updateSelection left it.
            if (n >= 2) {
                this.opened = true;
                object = new TextRange(l);
                this.state = object;
            }
            return true;
        }
        return false;
    }
}
