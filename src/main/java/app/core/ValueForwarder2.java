/*
 * Forwards pointer input to a VoiceInput: kind 0 passes an Offset's packed value to onProgress,
 * and any other kind passes a pointer change's drag offset to onSeek.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;

public final class ValueForwarder2 implements UnaryFunction {
    public final int kind;
    public final VoiceInput callback;

    public ValueForwarder2(VoiceInput voiceInput, int i) {
        this.kind = i;
        this.callback = voiceInput;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.onProgress(((Offset) obj).getPackedValue());
                return Unit.INSTANCE;
            default:
                PointerEventChange change = (PointerEventChange) obj;
                VoiceInput voiceInput = this.callback;
                long dragOffsetOrZero = AppUtils.getDragOffsetOrZero(change, false);
                voiceInput.onSeek(dragOffsetOrZero);
                // The change is marked consumed after onSeek, so handlers that check consumption
                // skip this drag.
                change.markConsumed();
                return Unit.INSTANCE;
        }
    }
}
