package app.core;

import com.priviren.app.AetherApp;

/**
 * Continuation state for {@link AppUtilsKt#refreshDiffState}.
 */
public final class SuspendBridge extends ContinuationBase {
    /**
     * These fields carry refreshDiffState's values between resumptions.
     */
    public MutableState2 firstState;
    public String name;
    public AetherApp app;
    public LegacyBackup scope;
    public MutableState2 secondState;
    public String tag;
    public MutableState2 thirdState;
    public MutableState2 fourthState;
    public MutableState2 fifthState;
    public MutableState2 sixthState;
    public MutableState2 seventhState;
    public MutableState2 eighthState;
    public MutableState2 ninthState;
    public MutableState2 tenthState;
    public Object result;
    public int label;

    public SuspendBridge(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering refreshDiffState with null arguments.
        // That method must read its state from this object.
        this.label |= Integer.MIN_VALUE;
        return AppUtilsKt.refreshDiffState(null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
