// Kinds 0 (a file row: FileBrowserViewModel) and 1 (a scheduled task's row: AppUiHelpers.scheduleRow, WalletViewModel) of
// LazyItemRenderer (app/core/LazyItemRenderer.java) with their constructors, moved here unchanged: the build holds kind 2,
// a workflow's card (BranchingLambda 16). No file in the build constructs these kinds; they move back, bodies unchanged
// but for name joins, once something constructs them.
package app.core;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.UiDivider;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.WorkflowDefinitionEntity;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

/**
 * A lazy list calls this per item with the item scope, the item's index, the Composer and the
 * changed bits. kind decides which row body is emitted.
 */
public final class LazyItemRenderer implements Function4 {
    /**
     * Read by index inside invoke. Kind 0 expects FileItem elements and kind 1 expects
     * ScheduledTask elements, and the casts there fail on anything else.
     */
    public final List items;
    /**
     * FileBrowserViewModel for kind 0 and WalletViewModel for kind 1. The field is typed Object,
     * so invoke casts it back per kind.
     */
    public final Object itemsEditor;
    public final Object actions;
    /**
     * Kind 0 reads a FileBrowserState from it for currentPath. Kind 1 hands it to the TaskRunnable
     * built with code 22.
     */
    public final MutableState selectedId;
    /**
     * A MutableState in kind 0, given to TaskRunnable, and a UnaryFunction in kind 1, given to
     * ItemClickLambda. Each case casts it accordingly.
     */
    public final Object onSelect;
    public final int kind;

    public LazyItemRenderer(List items, FileBrowserViewModel itemsEditor, UnaryFunction actions, MutableState selectedId, MutableState onSelect, MutableState extraState) {
        this.kind = 0;
        this.items = items;
        this.itemsEditor = itemsEditor;
        this.actions = actions;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
    }

    /**
     * The argument order differs from the kind 0 constructor, with actions before itemsEditor.
     * Callers must match this signature to get kind 1.
     */
    public LazyItemRenderer(List items, UnaryFunction actions, WalletViewModel itemsEditor, UnaryFunction onSelect, MutableState selectedId) {
        this.kind = 1;
        this.items = items;
        this.actions = actions;
        this.itemsEditor = itemsEditor;
        this.onSelect = onSelect;
        this.selectedId = selectedId;
    }

