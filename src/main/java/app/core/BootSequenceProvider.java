/*
 * Wraps a float state and answers one fixed query, chosen by stage, each time invoke runs.
 * Depending on the stage, it reads the value, maps it to a phase word or a status line, or resets
 * it to zero. Providers built on the same state object see each other's resets.
 */
package app.core;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;

import java.util.List;

public final class BootSequenceProvider implements Thunk {

    public final int stage;
    public final MutableFloatState state;

    public BootSequenceProvider(MutableFloatState state, int stage) {
        this.stage = stage;
        this.state = state;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableFloatState state = this.state;
        // Stages 0 and 4 read the value. Stages 3 and 5, and any unlisted number, reset it to zero
        // and return Unit.
        switch (stage) {
            case 0:
                return state.getFloatValue();

            case 1: {
                List bootSteps = BootStages.bootSteps;
                float value = state.getFloatValue();
                // Thresholds are tested in ascending order: 1500 gives BOOT, 1950 gives SYNC and
                // 2100 gives IGNITE.
                return value < 1900.0F ? "BOOT"
                        : value < 2020.0F ? "SYNC" : "IGNITE";
            }

            case 2: {
                float value = state.getFloatValue();
                // The tests are strict less-than, so exactly 760 falls into the second band,
                // LINKING DEVICE MESH.
                return value < 760.0F ? "INITIALISING AGENT RUNTIME"
                        : value < 1900.0F ? "LINKING DEVICE MESH" : "SYSTEM ONLINE";
            }

            case 3:
                state.setFloatValue(0.0F);
                return unit;

            case 4:
                return state.getFloatValue();

            case 5: {
                state.setFloatValue(0.0F);
                return unit;
            }

            default: {
                state.setFloatValue(0.0F);
                return unit;
            }
        }
    }
}
