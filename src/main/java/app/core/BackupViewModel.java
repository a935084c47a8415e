package app.core;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model of the backup and restore screens.
 */
public final class BackupViewModel extends ViewModel {
    public final Context context;
    /**
     * Progress of unpacking a picked backup (an ExtractionProgress); null while nothing is being
     * extracted.
     */
    public final MutableStateFlow extractProgress = StateFlowKt.MutableStateFlow(null);

    public BackupViewModel(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }
}