    @Override
    public Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changedParam = ((Number) changedObj).intValue();
        switch (this.kind) {
            case 0: {
                int changed;
                // Bits 1–2 describe the scope argument. If the caller left them 0, the composer is
                // asked: 4 means changed, 2 means the same.
                if ((changedParam & 6) == 0) {
                    int it = composer.changed(scope) ? 4 : 2;
                    changed = it | changedParam;
                } else changed = changedParam;
                // Bits 4–5 describe the index in the same way. With scope and index both unchanged
                // and changedParam 0, changed becomes 2 | 16 = 18.
                if ((changedParam & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // The first argument is false only when changed & 147 equals exactly 146. For
                // changed 18 the masked value is 18, so the body runs; otherwise skipToGroupEnd
                // reuses the last output.
                if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // The index must be within items, or List.get throws before any group is
                    // opened.
                    FileItem item = (FileItem) this.items.get(index);
                    // Every startReplaceGroup must be matched by endReplaceGroup in order. This
                    // outer group closes after the divider.
                    composer.startReplaceGroup(1764091938);
                    String str = ((FileBrowserState) this.selectedId.getValue()).currentPath;
                    composer.startReplaceGroup(1719479325);
                    // The non-short-circuit | makes all three changed calls run on every pass,
                    // keeping the composer's slot reads in the same order. With || a true first
                    // result would skip the later reads.
                    boolean changedRow = composer.changed(item) | composer.changedInstance(this.itemsEditor) | composer.changed((UnaryFunction) this.actions);
                    Object rowAction = composer.rememberedValue();
                    // Compared by identity with rememberedValue to detect a slot that has never
                    // been filled, which is the case on first composition.
                    Object empty = AppServices3.defaultSpacing;
                    // The row action is rebuilt when the item, the view model or actions changes.
                    // Otherwise the remembered instance is reused across recompositions.
                    if (changedRow || rowAction == empty) {
                        rowAction = new CancelHandler(item, (FileBrowserViewModel) this.itemsEditor, (UnaryFunction) this.actions, 5);
                        composer.updateRememberedValue(rowAction);
                    }
                    Thunk thunk = (Thunk) rowAction;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1719490243);
                    boolean changedAct = composer.changed(item);
                    Object actionsFn = composer.rememberedValue();
                    // This callback is keyed on the item only, so a new item rebuilds it.
                    if (changedAct || actionsFn == empty) {
                        actionsFn = new TaskRunnable(item, 10, (MutableState) this.onSelect);
                        composer.updateRememberedValue(actionsFn);
                    }
                    Thunk actionsThunk = (Thunk) actionsFn;
                    // The result is treated as the remembered value for the group keyed
                    // 1719492532, which endReplaceGroup closes below.
                    Object actionCallback = OutlinedCalls.endThenStartGroup(1719492532, composer, false);
                    if (actionCallback == empty) {
                        // This lambda has no inputs, so it is created once per slot and then
                        // reused.
                        actionCallback = new DefaultUnaryHandler(8);
                        composer.updateRememberedValue(actionCallback);
                    }
                    UnaryFunction unaryFunction = (UnaryFunction) actionCallback;
                    composer.endReplaceGroup();
                    Alignment.FileRow(item, str, thunk, actionsThunk, unaryFunction, composer, 24576);
                    // The divider is padded 56 on the start side only and is emitted after every
                    // file row.
                    UiDivider.HorizontalDivider(UiCalls.padding(Modifier.Companion, 56, 0.0f, 0.0f, 0.0f, 14), 0.0f, 0L, composer, 6, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int changed;
                if ((changedParam & 6) == 0) {
                    int it = composer.changed(scope) ? 4 : 2;
                    changed = it | changedParam;
                } else changed = changedParam;
                if ((changedParam & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // Each remembered callback below sits in its own replace group, so its slot
                    // stays at a fixed position across recompositions.
                    ScheduledTask item = (ScheduledTask) this.items.get(index);
                    composer.startReplaceGroup(1637128246);
                    composer.startReplaceGroup(607002177);
                    // Keyed on both actions and item. A change to either rebuilds the accept
                    // callback.
                    boolean acceptInvalid = composer.changed((UnaryFunction) this.actions) | composer.changedInstance(item);
                    Object acceptFn = composer.rememberedValue();
                    Object empty = AppServices3.defaultSpacing;
                    if (acceptInvalid || acceptFn == empty) {
                        // The same actions function is wrapped three ways. The 0 here, 1 for the
                        // secondary click and 2 for the switcher (which wraps onSelect) are passed
                        // to ItemClickLambda and are what separate the three callbacks.
                        acceptFn = new ItemClickLambda((UnaryFunction) this.actions, item, 0);
                        composer.updateRememberedValue(acceptFn);
                    }
                    Thunk accept = (Thunk) acceptFn;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(607003976);
                    WalletViewModel walletViewModel = (WalletViewModel) this.itemsEditor;
                    // Keyed by instance on the wallet view model and the item.
                    boolean editorInvalid = composer.changedInstance(walletViewModel) | composer.changedInstance(item);
                    Object editorFn = composer.rememberedValue();
                    if (editorInvalid || editorFn == empty) {
                        editorFn = new TaggedLambda(walletViewModel, 10, item);
                        composer.updateRememberedValue(editorFn);
                    }
                    UnaryFunction ch = (UnaryFunction) editorFn;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(607005921);
                    boolean secondaryInvalid = composer.changed((UnaryFunction) this.actions) | composer.changedInstance(item);
                    Object secondaryFn = composer.rememberedValue();
                    if (secondaryInvalid || secondaryFn == empty) {
                        secondaryFn = new ItemClickLambda((UnaryFunction) this.actions, item, 1);
                        composer.updateRememberedValue(secondaryFn);
                    }
                    Thunk secondaryClick = (Thunk) secondaryFn;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(607007777);
                    boolean switcherInvalid = composer.changed((UnaryFunction) this.onSelect) | composer.changedInstance(item);
                    Object switcherFn = composer.rememberedValue();
                    if (switcherInvalid || switcherFn == empty) {
                        switcherFn = new ItemClickLambda((UnaryFunction) this.onSelect, item, 2);
                        composer.updateRememberedValue(switcherFn);
                    }
                    Thunk switcher = (Thunk) switcherFn;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(607009570);
                    // Keyed on the item only; selectedId is captured when the lambda is built.
                    boolean selectInvalid = composer.changedInstance(item);
                    Object selectFn = composer.rememberedValue();
                    if (selectInvalid || selectFn == empty) {
                        selectFn = new TaskRunnable(item, 22, (MutableState) this.selectedId);
                        composer.updateRememberedValue(selectFn);
                    }
                    Thunk selectClick = (Thunk) selectFn;
                    composer.endReplaceGroup();
                    // Passes 0 as the changed bits, so scheduleRow gets no stability hints from
                    // this call.
                    AppUiHelpers.scheduleRow(item, accept, ch, secondaryClick, switcher, selectClick, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // Reached when shouldExecute returns false; the previously emitted row is
                    // kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
