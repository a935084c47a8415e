/*
 * Zero-argument callback whose work depends on tag and acts on the captured object: tag 0 packs a
 * PackedTriple into one BigInteger, and any other tag advances a painter's frame counter.
 */
package app.core;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.runtime.MutableIntState;

import java.math.BigInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupplierLambda extends ComposeLambda implements Function0 {
    public final int tag;
    public final Object captured;

    public SupplierLambda(int tag, Object captured) {
        super(0);
        this.tag = tag;
        this.captured = captured;
    }

    @Override // app.core.Callback
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                PackedTriple packedTriple = (PackedTriple) this.captured;
                // Each step shifts left by 32 bits, giving high·2^64 + middle·2^32 + low when the
                // parts are non-negative and below 2^32; for example, high 1, middle 2, low 3
                // gives 2^64 + 2·2^32 + 3.
                return BigInteger.valueOf(packedTriple.high).shiftLeft(32).or(BigInteger.valueOf(packedTriple.middle)).shiftLeft(32).or(BigInteger.valueOf(packedTriple.low));
            default:
                VectorPainter directionalPainter = (VectorPainter) this.captured;
                int lastFrame = directionalPainter.lastFrame;
                MutableIntState observableIntState = directionalPainter.frameCounter;
                // The counter rises only while it still equals lastFrame, so 5 and 5 become 6, and
                // a second call before lastFrame reaches 6 adds nothing.
                if (lastFrame == observableIntState.getIntValue()) {
                    observableIntState.setIntValue(observableIntState.getIntValue() + 1);
                }
                return Unit.INSTANCE;
        }
    }
}
