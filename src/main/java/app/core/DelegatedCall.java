/*
 * Compose restart lambda for one ModelRow call: it stores the row's state, flag, start and end
 * values, completion thunk and changed bits, and when invoked with a Composer it replays ModelRow
 * with them. The Integer argument is ignored, and changed gets its lowest bit set and passes
 * through updateChangedFlags before the call.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DelegatedCall implements Function2 {
    public final ModelEntry3 state;
    public final boolean flag;
    public final long start;
    public final long end;
    public final Thunk onDone;
    public final int changed;

    public DelegatedCall(ModelEntry3 modelEntry3, boolean z, long j, long j2, Thunk thunk, int i) {
        this.state = modelEntry3;
        this.flag = z;
        this.start = j;
        this.end = j2;
        this.onDone = thunk;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeUtils.ModelRow(this.state, this.flag, this.start, this.end, this.onDone, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
