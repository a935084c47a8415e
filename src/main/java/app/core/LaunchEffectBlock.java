/*
 * Deferred action that, each time it is invoked, builds a new ComposeSessionCoroutine and launches
 * it in the captured CoroutineScope. The coroutine gets the captured view model, flag, callback,
 * text and seventeen MutableStates. invoke returns Unit right after handing the coroutine to
 * CoroutineLauncher.launch$default and does not wait for it. Repeated invocations start separate
 * coroutines over the same state objects.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches a {@link ComposeSessionCoroutine} built from the captured values in the captured scope.
 */
public final class LaunchEffectBlock implements Thunk {
    /**
     * The coroutine is launched in this scope, not in one created here.
     */
    public final CoroutineScope scope;
    public final WalletViewModel viewModel;
    public final boolean enabled;
    public final Thunk callback;
    public final String text;
    /**
     * The seventeen states are passed on by reference, so the coroutine works on the same state
     * objects that the creator of this block holds.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;
    public final MutableState tenthState;
    public final MutableState eleventhState;
    public final MutableState twelfthState;
    public final MutableState thirteenthState;
    public final MutableState fourteenthState;
    public final MutableState fifteenthState;
    public final MutableState sixteenthState;
    public final MutableState seventeenthState;

    public LaunchEffectBlock(CoroutineScope scope, WalletViewModel viewModel, boolean enabled, Thunk callback, String text,
            MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState,
            MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState,
            MutableState ninthState, MutableState tenthState, MutableState eleventhState, MutableState twelfthState,
            MutableState thirteenthState, MutableState fourteenthState, MutableState fifteenthState,
            MutableState sixteenthState, MutableState seventeenthState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.callback = callback;
        this.text = text;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
        this.fourteenthState = fourteenthState;
        this.fifteenthState = fifteenthState;
        this.sixteenthState = sixteenthState;
        this.seventeenthState = seventeenthState;
    }

    @Override
    public final Object invoke() {
        // States go in strictly by position; swapping two arguments here still compiles but hands
        // the coroutine the wrong state. The trailing null is passed in place of a continuation.
        ComposeSessionCoroutine coroutine = new ComposeSessionCoroutine(viewModel, enabled, callback, text, firstState,
                secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState,
                tenthState, eleventhState, twelfthState, thirteenthState, fourteenthState, fifteenthState,
                sixteenthState, seventeenthState, null);
        // Context and start are passed as null with mask 3, whose two lowest bits mark both as not
        // supplied.
        CoroutineLauncher.launch$default(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
