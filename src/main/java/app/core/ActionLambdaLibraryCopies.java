// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): six kinds of
// ActionLambda's id switch (held in ActionLambdaOther.java), moved here unchanged with the locals the switch reads.
// R8 merged these Compose lambdas into the app's lambda class; the real library serves them:
// - kind 1: runtime-saveable's SaveableStateHolderImpl.SaveableStateProvider DisposableEffect; evidence: the message
//   "Key ... was used multiple times ", savedStates.remove(key), registries[key] = registry, an onDispose result.
// - kind 10: foundation's TextAnnotatorScope.replaceStyle mapAnnotations lambda; evidence: a SpanStyle range with the
//   link range's exact start and end, right after the link range itself, gets newStyle ?: SpanStyle(); linkFound =
//   (linkRange == range) is set after the mapping.
// - kind 11: foundation's TextFieldDelegate onEditCommand (restartInput's edit-command lambda); evidence:
//   editProcessor.apply(ops), session?.updateState(null, newValue), onValueChange(newValue).
// - kind 12: foundation's TextFieldKeyInput command execution (KeyCommand -> TextFieldPreparedSelection moves, copy,
//   paste, cut, undo, redo, cachedX reset on horizontal moves).
// - kind 13: foundation's TextFieldSelectionManager context menu items; evidence: cut, copy, paste, select all with
//   android.R.string.cut/copy/paste/selectAll and the actionMode*Drawable icons, the password-transformation checks and
//   the "text/*" clip MIME check, between two separators.
// - kind 14: foundation's TextLinkScope link-style annotator; evidence: a LinkAnnotation's TextLinkStyles merged as
//   style, then focused (mask 1), hovered (mask 2), pressed (mask 4) by the interaction flags, then replaceStyle
//   (kind 10) over the annotated text's ranges.
package app.core;

/**
 * A single one-argument invoke serves several lambdas. It switches on $id, casts p1 and the three
 * action slots to the types each case expects, and returns whatever that case produces.
 */
