/*
 * Two zero-argument callbacks over an Owner2. Kind 0 supplies a brush, and any other kind starts
 * or cancels the owner's animation depending on whether a ViewState is provided in the
 * composition.
 */
package app.core;

import androidx.compose.animation.core.Animation;
import androidx.compose.ui.graphics.Brush;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StatusLambda extends Lambda implements Thunk {
    public final int kind;
    public final Owner2 owner;

    public StatusLambda(Owner2 owner2, int i) {
        super(0);
        this.kind = i;
        this.owner = owner2;
    }

    @Override
    public final Object invoke() {
        Brush brush;
        Owner2 owner2 = this.owner;
        switch (this.kind) {
            case 0:
                // Uses the provided ViewState's brush; with no ViewState or no brush it returns
                // ComposeUtils.defaultCornerRadii.
                ViewState viewState = (ViewState) SkillUiUtils.readCompositionLocal(owner2, ViewStateKeys.viewState);
                if (viewState != null && (brush = viewState.brush) != null) {
                    return brush;
                }
                return ComposeUtils.defaultCornerRadii;
            default:
                // With no ViewState a running animation is cancelled; with one, an animation
                // starts only if none is recorded, so repeated calls do not stack animations.
                if (((ViewState) SkillUiUtils.readCompositionLocal(owner2, ViewStateKeys.viewState)) == null) {
                    Animation animation = owner2.currentAnimation;
                    if (animation != null) {
                        owner2.cancelAnimation(animation);
                    }
                } else if (owner2.currentAnimation == null) {
                    LongSource longSource = new LongSource(0, owner2);
                    // The new animation gets a kind-0 StatusLambda over the same owner, together
                    // with the owner's task, looping flag and speed.
                    StatusLambda statusLambda = new StatusLambda(owner2, 0);
                    CoroutineDispatcher coroutineDispatcher = Dispatchers.main;
                    Animation animation = new Animation(owner2.task, owner2.looping, owner2.speed, longSource, statusLambda);
                    owner2.startAnimation(animation);
                    owner2.currentAnimation = animation;
                }
                return Unit.INSTANCE;
        }
    }
}
