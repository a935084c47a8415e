/*
 * Boolean callback for two settings switches: it writes the value to the view model's
 * SharedPreferences and then to the matching Compose MutableState. Kind 0 handles
 * taskNotificationsEnabled; every other kind handles dynamicIslandEnabled.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;
import kotlin.Unit;

public final class PrefToggleAction implements UnaryFunction {
    public final int kind;
    public final DatabaseRecordSource viewModel;

    public PrefToggleAction(DatabaseRecordSource viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // A null argument fails at booleanValue, before anything is written.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                boolean booleanValue = bool.booleanValue();
                DatabaseRecordSource databaseRecordSource = this.viewModel;
                ((SharedPreferences) databaseRecordSource.prefs).edit().putBoolean("taskNotificationsEnabled", booleanValue).apply();
                MutableState mutableState = (MutableState) databaseRecordSource.taskNotificationsState;
                mutableState.getClass();
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = bool.booleanValue();
                DatabaseRecordSource databaseRecordSource2 = this.viewModel;
                ((SharedPreferences) databaseRecordSource2.prefs).edit().putBoolean("dynamicIslandEnabled", booleanValue2).apply();
                MutableState mutableState2 = (MutableState) databaseRecordSource2.dynamicIslandState;
                mutableState2.getClass();
                mutableState2.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
