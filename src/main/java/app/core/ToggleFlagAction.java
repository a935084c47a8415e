/*
 * Toggles one file-browser setting based on the current UI state when invoked, with the setting
 * chosen by variant. Variants 0 and 1 flip primaryFlag or secondaryFlag through
 * FileBrowserModel.updateFlags. The default branch flips showHidden itself: it writes a new UI
 * state, saves the choice in shared preferences and refreshes the listing. The current value is
 * always read from flagState, while the default branch writes to the model's own uiState.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Unit;

public final class ToggleFlagAction implements Thunk {
    public final int variant;
    public final FileBrowserModel model;
    public final MutableState flagState;

    public ToggleFlagAction(FileBrowserModel model, MutableState valueState, int i) {
        this.variant = i;
        this.model = model;
        this.flagState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState valueState = this.flagState;
                // The negated primaryFlag from flagState is passed with the other flag as false.
                // The trailing argument differs per variant: 5 here, 3 below.
                FileBrowserModel.updateFlags(this.model, null, !((FileBrowserUiState) valueState.getValue()).primaryFlag, false, 5);
                return Unit.INSTANCE;
            case 1:
                MutableState valueState2 = this.flagState;
                FileBrowserModel.updateFlags(this.model, null, false, !((FileBrowserUiState) valueState2.getValue()).secondaryFlag, 3);
                return Unit.INSTANCE;
            default:
                MutableState valueState3 = this.flagState;
                // The new value comes from flagState but is compared against the model's uiState.
                // Nothing happens when the two already agree, so a repeated call with a stale
                // flagState does not write, save or refresh.
                boolean z = !((FileBrowserUiState) valueState3.getValue()).showHidden;
                FileBrowserModel fileBrowserModel = this.model;
                MutableState uiState = fileBrowserModel.uiState;
                if (((FileBrowserUiState) uiState.getValue()).showHidden != z) {
                    uiState.j(null, FileBrowserUiState.copy((FileBrowserUiState) uiState.getValue(), null, null, false, false, false, null, null, null, false, false, z, null, 3071));
                    Context context = fileBrowserModel.context;
                    if (context != null) {
                        // The choice is stored under file_browser_show_hidden in
                        // file_browser_prefs. A null context or editor skips saving, but the
                        // refresh still runs.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("file_browser_prefs", 0);
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            if (editor != null) {
                                SharedPreferences.Editor putBoolean = editor.putBoolean("file_browser_show_hidden", z);
                                if (putBoolean != null) {
                                    putBoolean.apply();
                                }
                            }
                        }
                    }
                    // The refresh runs after the state write, so the listing reloads with the new
                    // setting.
                    fileBrowserModel.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
