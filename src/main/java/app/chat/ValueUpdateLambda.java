/*
 * Captures the arguments of one ValueUpdater.update call and replays it each time it is invoked
 * with a Composer, recomputing only the first flag word. The second argument is cast to Number and
 * otherwise unused, and the result is always Unit.
 */
package app.chat;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.ComposeContent;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.chat.NodePropertyUpdater;
import kotlin.jvm.internal.Lambda;

public final class ValueUpdateLambda extends Lambda implements Function2 {
    public final Object arg$display;
    public final ComposeContent arg$invoker;
    public final UpdatePolicy arg$scope;
    public final String arg$target;
    public final Modifier arg$type;
    /**
     * Example: a stored 4 becomes 5 before updateChangedFlags is applied.
     */
    public final int arg$updateChangedFlags;
    /**
     * Forwarded as the last argument of ValueUpdater.update without any change.
     */
    public final int arg$updateChangedFlags1;

    /**
     * Parameters arrive in the order ValueUpdater.update takes them, not the order in which the
     * fields are declared.
     */
    public ValueUpdateLambda(Object display, Modifier type, UpdatePolicy scope, String target, ComposeContent invoker, int updateChangedFlags, int updateChangedFlags1) {
        super(2);
        this.arg$display = display;
        this.arg$type = type;
        this.arg$scope = scope;
        this.arg$target = target;
        this.arg$invoker = invoker;
        this.arg$updateChangedFlags = updateChangedFlags;
        this.arg$updateChangedFlags1 = updateChangedFlags1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the first flag word gets its low bit set before RecomposeScopeImplKt.updateChangedFlags. The second flag word is
        // passed on as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg$updateChangedFlags | 1);
        ComposeContent composeContent = this.arg$invoker;
        Object obj = this.arg$display;
        UpdatePolicy scope = this.arg$scope;
        int i2 = this.arg$updateChangedFlags1;
        // Apart from the recomputed first flag word, the composer is the only value taken from
        // this call.
        ValueUpdater.update(obj, this.arg$type, scope, this.arg$target, composeContent, composer, updateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
