package app.core;

import app.core.uG1;

import java.util.List;

public final class BootSequenceProvider implements Thunk {

    public final int stage;
    public final ParcelableFloatState state;

    public BootSequenceProvider(ParcelableFloatState state, int stage) {
        this.stage = stage;
        this.state = state;
    }

    @Override
    public Object invoke() {
        uG1 unit = uG1.a;
        ParcelableFloatState state = this.state;
        switch (stage) {
            case 0:
                return state.readValue();

            case 1: {
                List bootSteps = BootStages.bootSteps;
                float value = state.readValue();
                return value < 1900.0F ? "BOOT"
                        : value < 2020.0F ? "SYNC" : "IGNITE";
            }

            case 2: {
                float value = state.readValue();
                return value < 760.0F ? "INITIALISING AGENT RUNTIME"
                        : value < 1900.0F ? "LINKING DEVICE MESH" : "SYSTEM ONLINE";
            }

            case 3:
                state.updateValue(0.0F);
                return unit;

            case 4:
                return state.readValue();

            case 5: {
                List frames = SessionListKt.Frames;
                state.updateValue(0.0F);
                return unit;
            }

            default: {
                List frames = SessionListKt.Frames;
                state.updateValue(0.0F);
                return unit;
            }
        }
    }
}
