/*
 * Handles a tap at a packed screen offset in a text editor. Depending on the editor state it
 * activates the drag handler or shows the input session, then either moves the cursor to the
 * tapped position or hands the tap to the selection gesture handler.
 */
package app.core;


import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;

public final class SelectionClickHandler implements UnaryCallback {
    public final ScreenState editorState;
    public final DragHandler layout;
    public final boolean extendSelection;
    public final boolean selectionEnabled;
    public final SelectionGestureHandler selectionHandler;
    public final OffsetMapper hitTester;

    public SelectionClickHandler(ScreenState editorState, DragHandler layout, boolean extendSelection, boolean selectionEnabled, SelectionGestureHandler selectionHandler, OffsetMapper hitTester) {
        this.editorState = editorState;
        this.layout = layout;
        this.extendSelection = extendSelection;
        this.selectionEnabled = selectionEnabled;
        this.selectionHandler = selectionHandler;
        this.hitTester = hitTester;
    }

    @Override // app.core.UnaryCallback
    public final Object invoke(Object obj) {
        // The argument must be an Offset; any other type throws ClassCastException.
        Offset packedOffset = (Offset) obj;
        ScreenState screenState = this.editorState;
        // The two branches are exclusive: activation happens only when isLoading is false, and the
        // input session is shown only when it is true and extendSelection is off.
        if (!screenState.isLoading()) {
            DragHandler.activate(this.layout);
        } else if (!this.extendSelection) {
            InputSession inputSession = screenState.settings;
            if (inputSession != null) {
                ((InputSessionImpl) inputSession).show();
            }
        }
        // Cursor placement and selection handling both need isLoading true and selectionEnabled
        // set; otherwise the tap ends here.
        if (screenState.isLoading() && this.selectionEnabled) {
            if (screenState.getMode() != HandleMode.Selection) {
                ViewportMapper selection = screenState.getSelection();
                if (selection != null) {
                    // The offset becomes a grid index, then a text position p via hitTester;
                    // packRange(p, p) is a collapsed range, so the new value puts a cursor at p
                    // with nothing selected.
                    int gridIndex = selection.toGridIndex(packedOffset.getPackedValue(), true);
                    int p = this.hitTester.mapOffset(gridIndex);
                    TextFieldValue copy = EditorValue.copy((TextFieldValue) screenState.dataHolder.value, null, SettingsWidgets.packRange(p, p), 5);
                    screenState.onEnter.invoke(copy);
                    // Switches to cursor mode only when the current text is non-empty; an empty
                    // editor keeps its mode.
                    if (screenState.host.current.text.length() > 0) {
                        HandleMode mode = HandleMode.Cursor;
                        screenState.mode.setValue(mode);
                    }
                }
            } else {
                // In selection mode the tap goes straight to the gesture handler instead of moving
                // the cursor.
                this.selectionHandler.handleClick(packedOffset);
            }
        }
        return Unit.INSTANCE;
    }
}
