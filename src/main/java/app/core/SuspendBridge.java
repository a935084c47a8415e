/*
 * Resume point that stores the state of a suspended refreshDiffState call. Its public fields hold
 * the values kept across the suspension; invokeSuspend saves the resumed result, sets the sign bit
 * of label and calls refreshDiffState again with this object as its only non-null argument.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;

import com.priviren.app.AetherApp;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for {@link AppUtilsKt#refreshDiffState}.
 */
public final class SuspendBridge extends ContinuationImpl {
    public MutableState firstState;
    public String name;
    public AetherApp app;
    public LegacyBackup scope;
    public MutableState secondState;
    public String tag;
    public MutableState thirdState;
    public MutableState fourthState;
    public MutableState fifthState;
    public MutableState sixthState;
    public MutableState seventhState;
    public MutableState eighthState;
    public MutableState ninthState;
    public MutableState tenthState;
    public Object result;
    public int label;

    public SuspendBridge(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // E.g. label 1 becomes 0x80000001, a negative number.
        this.label |= Integer.MIN_VALUE;
        return AppUtilsKt.refreshDiffState(null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
