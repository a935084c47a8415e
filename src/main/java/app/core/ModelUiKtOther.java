// ModelUiKt.ModelGroupItem (app/core/ModelUiKt.java), moved here unchanged: its config parameter is typed
// ModelGroupConfigHolder.ProviderConfigRef, which no file holds, and no file calls it (the first commit's body only
// throws). It moves back into ModelUiKt once that type exists.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModelUiKtOther {

    public static final void ModelGroupItem(ModelGroup group, ModelGroupConfigHolder.ProviderConfigRef config, Thunk onEdit, Modifier handleModifier, Composer composer, int flags) {
        // Every call throws, so this item cannot be composed from here.
        throw new UnsupportedOperationException();
    }
}
