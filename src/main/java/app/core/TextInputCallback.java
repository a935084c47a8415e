package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Change callbacks that store the new value in the state they captured; kind picks the caller. Written from its
 * callers: kind 0 is the onValueChange of LicenseScreenKt's licence input field (the field shows input's string);
 * kinds 20-23 are the onCheckedChange of SettingsContent2's image, PDF, audio and video input switches (each switch
 * shows its state's boolean); kind 28 is ModelUiKt's ExposedDropdownMenuBox onExpandedChange (the box shows the
 * expanded state). The other kinds (19, 26, 27) are not written: their callers do not show their bodies.
 */
public final class TextInputCallback implements UnaryFunction {
    public final MutableState state;
    public final int kind;

    public TextInputCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 20:
            case 21:
            case 22:
            case 23:
            case 28:
                this.state.setValue((Boolean) value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("TextInputCallback kind " + this.kind);
        }
    }
}
