/*
 * Performs one of two edits on a model entry when invoked with no arguments. Kind 0 deletes the
 * entry from the settings store, and any other kind saves a copy with its hidden flag flipped.
 * Both branches set the dialog state to null and write a debug log line.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.Set;
import kotlin.Unit;

public final class ModelEntryAction implements Thunk {
    public final int kind;
    public final SettingsStore state;
    public final ModelEntry3 model;
    public final MutableState dialogState;

    public ModelEntryAction(SettingsStore state, ModelEntry3 modelEntry2, MutableState mutableState2, int i) {
        this.kind = i;
        this.state = state;
        this.model = modelEntry2;
        this.dialogState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingsStore state = this.state;
        MutableState mutableState2 = this.dialogState;
        ModelEntry3 modelEntry2 = this.model;
        switch (this.kind) {
            case 0:
                state.deleteModelEntry(modelEntry2.id);
                Logger3.INSTANCE.d("ProviderDetail", "Deleted model entry " + modelEntry2.id + " (" + modelEntry2.details().label + ")");
                // The dialog is cleared only after the delete call returns.
                mutableState2.setValue(null);
                return unit;
            default:
                Set set = ProviderDetailUi.allModalityTypes;
                mutableState2.setValue(null);
                // The old flag is kept so the log shows both values, for example false -> true.
                boolean z = modelEntry2.isHidden;
                state.updateModelEntry(ModelEntry3.copy(modelEntry2, null, null, !z, null, 111));
                Logger3.INSTANCE.d("ProviderDetail", "Model entry " + modelEntry2.id + " (" + modelEntry2.details().label + ") isHidden " + z +" -> " + (!z));
                return unit;
        }
    }
}
