// Kept out of the build: kinds 0, 2, 3 and the default of DispatchingLambda (the restart lambdas of ListFactory2.listRow,
// ProviderUi.ProviderActionButton, AppUiHelpers.testingLabel and SnapshotBuilder.render) with their constructor, moved
// here unchanged. No file constructs them (ListDetailScreenKt builds kind 1 only, through the three-argument
// constructor), and they wait for ProviderUi (in no file) and for listRow, testingLabel and render, members no file has.
package app.core;
import app.SnapshotBuilder;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final public class DispatchingLambdaOther implements Function2 {
    public final boolean flag;
    public final Thunk content;
    public final int changedBits;
    public final int kind;
    /**
     * kind chooses which composable invoke calls. Any value other than 0 to 3 falls to the default
     * branch.
     */
    public DispatchingLambdaOther(boolean flag, Thunk content, int changedBits,int kind) {
        this.kind = kind;
        this.flag = flag;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch(kind){
            case 0:
                Composer composer0 = (Composer)p1;
                // p2 is only null-checked here: getClass throws NullPointerException on null.
                p2.getClass();
                ListFactory2.listRow(RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b0000_0001), composer0, content, flag);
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
