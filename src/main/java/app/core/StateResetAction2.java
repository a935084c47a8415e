/*
 * Numbered actions on a single state holder, with kind choosing the effect. Most kinds just set
 * the holder to true, false or null. Kind 22 wipes stored tool permission levels, turns
 * AetherConfig back on and logs it, and kind 24 disables SafetyGate. Kind 27 instead returns the
 * holder's LayoutCoordinates.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class StateResetAction2 implements Thunk {
    /**
     * Holds a Boolean or null for most kinds, but a LayoutCoordinates for kind 27, so kind must
     * match what the holder stores.
     */
    public final MutableState flag;
    public final int kind;

    public StateResetAction2(MutableState mutableState2, int flag) {
        this.kind = flag;
        this.flag = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kinds 8, 9 and 12 set null rather than false. Any value outside 0 to 28 sets false
        // through the default branch.
        switch (this.kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 1:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 2:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 3:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 4:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 5:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 6:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 7:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 8:
                this.flag.setValue(null);
                return unit;
            case 9:
                this.flag.setValue(null);
                return unit;
            case 10:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 11:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 12:
                this.flag.setValue(null);
                return unit;
            case 13:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 14:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 15:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 16:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 17:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 18:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 19:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 20:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 21:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 22:
                SharedPreferences sharedPreferences = SessionPolicy.prefs;
                // If SessionPolicy.prefs was never set, the action fails here, before any key is
                // removed or the flag changes.
                if (sharedPreferences == null) {
                    AppUtilsKt2.throwUninitialized("prefs");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                Iterator it = SessionPolicy.levels.iterator();
                // Removes one key per entry in SessionPolicy.levels, named "level_" plus that
                // level's value. Removing a key that is not stored has no effect.
                while (it.hasNext()) {
                    edit.remove("level_" + ((PermissionLevel) it.next()).value);
                }
                // apply commits all removals together in memory at once and writes them to disk in
                // the background.
                edit.apply();
                // The config switch is turned back on and the event logged only after the
                // removals; the flag is cleared last.
                AetherConfig.setEnabled(true);
                Logger3.INSTANCE.info("PermissionsScreen", "user confirmed Reset All — all tool permissions cleared, aether-config switch reset to default");
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 23:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 24:
                this.flag.setValue(Boolean.FALSE);
                // The flag is cleared before the gate is turned off, and the change is logged.
                SafetyGate.setEnabled(false);
                Logger3.INSTANCE.info("PermissionsScreen", "user turned destructive-action confirmations OFF (safety gate)");
                return unit;
            case 25:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 26:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 27:
                LayoutCoordinates alignment2 = (LayoutCoordinates) this.flag.getValue();
                // Returns the coordinates themselves instead of Unit. A null value goes to
                // Preconditions.fail, followed by a NoWhenBranchMatchedException.
                if (alignment2 != null) {
                    return alignment2;
                }
                Preconditions.fail("Required value was null.");
                throw new NoWhenBranchMatchedException();
            case 28:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            default:
                this.flag.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
