/*
 * Stores the arguments of one StateUpdater.update call and replays it each time it is invoked with
 * a Composer, recomputing the changed flags first. The second argument is cast to Number and its
 * value is ignored, and the result is always Unit.
 */
package app.chat;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.ErrorHandler;
import app.core.StateUpdater;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.chat.NodePropertyUpdater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateUpdateLambda extends Lambda implements Function2 {
    /**
     * Each arg$ field holds one constructor argument as given and is forwarded unchanged on every
     * invoke.
     */
    public final boolean arg$enabled;
    public final Function0 arg$judge;
    public final Modifier arg$modifier;
    public final boolean arg$preserveState;
    public final UpdateSource arg$source;
    public final ErrorHandler arg$target;
    /**
     * Example: a stored value of 6 becomes 7 once the low bit is set, and 7 is what
     * updateChangedFlags receives.
     */
    public final int arg$changedFlags;

    public StateUpdateLambda(boolean enabled, Function0 judge, Modifier modifier, boolean preserveState, UpdateSource source, ErrorHandler target, int i) {
        // Arity 2 matches invoke(Object, Object).
        super(2);
        this.arg$enabled = enabled;
        this.arg$judge = judge;
        this.arg$modifier = modifier;
        this.arg$preserveState = preserveState;
        this.arg$source = source;
        this.arg$target = target;
        this.arg$changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The stored flags always get their low bit set before RecomposeScopeImplKt.updateChangedFlags is applied. A non-Number
        // second argument makes the cast above throw.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg$changedFlags | 1);
        Modifier modifier = this.arg$modifier;
        boolean preserveState = this.arg$preserveState;
        // Only the composer and the recomputed flags come from this call; every other argument is
        // the captured one.
        StateUpdater.update(this.arg$enabled, this.arg$judge, modifier, preserveState, this.arg$source, this.arg$target, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
