/*
 * One UnaryFunction class serves six backup-screen callbacks, chosen by switching_field. They read
 * a picked backup URI, persist the max file size and encrypt settings to SharedPreferences, update
 * the status text or progress, and build a disposable effect. Each branch writes into the shared
 * BackupViewModel state and returns Unit, except the default branch, which returns the effect
 * object.
 */
package app.core;

import android.net.Uri;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class BackupSettingsHandler implements UnaryFunction {
    public final int switching_field;
    public final BackupViewModel viewModel;

    public BackupSettingsHandler(BackupViewModel viewModel, int i) {
        this.switching_field = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0: {
                Uri uri = (Uri) obj;
                // A null URI does nothing. Busy, status and the cleared error are set before
                // ReadBackupTask is launched, so the UI shows the read from its start.
                if (uri != null) {
                    BackupViewModel viewModel = this.viewModel;
                    viewModel.busy.updateState(null, Boolean.TRUE);
                    viewModel.statusMessage.updateState(null, "Reading backup\u2026");
                    viewModel.errorMessage.setValue(null);
                    CoroutineLauncher.launch(UiSupport.viewModelScope(viewModel), null, null, new ReadBackupTask(viewModel, uri, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Integer maxFileSize = (Integer) obj;
                // Unboxing throws NullPointerException on a null argument. State is updated first,
                // then the value is persisted under maxFileSizeMB with an asynchronous apply().
                int maxFileSizeMb = maxFileSize;
                BackupViewModel viewModel = this.viewModel;
                viewModel.maxFileSizeMb.updateState(null, maxFileSize);
                viewModel.prefs.edit().putInt("maxFileSizeMB", maxFileSizeMb).apply();
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean encrypt = (Boolean) obj;
                boolean encryptEnabled = encrypt;
                BackupViewModel viewModel = this.viewModel;
                viewModel.encrypt.updateState(null, encrypt);
                viewModel.prefs.edit().putBoolean("encrypt", encryptEnabled).apply();
                return Unit.INSTANCE;
            }
            case 3:
                this.viewModel.statusMessage.setValue((String) obj);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.progressState.setValue((Progress) obj);
                return Unit.INSTANCE;
            default:
                AppUtilsKt2.checkParameterNotNull(obj, "$this$DisposableEffect");
                return new BackupDisposableEffect(20, this.viewModel);
        }
    }
}
