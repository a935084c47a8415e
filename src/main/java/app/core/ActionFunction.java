/*
 * Implements three one-argument callbacks chosen by kind, all sharing the threshold, state and
 * callback slots, whose runtime types depend on the kind. Kind 0 draws cached bitmap content
 * inside a locked, translated and transformed canvas. Kind 1 moves an animated float toward a
 * clamp and records how much has been consumed in a shared FloatRef. Any other kind, which the
 * SpringState constructor selects, advances a spring simulation by one frame and reports the
 * change to a callback. The invoke argument must match the kind: a DrawScope, a FloatAnimatedState
 * or a boxed Long frame time.
 */
package app.core;

import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.Unit;

public final class ActionFunction implements UnaryFunction {
    public final int kind;
    public final float threshold;
    public final Object state;
    public final Object callback;

    /**
     * The caller must pass state and callback objects whose types match the casts used for the
     * chosen kind, or invoke fails with ClassCastException.
     */
    public ActionFunction(float f, Object context, Object function, int kind) {
        this.kind = kind;
        this.threshold = f;
        this.state = context;
        this.callback = function;
    }

    /**
     * Fixes kind at 2 so invoke runs the spring branch; threshold here is the time scale that
     * divides elapsed frame time.
     */
    public ActionFunction(SpringState springState, float f, UnaryFunction unaryFunction) {
        this.kind = 2;
        this.state = springState;
        this.threshold = f;
        this.callback = unaryFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                float f = this.threshold;
                BitmapInfo bitmapInfo = (BitmapInfo) this.state;
                BlendModeColorFilter blendModeColorFilter = (BlendModeColorFilter) this.callback;
                DrawScope drawScope = (DrawScope) obj;
                drawScope.beginFrame();
                TeamBotRepository teamBotRepository = drawScope.holder.database;
                // The id is read before locking so the finally block can hand the same id back on
                // release, even if drawing throws.
                long id = teamBotRepository.getKeyId();
                teamBotRepository.getKeyFormat().lock();
                try {
                    AppHub appHub = (AppHub) teamBotRepository.database;
                    // The canvas is translated horizontally by threshold, then applyScale receives
                    // 0L and 45.0f, and only then is the cached content drawn with the color
                    // filter.
                    appHub.translateCanvas(f, 0.0f);
                    appHub.applyScale(0L, 45.0f);
                    DrawCalls.drawCachedContent(drawScope, bitmapInfo, blendModeColorFilter);
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both normal return and exception, so the lock taken in this case is
                    // always paired with a release.
                    StringBuilders.release(teamBotRepository, id);
                }
            case 1:
                FloatAnimatedState animatedState = (FloatAnimatedState) obj;
                float target = 0.0f;
                float limit = this.threshold;
                // The sign of threshold picks the clamp: positive caps the value at threshold,
                // negative floors it there, and zero leaves target at 0. With threshold 100 and a
                // value of 150, target becomes 100.
                if (limit > 0.0f) {
                    target = AetherUiKt.coerceAtMost(((Number) animatedState.value.getValue()).floatValue(), limit);
                } else if (limit < 0.0f) {
                    target = AetherUiKt.coerceAtLeast(((Number) animatedState.value.getValue()).floatValue(), limit);
                }
                FloatRef consumed = (FloatRef) this.state;
                // delta is measured against what was already consumed; with target 100 and
                // consumed 30, delta is 70.
                float delta = target - consumed.element;
                float adjusted = ((ScrollAdapter) this.callback).interpolate(delta);
                // Invalidates when the adapter altered delta or when the value had to be clamped;
                // in the 150-to-100 example, the clamp alone triggers it.
                if (delta != adjusted || target != ((Number) animatedState.value.getValue()).floatValue()) {
                    animatedState.invalidate();
                }
                // consumed advances by the raw delta, not the adapter's result, so the next call
                // measures from this target.
                consumed.element += delta;
                return Unit.INSTANCE;
            default:
                long frameTime = (Long) obj;
                SpringState springState = (SpringState) this.state;
                // Long.MIN_VALUE marks a spring that has not seen a frame; adopting the current
                // frame time makes the first elapsed interval zero.
                if (springState.lastFrameTime == Long.MIN_VALUE) {
                    springState.lastFrameTime = frameTime;
                }
                float startValue = springState.value;
                FloatVector1D startVector = new FloatVector1D(startValue);
                float timeScale = this.threshold;
                FloatVector1D targetVector = SpringState.defaultVelocity;
                long playTime;
                // A zero time scale cannot divide elapsed time, so the play time comes from
                // computeVelocityAt on the spring rather than from the frame clock.
                if (timeScale == 0.0f) {
                    FloatVector1D initialVector = new FloatVector1D(startValue);
                    FloatVector1D initialVelocity = springState.velocity;
                    playTime = springState.spring.computeVelocityAt(initialVector, targetVector, initialVelocity);
                } else {
                    // Elapsed time is divided by the scale and rounded; frames 16,000,000 apart
                    // with a scale of 2 give a play time of 8,000,000.
                    playTime = UiHelpers.roundToLong((frameTime - springState.lastFrameTime) / timeScale);
                }
                FloatVector1D currentVelocity = springState.velocity;
                float newValue = ((FloatVector1D) springState.spring.valueAt(playTime, startVector, targetVector, currentVelocity)).value;
                FloatVector1D previousVelocity = springState.velocity;
                // The new velocity is computed from the same pre-step velocity used for newValue,
                // so both describe the same interval.
                springState.velocity = (FloatVector1D) springState.spring.velocityAt(playTime, startVector, targetVector, previousVelocity);
                springState.lastFrameTime = frameTime;
                // The reported change is old value minus new value: moving from 10 to 7 passes 3
                // to the callback.
                float change = springState.value - newValue;
                springState.value = newValue;
                Float boxedChange = change;
                ((UnaryFunction) this.callback).invoke(boxedChange);
                return Unit.INSTANCE;
        }
    }
}
