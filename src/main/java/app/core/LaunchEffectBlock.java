package app.core;

/**
 * Launches a {@link ComposeSessionCoroutine} built from the captured values in the captured scope.
 */
public final class LaunchEffectBlock implements Thunk {
    public final LaunchScope scope;
    public final WalletViewModel viewModel;
    public final boolean enabled;
    public final Thunk callback;
    public final String text;
    public final MutableState2 firstState;
    public final MutableState2 secondState;
    public final MutableState2 thirdState;
    public final MutableState2 fourthState;
    public final MutableState2 fifthState;
    public final MutableState2 sixthState;
    public final MutableState2 seventhState;
    public final MutableState2 eighthState;
    public final MutableState2 ninthState;
    public final MutableState2 tenthState;
    public final MutableState2 eleventhState;
    public final MutableState2 twelfthState;
    public final MutableState2 thirteenthState;
    public final MutableState2 fourteenthState;
    public final MutableState2 fifteenthState;
    public final MutableState2 sixteenthState;
    public final MutableState2 seventeenthState;

    /**
     * The argument order must match ComposeSessionCoroutine's constructor. The seventeen states
     * are passed through in the same order.
     */
    public LaunchEffectBlock(LaunchScope scope, WalletViewModel viewModel, boolean enabled, Thunk callback, String text,
            MutableState2 firstState, MutableState2 secondState, MutableState2 thirdState, MutableState2 fourthState,
            MutableState2 fifthState, MutableState2 sixthState, MutableState2 seventhState, MutableState2 eighthState,
            MutableState2 ninthState, MutableState2 tenthState, MutableState2 eleventhState, MutableState2 twelfthState,
            MutableState2 thirteenthState, MutableState2 fourteenthState, MutableState2 fifteenthState,
            MutableState2 sixteenthState, MutableState2 seventeenthState) {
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
        // Every invoke launches a separate coroutine from the captured values. Coroutines launched
        // earlier are not cancelled here.
        ComposeSessionCoroutine coroutine = new ComposeSessionCoroutine(viewModel, enabled, callback, text, firstState,
                secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState,
                tenthState, eleventhState, twelfthState, thirteenthState, fourteenthState, fifteenthState,
                sixteenthState, seventeenthState, null);
        // Mask 3 marks both the context and start arguments as defaulted, so the scope's context
        // and the default start mode apply.
        CoroutineLauncher.launch$default(scope, null, null, coroutine, 3);
        return UnitResult.INSTANCE;
    }
}
