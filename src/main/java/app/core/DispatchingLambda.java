/*
 * A Compose restart lambda that calls ListDetailScreenKt.listPaneDivider again with the stored
 * flag, content and changed bits.
 */
package app.core;
import app.SnapshotBuilder;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final public class DispatchingLambda implements Function2 {
    public final boolean flag;
    public final Thunk content;
    public final int changedBits;
    public final int kind;
    public DispatchingLambda(boolean flag, int changedBits, Thunk content) {
        this.kind = 1;
        this.content = content;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The only constructor sets kind to 1, so any other value reaching here throws
        // IllegalStateException.
        switch(kind){
            case 1:
                Composer composer1 = (Composer) p1;
                p2.getClass();
                // Bit 0 is ORed into the saved flags before updateChangedFlags, and the result is
                // passed back to listPaneDivider.
                ListDetailScreenKt.listPaneDivider(RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b0000_0001), composer1, content, flag);
                break;
            default:
                throw new IllegalStateException("DispatchingLambda kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
