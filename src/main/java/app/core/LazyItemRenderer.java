/*
 * Item-content lambda for a lazy list of workflow definitions. Compose calls invoke with the item
 * scope, the index, a composer and a changed mask. It notes whether the scope and index changed,
 * and skips when nothing changed and the composer allows it. Otherwise it fetches the item at that
 * index and renders WorkflowHelpers.DefinitionPreview. Whether the item is selected comes from the
 * shared selectedId state. The select and delete callbacks are remembered in the composition and
 * rebuilt only when their inputs change.
 */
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

public final class LazyItemRenderer implements Function4 {
    public final List items;
    public final Object itemsEditor;
    public final Object actions;
    public final MutableState selectedId;
    public final Object onSelect;
    public final int kind;

    /**
     * The only constructor fixes kind at 2, which the switch handles in its default branch. The
     * MutableState parameter named onSelect is stored as-is and handed to ChatTask; it is not the
     * select callback built in invoke.
     */
    public LazyItemRenderer(List items, WorkflowViewModel itemsEditor, Function2 actions, MutableState selectedId, MutableState onSelect) {
        this.kind = 2;
        this.items = items;
        this.itemsEditor = itemsEditor;
        this.actions = actions;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changedParam = ((Number) changedObj).intValue();
        switch (this.kind) {
            default: {
                int changed;
                // Bits 1 and 2 of the mask (mask 6) describe the scope. When the caller leaves
                // them at 0, composer.changed decides: 4 means changed and 2 means same. Bits 4
                // and 5 (mask 48) do the same for the index, with 32 for changed and 16 for same.
                if ((changedParam & 6) == 0) {
                    int it = composer.changed(scope) ? 4 : 2;
                    changed = it | changedParam;
                } else changed = changedParam;
                if ((changedParam & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // 147 covers bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7. For example, scope
                // same (2), index same (16) and bit 7 from the caller give 146, so the composer
                // may skip. If the index changed, the mask is 162, and 162 & 147 = 130, so the
                // body runs.
                if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // The index must lie within items, or List.get throws. Each element must be a
                    // WorkflowDefinitionEntity.
                    WorkflowDefinitionEntity item = (WorkflowDefinitionEntity) this.items.get(index);
                    // Every startReplaceGroup here is closed by a matching endReplaceGroup: the
                    // outer group and the two nested ones. The groups must stay balanced on every
                    // path.
                    composer.startReplaceGroup(-906290893);
                    boolean selectedBool = AppUtilsKt2.objectsEqual((String) this.selectedId.getValue(), item.getId());
                    composer.startReplaceGroup(-1968893460);
                    // A non-short-circuit | is used so that every changed or changedInstance call
                    // runs on each composition. The composer then records its comparison slots in
                    // the same order every time.
                    boolean changedSelect = composer.changed(item) | composer.changedInstance((WorkflowViewModel) this.itemsEditor) | composer.changed((Function2) this.actions);
                    Object onSelect = composer.rememberedValue();
                    Object empty = AppServices3.defaultSpacing;
                    // The callback is rebuilt when an input changed or when rememberedValue
                    // returns AppServices3.defaultSpacing. This code treats that value as the
                    // marker for nothing remembered yet.
                    if (changedSelect || onSelect == empty) {
                        onSelect = new ChatTask(item, (WorkflowViewModel) this.itemsEditor, this.selectedId, (MutableState) this.onSelect, (Function2) this.actions, 4);
                        composer.updateRememberedValue(onSelect);
                    }
                    Thunk selectThunk = (Thunk) onSelect;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1968869467);
                    // The delete callback depends only on the view model and the item, so a change
                    // to actions alone does not rebuild it.
                    boolean changedDelete = composer.changedInstance((WorkflowViewModel) this.itemsEditor) | composer.changed(item);
                    Object onDelete = composer.rememberedValue();
                    if (changedDelete || onDelete == empty) {
                        onDelete = new TaskRunnable((WorkflowViewModel) this.itemsEditor, 28, item);
                        composer.updateRememberedValue(onDelete);
                    }
                    Thunk deleteThunk = (Thunk) onDelete;
                    composer.endReplaceGroup();
                    WorkflowHelpers.DefinitionPreview(item, selectedBool, selectThunk, deleteThunk, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // When the body is skipped, the composer keeps the output from the previous
                    // composition for this item.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
