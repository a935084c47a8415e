// Kept out of the build: kinds 22 and 24 of StateResetAction2, moved here unchanged. No file builds these kinds (the
// permissions screen's "Reset All" of the tool permission levels and its switch that turns the safety gate off); they
// wait for SessionPolicy.prefs and SessionPolicy.levels (a store of per-tool permission levels under "level_<value>"),
// PermissionLevel and SafetyGate, which no file holds.
package app.core;
import androidx.compose.runtime.MutableState;
import android.content.SharedPreferences;
import java.util.Iterator;
import kotlin.Unit;

public final class StateResetAction2Other implements Thunk {
    public final MutableState flag;
    public final int kind;

    public StateResetAction2Other(MutableState mutableState2, int flag) {
        this.kind = flag;
        this.flag = mutableState2;
    }

    @Override
    public final Object invoke() {
        SharedPreferences sharedPreferences;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 22:
                sharedPreferences = SessionPolicy.prefs;
                if (sharedPreferences == null) {
                    // If prefs was never initialized this throws. The throw null after it is never
                    // reached.
                    AppUtilsKt2.throwUninitialized("prefs");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                Iterator it = SessionPolicy.levels.iterator();
                while (it.hasNext()) {
                    // Removes one key per permission level, named "level_" plus the level's value.
                    // Keys for any other level are left alone.
                    edit.remove("level_" + ((PermissionLevel) it.next()).value);
                }
                // apply updates the in-memory preferences at once and writes them to disk
                // asynchronously. The config switch is reset and the flag cleared only after that.
                edit.apply();
                AetherConfig.setEnabled(true);
                Logger3.INSTANCE.info("PermissionsScreen", "user confirmed Reset All — all tool permissions cleared, aether-config switch reset to default");
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 24:
                this.flag.setValue(Boolean.FALSE);
                // The flag is cleared first, then the safety gate is turned off. Both happen on
                // every invoke of this kind.
                SafetyGate.setEnabled(false);
                Logger3.INSTANCE.info("PermissionsScreen", "user turned destructive-action confirmations OFF (safety gate)");
                return unit;
            default:
                throw new IllegalStateException();
        }
    }
}
