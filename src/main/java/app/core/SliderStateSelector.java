/*
 * Zero-argument reader over a ChatSession's anchored drag state, chosen by kind. Kind 0 returns
 * the anchors, and kind 1 pairs them with the settled value. Kind 2 and the default return the
 * value a drag is heading for: an explicit drag target if one is set, else a value derived from
 * the current offset, or the current value when the offset is NaN. Kind 3 returns how far the
 * offset has moved from the current anchor toward the target anchor, as a fraction that snaps to 0
 * or 1 near the ends.
 */
package app.core;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;

public final class SliderStateSelector extends ArityLambda implements Thunk {
    public final int kind;
    public final ChatSession session;

    public SliderStateSelector(ChatSession session, int kind) {
        super(0);
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.session.anchors();
            case 1:
                {
                    ChatSession chatSession = this.session;
                    AnchorMap anchors = chatSession.anchors();
                    Object value = ((State) chatSession.settledValueState).getValue();
                    return new Pair(anchors, value);
                }
            case 2:
                {
                    ChatSession chatSession = this.session;
                    Object value = ((MutableState) chatSession.dragTargetState).getValue();
                    // A set drag target wins; the offset is read only when none is set.
                    if (value == null) {
                        float offset = ((MutableFloatState) chatSession.offsetState).getFloatValue();
                        boolean naN = Float.isNaN(offset);
                        MutableState current = (MutableState) chatSession.currentValueState;
                        if (!naN) {
                            value = current.getValue();
                            AnchorMap anchors = chatSession.anchors();
                            float position = anchors.positionOf(value);
                            // When the offset already sits on the current value's anchor, or that
                            // value has no position, the current value is kept.
                            if (position != offset && !Float.isNaN(position)) {
                                Object closest;
                                // An offset past the current anchor searches with true, one before
                                // it with false; e.g. a current anchor at 0 and offset 40 calls
                                // closestAnchor(40, true). A null result keeps the current value.
                                if (position < offset) {
                                    closest = anchors.closestAnchor(offset, true);
                                    if (closest != null) {
                                        value = closest;
                                    }
                                } else {
                                    closest = anchors.closestAnchor(offset, false);
                                    if (closest != null) {
                                        value = closest;
                                    }
                                }
                            }
                        } else {
                            value = current.getValue();
                        }
                    }
                    return value;
                }
            case 3:
                {
                    ChatSession chatSession = this.session;
                    float start = chatSession.anchors().positionOf(((MutableState) chatSession.currentValueState).getValue());
                    float span = chatSession.anchors().positionOf(((State) chatSession.targetValueState).getValue()) - start;
                    float abs = Math.abs(span);
                    boolean naN = Float.isNaN(abs);
                    float progress = 1.0F;
                    // Anchors less than 1e-6 apart, or a NaN span, report full progress 1.0
                    // without reading the offset.
                    if (!naN && abs > 1e-06F) {
                        // Fraction of the span covered, e.g. start 100, target 300 and offset 150
                        // give 50 / 200 = 0.25; results within 1e-6 of either end snap to 0 or 1.
                        float fraction = (chatSession.requireOffset() - start) / span;
                        if (fraction < 1e-06F) {
                            progress = 0.0F;
                        } else if (!(fraction > 0.999999F)) {
                            progress = fraction;
                        }
                    }
                    return progress;
                }
            default:
                {
                    ChatSession chatSession = this.session;
                    Object value = ((MutableState) chatSession.dragTargetState).getValue();
                    if (value == null) {
                        float offset = ((MutableFloatState) chatSession.offsetState).getFloatValue();
                        boolean naN = Float.isNaN(offset);
                        MutableState current = (MutableState) chatSession.currentValueState;
                        // Unlike kind 2, the target comes from computeTarget with velocity 0 and
                        // the current value.
                        value = !naN ? chatSession.computeTarget(offset, 0.0F, current.getValue()) : current.getValue();
                    }
                    return value;
                }
        }
    }
}
