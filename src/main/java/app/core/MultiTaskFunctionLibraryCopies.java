// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): case 7 and the
// default branch of MultiTaskFunction's caseId switch (held in MultiTaskFunctionOther.java), moved here unchanged. R8
// merged these Compose foundation function references into the app's class; no file in the build constructs them, and the
// real foundation (1.9.4) serves them:
// - case 7: foundation's TextContextMenuGestureNode.tryShowContextMenu(Offset) (OffsetTracker is TextContextMenuGestureNode,
//   DefaultSpecs.primarySpec LocalTextContextMenuDropdownProvider, OffsetListener TextContextMenuProvider, OffsetCallback
//   ClickTextContextMenuDataProvider, OffsetJob tryShowContextMenu$1); evidence: the library's bytecode does the same,
//   currentValueOf(LocalTextContextMenuDropdownProvider) or return, new ClickTextContextMenuDataProvider(this, offset),
//   coroutineScope.launch { provider.showTextContextMenu(...) }. Its caller PointerGestureHandler is R8-merged gesture code.
// - default: foundation's TextFieldKeyInput.process(KeyEvent) (KeyHandler is TextFieldKeyInput, DeadKeyState
//   DeadKeyCombiner, TextInput CommitTextCommand, KeyBinding KeyCommand with editsText, TextSelectionNavigator
//   TextFieldPreparedSelection, EditorValue TextFieldValue, UndoTracker UndoManager, PendingRefresh
//   TextPreparedSelectionState); evidence: DeadKeyCombiner.consume (the 0x80000000 combining-accent bit, then
//   KeyCharacterMap.getDeadChar, the plain character when it is 0), typed text applied only when editable with
//   CommitTextCommand(text, 1) and resetCachedX, keyMapping.map(event) run in a prepared selection, onValueChange only
//   when the selection or text changed, undoManager.forceNextSnapshot(). The key command it runs is ActionLambda kind
//   12, already in ActionLambdaLibraryCopies.java.
package app.core;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;

abstract class MultiTaskFunctionLibraryCopies {
    public final int caseId;

    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            // case 7 of MultiTaskFunction.invoke: foundation's TextContextMenuGestureNode.tryShowContextMenu
            case 7: {
                long packedValue = ((Offset) p0).getPackedValue();
                OffsetTracker tracker = (OffsetTracker) this.receiver;
                tracker.getClass();
                // Nothing is launched unless a listener is present in the composition local.
                OffsetListener listener = (OffsetListener) SkillUiUtils.readCompositionLocal(tracker, DefaultSpecs.primarySpec);
                if (listener != null) {
                    OffsetCallback callback = new OffsetCallback(tracker, packedValue);
                    CoroutineLaunchers.launch(tracker.coroutineScope(), null, null, new OffsetJob(tracker, listener, callback, null), 3);
                }
                return unit;
            }
            // default of MultiTaskFunction.invoke: foundation's TextFieldKeyInput.process
            default: {
                KeyEvent ev = ((KeyEventHolder) p0).keyEvent;
                KeyHandler handler = (KeyHandler) this.receiver;
                handler.getClass();
                TextInput textInput;
                // Only key-down events (action 0) with a printable character produce text.
                if (ev.getAction() == 0 && !Character.isISOControl(ev.getUnicodeChar())) {
                    DeadKeyState state = handler.deadKeyState;
                    state.getClass();
                    int unicodeChar = ev.getUnicodeChar();
                    Integer codePoint;
                    // The high bit of getUnicodeChar marks a dead key. Its accent is stored and no
                    // text is produced until the next key.
                    if ((0x80000000 & unicodeChar) != 0) {
                        state.pending = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pending = state.pending;
                        if (pending != null) {
                            state.pending = null;
                            // getDeadChar returns 0 when the accent and character do not combine.
                            // The plain character is then emitted and the accent is dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                            codePoint = deadChar != 0 ? deadChar : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        textInput = new TextInput(new StringBuilder().appendCodePoint(codePoint).toString(), 1);
                    } else {
                        textInput = null;
                    }
                } else {
                    textInput = null;
                }
                PendingRefresh pendingRefresh = handler.pendingRefresh;
                boolean editable = handler.editable;
                boolean handled = false;
                if (textInput != null) {
                    // Text is applied only when editable. Otherwise the event is reported as not
                    // handled.
                    if (editable) {
                        handler.applyCommands(ListFactory2.listOf(textInput));
                        pendingRefresh.alpha = null;
                        handled = true;
                    }
                } else if (FeatureFlags.hasFlag(SkillUiUtils.keyActionType(ev), 2)) {
                    KeyBinding binding = handler.keyMapping.lookup(ev);
                    // Repeatable bindings run only in editable mode. Non-repeatable bindings run
                    // either way.
                    if (binding != null && (!binding.repeatable || editable)) {
                        BooleanBox booleanBox = new BooleanBox(0);
                        booleanBox.value = true;
                        ActionLambda action = new ActionLambda(binding, handler, booleanBox, 12);
                        MarkerAnnotation layoutSnapshot = handler.layout.snapshot();
                        EditorValue value = handler.value;
                        LayoutStateHolder layoutState = handler.layoutState;
                        TextSelectionNavigator navigator = new TextSelectionNavigator(value, layoutState, layoutSnapshot, pendingRefresh);
                        EntryCompanion displayText = navigator.displayText;
                        action.invoke(navigator);
                        // onValueChange fires only if the action changed the selection or the
                        // text.
                        if (!SelectionRanges.sameRange(navigator.selection, value.selection) || !AppUtilsKt2.objectsEqual(displayText, value.text)) {
                            EditorValue updated = EditorValue.copy(value, displayText, navigator.selection, 4);
                            handler.onValueChange.invoke(updated);
                        }
                        UndoTracker undoTracker = handler.undoTracker;
                        if (undoTracker != null) {
                            // Marked dirty after any bound action, even one that changed nothing.
                            undoTracker.dirty = true;
                        }
                        // The result comes from the box, which starts true and is handed to the
                        // action.
                        handled = booleanBox.value;
                    }
                }
                return handled;
            }
        }
    }
}
