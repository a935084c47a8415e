/*
 * Callback run with fresh LayoutCoordinates that keeps a text field's screen state in step with
 * its layout. It stores the coordinates on the ScreenState and its selection mapper. When tracking
 * is on, it then refreshes the selection and scroll flags for the current edit mode and reports
 * the text change. Last, it may send anchor geometry to the active session updater.
 */
package app.core;


import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.foundation.gestures.ScrollableNode;

import androidx.compose.ui.text.TextRange;
import kotlin.Unit;

public final class SelectionUpdateAction implements UnaryFunction {
    public final ScrollableNode selectable;
    public final boolean trackSelection;
    public final RefreshState updatedSelectionState;
    public final ScreenState updatedTextFieldValue;
    public final TextFieldValue value;
    public final TextInputListener visualText;

    public SelectionUpdateAction(ScreenState screenState, boolean bool, RefreshState refreshState, ScrollableNode scrollableNode, TextFieldValue textFieldValue, TextInputListener textInputListener) {
        this.updatedTextFieldValue = screenState;
        this.trackSelection = bool;
        this.updatedSelectionState = refreshState;
        this.selectable = scrollableNode;
        this.value = textFieldValue;
        this.visualText = textInputListener;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        LayoutCoordinates alignment = (LayoutCoordinates) obj;
        ScreenState screenState = this.updatedTextFieldValue;
        // Stored first so every later step reads the new coordinates.
        screenState.connection = alignment;
        ViewportMapper selection = screenState.getSelection();
        if (selection != null) {
            selection.selection = alignment;
        }
        // With trackSelection false, only the coordinates are recorded.
        if (this.trackSelection) {
            ScrollableNode scrollableNode = this.selectable;
            final TextFieldValue textFieldValue = this.value;
            if (screenState.getMode() == EditMode.Selection) {
                // Selection on the scrollable node stays enabled only while hidden and refreshing
                // are both true; otherwise it is disabled.
                if (((Boolean) screenState.hidden.getValue()).booleanValue() && ((Boolean) ((RefreshStateImpl) this.updatedSelectionState).refreshing.getValue()).booleanValue()) {
                    scrollableNode.enableSelection();
                } else {
                    scrollableNode.disableSelection();
                }
                // locked and selected take canScrollInDirection for true and for false, and
                // collapsed takes whether the current selection range is collapsed.
                screenState.locked.setValue(ComposeSupport.canScrollInDirection(scrollableNode, true));
                screenState.selected.setValue(ComposeSupport.canScrollInDirection(scrollableNode, false));
                screenState.collapsed.setValue(TextRange.isCollapsed(textFieldValue.selection));
            } else if (screenState.getMode() == EditMode.Cursor) {
                screenState.collapsed.setValue(ComposeSupport.canScrollInDirection(scrollableNode, true));
            }
            final TextInputListener textInputListener = this.visualText;
            AetherUtil.notifyTextInputChanged(screenState, textFieldValue, textInputListener);
            ViewportMapper selection2 = screenState.getSelection();
            // Sending needs a selection mapper, a session updater, a loading state, valid
            // selection coordinates and a hover layout; if any of these is missing, the call ends
            // without sending.
            if (selection2 != null) {
                ActiveSessionUpdater captureAndStartWorkflow2 = screenState.sessionUpdater;
                if (captureAndStartWorkflow2 != null && screenState.isLoading()) {
                    LayoutCoordinates captureAndStartWorkflow3 = selection2.selection;
                    if (captureAndStartWorkflow3 != null && captureAndStartWorkflow3.isValid()) {
                        final LayoutCoordinates alignment2 = selection2.hover;
                        if (alignment2 == null) {
                            return Unit.INSTANCE;
                        }
                        AnchorPayload anchorPayload2 = new AnchorPayload(11, captureAndStartWorkflow3);
                        final Rect boundingBox = UiHelpers.getBoundingBox(captureAndStartWorkflow3);
                        final Rect boundsTo2 = captureAndStartWorkflow3.boundsTo(alignment2, false);
                        // Sends only if this updater is still the one its owner currently holds,
                        // so an updater that has been replaced stays silent.
                        if (AppUtilsKt2.objectsEqual((ActiveSessionUpdater) captureAndStartWorkflow2.owner.listener.get(), captureAndStartWorkflow2)) {
                            captureAndStartWorkflow2.listener.dispatch(textFieldValue, textInputListener, selection2.layout, anchorPayload2, boundingBox, boundsTo2);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
