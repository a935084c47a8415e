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
    /**
     * kind chooses which composable invoke calls. Any value other than 0 to 3 falls to the default
     * branch.
     */
    public DispatchingLambda(boolean flag, Thunk content, int changedBits,int kind) {
        this.kind = kind;
        this.flag = flag;
        this.content = content;
        this.changedBits = changedBits;
    }

    /**
     * This constructor always sets kind 1.
     */
    public DispatchingLambda(boolean flag, int changedBits, Thunk content) {
        this.kind = 1;
        this.content = content;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every branch ORs bit 1 into changedBits before passing it to
        // AppHelpers4.updateChangedFlags.
        switch(kind){
            case 0:
                Composer composer0 = (Composer)p1;
                // p2 is only null-checked here: getClass throws NullPointerException on null.
                p2.getClass();
                ListFactory2.listRow(RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b0000_0001), composer0, content, flag);
                break;
            case 1:
                Composer composer1 = (Composer) p1;
                p2.getClass();
                ListDetailScreenKt.listPaneDivider(RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b0000_0001), composer1, content, flag);
                break;
            case 2:
                // Kinds 2 and 3 require p2 to be an Integer. Any other type throws
                // ClassCastException, and null throws NullPointerException.
                Composer composer2 = (Composer)p1;
                ((Integer)p2).intValue();
                ProviderUi.ProviderActionButton(RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b0000_0001), composer2, content, flag);
                break;
            case 3:
                Composer composer3 = (Composer)p1;
                ((Integer)p2).intValue();
                AppUiHelpers.testingLabel(RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b0000_0001), composer3, content, flag);
                break;
            default:
                Composer composer4 = (Composer)p1;
                p2.getClass();
                SnapshotBuilder.render(RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b0000_0001), composer4, content, flag);
                break;
        }
        return Unit.INSTANCE;
    }
}
