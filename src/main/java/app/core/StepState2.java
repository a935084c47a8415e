/*
 * Supplies a fixed measurement result. Whatever type it is given, width and height are 0, there
 * are no alignment lines, and placeChildren places nothing.
 */
package app.core;
import kotlin.collections.MapsKt;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;

public final class StepState2 implements MeasureResult {
    /**
     * Only stored; no method's result depends on it.
     */
    public final int type;

    public StepState2(int type) {
        this.type = type;
    }

    private final void clearPendingOne() {
    }

    private final void clearPendingTwo() {
    }

    private final void clearPendingThree() {
    }

    @Override
    public final Map getAlignmentLines() {
        switch (this.type) {
            case 0: return MapsKt.emptyMap();
            case 1: return MapsKt.emptyMap();
            default: return MapsKt.emptyMap();
        }
    }

    @Override
    public final void placeChildren() {
        int type = this.type;
    }

    /**
     * Every arm returns the same value, so results match for any type, including values other than
     * 0 and 1.
     */
    @Override
    public final int getWidth() {
        switch (type) {
            case 0: return 0;
            case 1: return 0;
            default: return 0;
        }
    }

    @Override
    public final int getHeight() {
        switch (type) {
            case 0: return 0;
            case 1: return 0;
            default: return 0;
        }
    }
}