abstract class ActionLambdaLibraryCopies {
    public final Object invoke(Object p1) {
        // These locals are shared by every case. thirdStyle and result stay null unless case 14 or
        // the undo and redo cases fill them. index is both the loop counter in case 14 and the
        // zero used as the false value in case 13.
        SpanStyle thirdStyle = null;
        Object result = null;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object action3 = this.action3;
        Object action2 = this.action2;
        Object action1 = this.action1;
        switch (this.$id) {
            // case 1 of ActionLambda.invoke: runtime-saveable's SaveableStateHolderImpl DisposableEffect
            case 1:
                {
                    EffectScope scope = (EffectScope) p1;
                    SaveableStateRegistry registry = (SaveableStateRegistry) action1;
                    // Registering a key that is already present throws IllegalArgumentException,
                    // for example "Key k was used multiple times ". This stops two entries from
                    // sharing one key.
                    if (registry.registries.contains(action3)) {
                        String message = ("Key " + action3 + " was used multiple times ").toString();
                        throw new IllegalArgumentException(message);
                    }
                    // Any saved state for the key is dropped before the entry is registered under
                    // it. The returned DisposeLambda carries the registry, the key and the entry
                    // for the disposal step.
                    registry.savedStates.remove(action3);
                    KeyedMap registries = registry.registries;
                    SaveableEntry entry = (SaveableEntry) action2;
                    registries.put(action3, entry);
                    return new DisposeLambda(registry, action3, entry, 6);
                }
            // case 10 of ActionLambda.invoke: foundation's TextAnnotatorScope.replaceStyle lambda
            case 10:
                {
                    // Maps one range. previousMatched records whether the range before this one
                    // equalled the target. A SpanStyle range is replaced only when it follows a
                    // match and has exactly the target's start and end. For example, with a target
                    // of 3..7, a SpanStyle 3..7 right after the target is replaced, while a
                    // SpanStyle 3..8, or one that does not follow the target, is returned
                    // unchanged.
                    StyledRange range = (StyledRange) p1;
                    BooleanBox previousMatched = (BooleanBox) action1;
                    boolean matched = previousMatched.value;
                    StyledRange target = (StyledRange) action3;
                    StyledRange mapped;
                    if (matched && range.item instanceof SpanStyle) {
                        int targetStart = target.start;
                        int start = range.start;
                        if (start == targetStart) {
                            int targetEnd = target.end;
                            int end = range.end;
                            if (end == targetEnd) {
                                SpanStyle style = (SpanStyle) action2;
                                // When no style was supplied, a new SpanStyle from the
                                // default-argument constructor takes the range's place, so the
                                // range keeps its bounds but gets that style instead.
                                SpanStyle replacement = style == null
                                        ? new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, 65535) : style;
                                mapped = new StyledRange(start, end, replacement);
                            } else {
                                mapped = range;
                            }
                        } else {
                            mapped = range;
                        }
                    } else {
                        mapped = range;
                    }
                    // The flag is written after mapping, so it describes this range for the next
                    // call. The mapper must therefore see the ranges in order, and each pass needs
                    // its own box; case 14 creates a fresh one for each call.
                    previousMatched.value = target.equals(range);
                    return mapped;
                }
            // case 11 of ActionLambda.invoke: foundation's TextFieldDelegate edit-command lambda
            case 11:
                {
                    // Applies the list of edit commands through applyFilter to get the new value.
                    // The session updater is read from the ObjectRef when this call runs, so a
                    // replaced or cleared element is seen. With no updater, only the callback in
                    // action3 runs, and it receives every new value.
                    List list = (List) p1;
                    ActiveSessionUpdater updater = (ActiveSessionUpdater) ((Ref.ObjectRef) action2).element;
                    TextFieldValue applyFilter = ((StringConverter) action1).applyFilter(list);
                    if (updater != null) {
                        updater.dispatchIfCurrent(null, applyFilter);
                    }
                    ((EditorCallback) action3).invoke(applyFilter);
                    return unit;
                }
            // case 12 of ActionLambda.invoke: foundation's TextFieldKeyInput command execution
            case 12:
                {
                    // The EditAction's ordinal is mapped through EditActionMappings.ordinalMap to
                    // the case numbers below. A number that matches no case throws
                    // UnexpectedBranchException, and 48 and 49 do nothing. Only cases 26 and 27
                    // write to the handled box.
                    TextSelectionNavigator navigator = (TextSelectionNavigator) p1;
                    EditAction editAction = (EditAction) action1;
                    int mappedAction = EditActionMappings.ordinalMap[editAction.ordinal()];
                    BooleanBox handled = (BooleanBox) action2;
                    EditorController editor = (EditorController) action3;
                    switch (mappedAction) {
                        case 1:
                            {
                                editor.toolbar.setVisible(false);
                                break;
                            }
                        case 2:
                            editor.toolbar.show();
                            break;
                        case 3:
                            editor.toolbar.hide();
                            break;
                        case 4:
                            // Horizontal, word, line and document moves clear the cached x
                            // position. The vertical moves in cases 10–13 and 39–42 do not clear
                            // it, so a run of them keeps using it.
                            navigator.cachedX.alpha = null;
                            // Empty text leaves the selection untouched. A collapsed selection
                            // moves one step left. A non-empty selection collapses to its min when
                            // the text at the cursor is RTL and to its max otherwise; for example,
                            // 2..6 in LTR text becomes a cursor at 6.
                            if (navigator.displayText.text.length() > 0) {
                                if (TextRanges.isCollapsed(navigator.selection)) {
                                    navigator.moveLeft();
                                    break;
                                }
                                if (navigator.isRtlAtCursor()) {
                                    int min = TextRanges.min(navigator.selection);
                                    navigator.selectionRange(min, min);
                                    break;
                                }
                                int max = TextRanges.max(navigator.selection);
                                navigator.selectionRange(max, max);
                            }
                            break;
                        case 5:
                            navigator.cachedX.alpha = null;
                            // Mirror of case 4: a collapsed selection moves right, and a non-empty
                            // one collapses to its max under RTL and to its min otherwise; for
                            // example, 2..6 in LTR text becomes a cursor at 2.
                            if (navigator.displayText.text.length() > 0) {
                                if (TextRanges.isCollapsed(navigator.selection)) {
                                    navigator.moveRight();
                                    break;
                                }
                                if (navigator.isRtlAtCursor()) {
                                    int max = TextRanges.max(navigator.selection);
                                    navigator.selectionRange(max, max);
                                    break;
                                }
                                int min = TextRanges.min(navigator.selection);
                                navigator.selectionRange(min, min);
                            }
                            break;
                        case 6:
                            {
                                CachedPosition cachedX = navigator.cachedX;
                                cachedX.alpha = null;
                                if (navigator.displayText.text.length() > 0) {
                                    // Under RTL the cursor goes to the previous word start,
                                    // otherwise to the next word start. A null offset means there
                                    // is no such word, and the selection stays as it is. Case 7
                                    // swaps the two directions.
                                    if (navigator.isRtlAtCursor()) {
                                        cachedX.alpha = null;
                                        if (navigator.displayText.text.length() > 0) {
                                            Number prevWordStart = navigator.getPrevWordStart();
                                            if (prevWordStart != null) {
                                                int intValue = prevWordStart.intValue();
                                                navigator.selectionRange(intValue, intValue);
                                            }
                                        }
                                        break;
                                    }
                                    cachedX.alpha = null;
                                    if (navigator.displayText.text.length() > 0) {
                                        Number nextWordStart = navigator.getNextWordStart();
                                        if (nextWordStart != null) {
                                            int intValue = nextWordStart.intValue();
                                            navigator.selectionRange(intValue, intValue);
                                        }
                                    }
                                }
                                break;
                            }
                        case 7:
                            {
                                CachedPosition cachedX = navigator.cachedX;
                                cachedX.alpha = null;
                                if (navigator.displayText.text.length() > 0) {
                                    if (navigator.isRtlAtCursor()) {
                                        cachedX.alpha = null;
                                        if (navigator.displayText.text.length() > 0) {
                                            Number nextWordStart = navigator.getNextWordStart();
                                            if (nextWordStart != null) {
                                                int intValue = nextWordStart.intValue();
                                                navigator.selectionRange(intValue, intValue);
                                            }
                                        }
                                        break;
                                    }
                                    cachedX.alpha = null;
                                    if (navigator.displayText.text.length() > 0) {
                                        Number prevWordStart = navigator.getPrevWordStart();
                                        if (prevWordStart != null) {
                                            int intValue = prevWordStart.intValue();
                                            navigator.selectionRange(intValue, intValue);
                                        }
                                    }
                                }
                                break;
                            }
                        case 8:
                            navigator.moveToPrevWord();
                            break;
                        case 9:
                            navigator.moveToNextWord();
                            break;
                        case 10:
                            // Both checks are needed: with empty text or no layout result yet, the
                            // key does nothing. Otherwise the cursor moves to the vertical offset
                            // one line up, and case 11 does the same one line down.
                            if (navigator.displayText.text.length() > 0) {
                                TextLayoutResult layoutResult = navigator.layoutResult;
                                if (layoutResult != null) {
                                    int offset = navigator.getVerticalOffset(layoutResult, -1);
                                    navigator.selectionRange(offset, offset);
                                }
                            }
                            break;
                        case 11:
                            if (navigator.displayText.text.length() > 0) {
                                TextLayoutResult layoutResult = navigator.layoutResult;
                                if (layoutResult != null) {
                                    int offset = navigator.getVerticalOffset(layoutResult, 1);
                                    navigator.selectionRange(offset, offset);
                                }
                            }
                            break;
                        case 12:
                            // Same pattern as cases 10 and 11, but the offset comes from
                            // getOffsetForPosition with the textLayoutInput mapper, using -1 here
                            // and 1 in case 13. The move is skipped while that mapper is null.
                            if (navigator.displayText.text.length() > 0) {
                                ViewportMapper textLayoutInput = navigator.textLayoutInput;
                                if (textLayoutInput != null) {
                                    int offset = navigator.getOffsetForPosition(textLayoutInput, -1);
                                    navigator.selectionRange(offset, offset);
                                }
                            }
                            break;
                        case 13:
                            if (navigator.displayText.text.length() > 0) {
                                ViewportMapper textLayoutInput = navigator.textLayoutInput;
                                if (textLayoutInput != null) {
                                    int offset = navigator.getOffsetForPosition(textLayoutInput, 1);
                                    navigator.selectionRange(offset, offset);
                                }
                            }
                            break;
                        case 14:
                            navigator.moveToLineEnd();
                            break;
                        case 15:
                            navigator.moveToLineStart();
                            break;
                        case 16:
                            navigator.cachedX.alpha = null;
                            if (navigator.displayText.text.length() > 0) {
                                // Line start and line end swap under RTL, so this key reaches the
                                // line's end in RTL text; case 17 does the opposite.
                                if (navigator.isRtlAtCursor()) {
                                    navigator.moveToLineEnd();
                                    break;
                                }
                                navigator.moveToLineStart();
                            }
                            break;
                        case 17:
                            navigator.cachedX.alpha = null;
                            if (navigator.displayText.text.length() > 0) {
                                if (navigator.isRtlAtCursor()) {
                                    navigator.moveToLineStart();
                                    break;
                                }
                                navigator.moveToLineEnd();
                            }
                            break;
                        case 18:
                            navigator.cachedX.alpha = null;
                            if (navigator.displayText.text.length() > 0) {
                                // Collapses the cursor to offset 0. Case 19 collapses it to the
                                // text length instead, for example 5..5 for "hello".
                                navigator.selectionRange(0, 0);
                            }
                            break;
                        case 19:
                            {
                                navigator.cachedX.alpha = null;
                                AnnotatedString displayText = navigator.displayText;
                                if (displayText.text.length() > 0) {
                                    int length = displayText.text.length();
                                    navigator.selectionRange(length, length);
                                }
                                break;
                            }
                        case 20:
                            {
                                // Each of cases 20–25 asks the navigator for selection ranges
                                // using its own command lambda. A null result means there is
                                // nothing to change, and a non-null list is handed to the editor
                                // as the edit actions.
                                List ranges = navigator.getSelectionRanges(new CommandLambda(27));
                                if (ranges != null) {
                                    editor.setActions(ranges);
                                }
                                break;
                            }
                        case 21:
                            {
                                List ranges = navigator.getSelectionRanges(new CommandLambda(28));
                                if (ranges != null) {
                                    editor.setActions(ranges);
                                }
                                break;
                            }
                        case 22:
                            {
                                List ranges = navigator.getSelectionRanges(new CommandLambda(29));
                                if (ranges != null) {
                                    editor.setActions(ranges);
                                }
                                break;
                            }
                        case 23:
                            {
                                List ranges = navigator.getSelectionRanges(new RangeCommandLambda(0));
                                if (ranges != null) {
                                    editor.setActions(ranges);
                                }
                                break;
                            }
                        case 24:
                            {
                                List ranges = navigator.getSelectionRanges(new RangeCommandLambda(1));
                                if (ranges != null) {
                                    editor.setActions(ranges);
                                }
                                break;
                            }
                        case 25:
                            {
                                List ranges = navigator.getSelectionRanges(new RangeCommandLambda(2));
                                if (ranges != null) {
                                    editor.setActions(ranges);
                                }
                                break;
                            }
                        case 26:
                            {
                                // In multi-line fields Enter inserts "\n" as an edit. In a
                                // single-line field it runs the IME keyboard action instead, and
                                // handled records whether that action was performed.
                                if (!editor.singleLine) {
                                    editor.setActions(Lists.listOf(new LineSplit("\n", 1)));
                                    break;
                                }
                                EditorCallback imeHandler = editor.state.imeHandler;
                                handled.value = imeHandler.owner.keyboardActions.perform(editor.imeAction);
                                break;
                            }
                        case 27:
                            // Tab inserts "\t" only in multi-line fields. In a single-line field
                            // handled becomes false, so the key is reported as not consumed.
                            if (!editor.singleLine) {
                                editor.setActions(Lists.listOf(new LineSplit("\t", 1)));
                                break;
                            }
                            handled.value = false;
                            break;
                        case 28:
                            {
                                navigator.cachedX.alpha = null;
                                AnnotatedString displayText = navigator.displayText;
                                if (displayText.text.length() > 0) {
                                    // Selects the whole text, for example 0..5 for "hello". Empty
                                    // text leaves the selection as it is.
                                    navigator.selectionRange(0, displayText.text.length());
                                }
                                break;
                            }
                        case 29:
                            // Cases 29–44 repeat the moves above and then call
                            // extendSelectionStart. That call runs even when the text is empty and
                            // the move itself did nothing.
                            navigator.moveLeft();
                            navigator.extendSelectionStart();
                            break;
                        case 30:
                            navigator.moveRight();
                            navigator.extendSelectionStart();
                            break;
                        case 31:
                            {
                                CachedPosition cachedX = navigator.cachedX;
                                cachedX.alpha = null;
                                if (navigator.displayText.text.length() > 0) {
                                    if (navigator.isRtlAtCursor()) {
                                        cachedX.alpha = null;
                                        if (navigator.displayText.text.length() > 0) {
                                            Number prevWordStart = navigator.getPrevWordStart();
                                            if (prevWordStart != null) {
                                                int intValue = prevWordStart.intValue();
                                                navigator.selectionRange(intValue, intValue);
                                            }
                                        }
                                    } else {
                                        cachedX.alpha = null;
                                        if (navigator.displayText.text.length() > 0) {
                                            Number nextWordStart = navigator.getNextWordStart();
                                            if (nextWordStart != null) {
                                                int intValue = nextWordStart.intValue();
                                                navigator.selectionRange(intValue, intValue);
                                            }
                                        }
                                    }
                                }
                                navigator.extendSelectionStart();
                                break;
                            }
                        case 32:
                            {
                                CachedPosition cachedX = navigator.cachedX;
                                cachedX.alpha = null;
                                if (navigator.displayText.text.length() > 0) {
                                    if (navigator.isRtlAtCursor()) {
                                        cachedX.alpha = null;
                                        if (navigator.displayText.text.length() > 0) {
                                            Number nextWordStart = navigator.getNextWordStart();
                                            if (nextWordStart != null) {
                                                int intValue = nextWordStart.intValue();
                                                navigator.selectionRange(intValue, intValue);
                                            }
                                        }
                                    } else {
                                        cachedX.alpha = null;
                                        if (navigator.displayText.text.length() > 0) {
                                            Number prevWordStart = navigator.getPrevWordStart();
                                            if (prevWordStart != null) {
                                                int intValue = prevWordStart.intValue();
                                                navigator.selectionRange(intValue, intValue);
                                            }
                                        }
                                    }
                                }
                                navigator.extendSelectionStart();
                                break;
                            }
                        case 33:
                            navigator.moveToPrevWord();
                            navigator.extendSelectionStart();
                            break;
                        case 34:
                            navigator.moveToNextWord();
                            navigator.extendSelectionStart();
                            break;
                        case 35:
                            navigator.moveToLineEnd();
                            navigator.extendSelectionStart();
                            break;
                        case 36:
                            navigator.moveToLineStart();
                            navigator.extendSelectionStart();
                            break;
                        case 37:
                            navigator.cachedX.alpha = null;
                            if (navigator.displayText.text.length() > 0) {
                                if (navigator.isRtlAtCursor()) {
                                    navigator.moveToLineEnd();
                                } else {
                                    navigator.moveToLineStart();
                                }
                            }
                            navigator.extendSelectionStart();
                            break;
                        case 38:
                            navigator.cachedX.alpha = null;
                            if (navigator.displayText.text.length() > 0) {
                                if (navigator.isRtlAtCursor()) {
                                    navigator.moveToLineStart();
                                } else {
                                    navigator.moveToLineEnd();
                                }
                            }
                            navigator.extendSelectionStart();
                            break;
                        case 39:
                            if (navigator.displayText.text.length() > 0) {
                                TextLayoutResult layoutResult = navigator.layoutResult;
                                if (layoutResult != null) {
                                    int offset = navigator.getVerticalOffset(layoutResult, -1);
                                    navigator.selectionRange(offset, offset);
                                }
                            }
                            navigator.extendSelectionStart();
                            break;
                        case 40:
                            if (navigator.displayText.text.length() > 0) {
                                TextLayoutResult layoutResult = navigator.layoutResult;
                                if (layoutResult != null) {
                                    int offset = navigator.getVerticalOffset(layoutResult, 1);
                                    navigator.selectionRange(offset, offset);
                                }
                            }
                            navigator.extendSelectionStart();
                            break;
                        case 41:
                            if (navigator.displayText.text.length() > 0) {
                                ViewportMapper textLayoutInput = navigator.textLayoutInput;
                                if (textLayoutInput != null) {
                                    int offset = navigator.getOffsetForPosition(textLayoutInput, -1);
                                    navigator.selectionRange(offset, offset);
                                }
                            }
                            navigator.extendSelectionStart();
                            break;
                        case 42:
                            if (navigator.displayText.text.length() > 0) {
                                ViewportMapper textLayoutInput = navigator.textLayoutInput;
                                if (textLayoutInput != null) {
                                    int offset = navigator.getOffsetForPosition(textLayoutInput, 1);
                                    navigator.selectionRange(offset, offset);
                                }
                            }
                            navigator.extendSelectionStart();
                            break;
                        case 43:
                            navigator.cachedX.alpha = null;
                            if (navigator.displayText.text.length() > 0) {
                                navigator.selectionRange(0, 0);
                            }
                            navigator.extendSelectionStart();
                            break;
                        case 44:
                            {
                                navigator.cachedX.alpha = null;
                                AnnotatedString displayText = navigator.displayText;
                                if (displayText.text.length() > 0) {
                                    int length = displayText.text.length();
                                    navigator.selectionRange(length, length);
                                }
                                navigator.extendSelectionStart();
                                break;
                            }
                        case 45:
                            navigator.cachedX.alpha = null;
                            // Collapses the selection onto its end whatever the direction. For
                            // example, start 6 and end 2 becomes a cursor at 2.
                            if (navigator.displayText.text.length() > 0) {
                                long selection = navigator.selection;
                                int emptyRange = TextRanges.EMPTY;
                                // the low 32 bits of the packed selection hold its end
                                int end = (int) (selection & 0xffffffffL);
                                navigator.selectionRange(end, end);
                            }
                            break;
                        case 46:
                            {
                                // The current text and selection are recorded first, so the newest
                                // state is on the stack before anything is popped.
                                UndoStack undoStack = editor.undoStack;
                                if (undoStack != null) {
                                    long selection = navigator.selection;
                                    AnnotatedString displayText = navigator.displayText;
                                    undoStack.recordEdit(TextFieldValue.copy(navigator.textFieldValue, displayText, selection, 4));
                                }
                                UndoStack undoStack2 = editor.undoStack;
                                if (undoStack2 != null) {
                                    StackNode top = undoStack2.undoHead;
                                    // The top entry is popped only when there is an entry below
                                    // it. With a single entry nothing is undone and onValueChange
                                    // is not called.
                                    if (top != null) {
                                        StackNode below = (StackNode) top.next;
                                        if (below != null) {
                                            // For example, with B on top of A: A becomes the top,
                                            // the total length drops by B's text length, B is
                                            // pushed onto the redo stack, and A becomes the new
                                            // value.
                                            undoStack2.undoHead = below;
                                            undoStack2.totalLength -= ((TextFieldValue) top.value).annotatedText.text.length();
                                            TextFieldValue undone = (TextFieldValue) top.value;
                                            StackNode redoHead = undoStack2.redoHead;
                                            undoStack2.redoHead = new StackNode(redoHead, 13, undone);
                                            result = (TextFieldValue) below.value;
                                        }
                                    }
                                    if (result != null) {
                                        editor.onValueChange.invoke(result);
                                    }
                                }
                                break;
                            }
                        case 47:
                            {
                                UndoStack undoStack = editor.undoStack;
                                if (undoStack != null) {
                                    StackNode redoTop = undoStack.redoHead;
                                    // An empty redo stack changes nothing. Otherwise its top moves
                                    // onto the undo stack, its text length is added back to the
                                    // total, and it becomes the new value.
                                    if (redoTop != null) {
                                        undoStack.redoHead = (StackNode) redoTop.next;
                                        TextFieldValue redone = (TextFieldValue) redoTop.value;
                                        StackNode undoHead = undoStack.undoHead;
                                        undoStack.undoHead = new StackNode(undoHead, 13, redone);
                                        int totalLength = undoStack.totalLength;
                                        undoStack.totalLength = redone.annotatedText.text.length() + totalLength;
                                        result = (TextFieldValue) redoTop.value;
                                    }
                                    if (result != null) {
                                        editor.onValueChange.invoke(result);
                                    }
                                }
                                break;
                            }
                        case 48:
                        case 49:
                            break;
                        default:
                            throw new UnexpectedBranchException(0);
                    }
                    return unit;
                }
            // case 13 of ActionLambda.invoke: foundation's TextFieldSelectionManager context menu items
            case 13:
                {
                    // Builds the menu between two separators, adding each item only when its
                    // condition holds. The actions and launchers are created even for items that
                    // are not added, and each launcher runs its action coroutine in the scope held
                    // in action3.
                    ContextMenuBuilder menu = (ContextMenuBuilder) p1;
                    menu.addSeparator();
                    MenuItemSpec cutSpec = MenuItemSpec.DEFAULT_SPEC;
                    TextFieldSelectionManager manager = (TextFieldSelectionManager) action1;
                    // Cut needs a non-collapsed selection in an editable field whose visual
                    // transformation is not a password one.
                    int canCut = !TextRanges.isCollapsed(manager.currentValue().selection) && ((Boolean) manager.editable.getValue()).booleanValue() && !(manager.visualTransformation instanceof PasswordVisualTransformation)
                            ? 1 : 0;
                    CutAction cutAction = new CutAction(manager, null);
                    CoroutineScope scope = (CoroutineScope) action3;
                    ScopedLauncher cutLauncher = new ScopedLauncher(scope, cutAction);
                    Context context = (Context) action2;
                    Resources resources = context.getResources();
                    MenuAction cutMenuAction = new MenuAction(cutLauncher, null, 1);
                    MenuItemList items = menu.items;
                    if (canCut != 0) {
                        Object cutKey = MenuItemKeys.cut;
                        String string = resources.getString(android.R.string.cut);
                        items.add(new ContextMenuItem(cutKey, string, android.R.attr.actionModeCutDrawable, cutMenuAction));
                    }
                    MenuItemSpec copySpec = MenuItemSpec.DEFAULT_SPEC;
                    // Copy needs a non-collapsed selection and no password transformation. Unlike
                    // cut, it does not require the field to be editable.
                    int canCopy = !TextRanges.isCollapsed(manager.currentValue().selection) && !(manager.visualTransformation instanceof PasswordVisualTransformation) ? 1 : 0;
                    CopyAction copyAction = new CopyAction(manager, null);
                    ScopedLauncher copyLauncher = new ScopedLauncher(scope, copyAction);
                    Resources copyResources = context.getResources();
                    MenuAction copyMenuAction = new MenuAction(copyLauncher, null, 1);
                    if (canCopy != 0) {
                        Object copyKey = MenuItemKeys.copy;
                        String string = copyResources.getString(android.R.string.copy);
                        items.add(new ContextMenuItem(copyKey, string, android.R.attr.actionModeCopyDrawable, copyMenuAction));
                    }
                    MenuItemSpec pasteSpec = MenuItemSpec.DEFAULT_SPEC;
                    ClipEntry clipEntry;
                    int canPaste;
                    if ((Boolean) manager.editable.getValue() && (clipEntry = (ClipEntry) manager.clipboardEntry.getValue()) != null
                            && clipEntry.clipData.getDescription().hasMimeType("text/*")) {
                        canPaste = 1;
                    } else {
                        canPaste = 0;
                    }
                    PasteAction pasteAction = new PasteAction(manager, null);
                    ScopedLauncher pasteLauncher = new ScopedLauncher(scope, pasteAction);
                    Resources pasteResources = context.getResources();
                    MenuAction pasteMenuAction = new MenuAction(pasteLauncher, null, 1);
                    if (canPaste != 0) {
                        Object pasteKey = MenuItemKeys.paste;
                        String string = pasteResources.getString(android.R.string.paste);
                        items.add(new ContextMenuItem(pasteKey, string, android.R.attr.actionModePasteDrawable, pasteMenuAction));
                    }
                    MenuItemSpec selectAllSpec = MenuItemSpec.DEFAULT_SPEC;
                    // Select all is left out when the selection already spans the whole text. For
                    // example, 0..5 in "hello" hides it, while 0..3 shows it.
                    int canSelectAll = TextRanges.length(manager.currentValue().selection) != manager.currentValue().annotatedText.text.length() ? 1 : 0;
                    SelectionManagerLambda selectAllFirst = new SelectionManagerLambda(manager, 0);
                    SelectionManagerLambda selectAllSecond = new SelectionManagerLambda(manager, 1);
                    Resources selectAllResources = context.getResources();
                    MenuAction selectAllMenuAction = new MenuAction(selectAllSecond, selectAllFirst, 1);
                    if (canSelectAll != 0) {
                        Object selectAllKey = MenuItemKeys.selectAll;
                        String string = selectAllResources.getString(android.R.string.selectAll);
                        items.add(new ContextMenuItem(selectAllKey, string, android.R.attr.actionModeSelectAllDrawable, selectAllMenuAction));
                    }
                    MenuItemSpec extraSpec = MenuItemSpec.DEFAULT_SPEC;
                    // The last item appears only in an editable field with a collapsed selection.
                    // Its key, label resource and icon attribute all come from DEFAULT_SPEC, not
                    // from MenuItemKeys.
                    int showExtra = ((Boolean) manager.editable.getValue()).booleanValue() && TextRanges.isCollapsed(manager.currentValue().selection) ? 1 : index;
                    SelectionManagerLambda extraLambda = new SelectionManagerLambda(manager, 2);
                    Resources extraResources = context.getResources();
                    MenuAction extraMenuAction = new MenuAction(extraLambda, null, 1);
                    if (showExtra != 0) {
                        Object extraKey = extraSpec.key;
                        String string = extraResources.getString(extraSpec.labelRes);
                        int iconAttr = extraSpec.iconAttr;
                        items.add(new ContextMenuItem(extraKey, string, iconAttr, extraMenuAction));
                    }
                    menu.addSeparator();
                    return unit;
                }
            // case 14 of ActionLambda.invoke: foundation's TextLinkScope link-style annotator
            case 14:
                {
                    // Builds the link's style by merging layers in order: the base style, then
                    // firstOverlay, secondOverlay and thirdOverlay, each gated by its bit in the
                    // flag mask. For example, mask 5 merges the first and third overlays onto the
                    // base. When no layer applies, mergedStyle is null and case 10 substitutes a
                    // default SpanStyle.
                    TextTransformScope transformScope = (TextTransformScope) p1;
                    StyledRange range = (StyledRange) action3;
                    Object source = range.item;
                    StyleLayers layers = ((StyledTextSource) source).currentStyles();
                    SpanStyle baseStyle;
                    if (layers != null) {
                        baseStyle = layers.base;
                    } else {
                        baseStyle = null;
                    }
                    FlagState flags = ((StyleOptions) action2).flags;
                    StyleLayers firstLayers;
                    SpanStyle combined;
                    // A set bit is not enough on its own: currentStyles() is read again for each
                    // overlay, and a null result skips that overlay.
                    if (((flags.getMask() & 1) != 0 ? 1 : 0) != 0 && (firstLayers = ((StyledTextSource) source).currentStyles()) != null) {
                        combined = firstLayers.firstOverlay;
                    } else {
                        combined = null;
                    }
                    if (baseStyle != null) {
                        combined = baseStyle.merge(combined);
                    }
                    StyleLayers secondLayers;
                    SpanStyle secondStyle;
                    if ((2 & flags.getMask()) != 0 && (secondLayers = ((StyledTextSource) source).currentStyles()) != null) {
                        secondStyle = secondLayers.secondOverlay;
                    } else {
                        secondStyle = null;
                    }
                    if (combined != null) {
                        secondStyle = combined.merge(secondStyle);
                    }
                    if ((4 & flags.getMask()) != 0) {
                        StyleLayers thirdLayers = ((StyledTextSource) source).currentStyles();
                        if (thirdLayers != null) {
                            thirdStyle = thirdLayers.thirdOverlay;
                            result = thirdStyle;
                        }
                    }
                    // When neither the base nor the first or second layer produced a style, result
                    // holds only the third overlay, or null if that was skipped too.
                    Object mergedStyle = secondStyle != null ? secondStyle.merge(thirdStyle) : result;
                    // A new box for each call, so the matched state from one pass never carries
                    // into the next one.
                    BooleanBox matched = new BooleanBox(0);
                    ActionLambda mapper = new ActionLambda(matched, range, mergedStyle, 10);
                    AnnotatedString text = transformScope.text;
                    AnnotatedTextBuilder builder = new AnnotatedTextBuilder(text);
                    ArrayList ranges = builder.ranges;
                    int size = ranges.size();
                    // Every range of the builder is converted, passed through the case 10 mapper
                    // and written back at the same index. The order is kept, which the mapper's
                    // matched flag depends on.
                    for (; index < size; index++) {
                        StyledRange mappedRange = (StyledRange) mapper.invoke(((MutableRange) ranges.get(index)).toStyledRange(Integer.MIN_VALUE));
                        Object item = mappedRange.item;
                        int end = mappedRange.end;
                        String tag = mappedRange.tag;
                        int start = mappedRange.start;
                        ranges.set(index, new MutableRange(start, end, item, tag));
                    }
                    // The rebuilt text, with the same ranges but possibly replaced styles, is
                    // stored on the scope as its transformed result.
                    transformScope.transformed = builder.build();
                    return unit;
                }
        }
    }
}
