package app.core;

import app.core.SM;
import app.core.Td0;
import app.core.uG1;

final public class DispatchingLambda implements Td0 {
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
                SM composer0 = (SM)p1;
                // p2 is only null-checked here: getClass throws NullPointerException on null.
                p2.getClass();
                ListFactory2.listRow(AppHelpers4.updateChangedFlags(changedBits | 0b0000_0001), composer0, content, flag);
                break;
            case 1:
                SM composer1 = (SM) p1;
                p2.getClass();
                ListDetailScreenKt.listPaneDivider(AppHelpers4.updateChangedFlags(changedBits | 0b0000_0001), composer1, content, flag);
                break;
            case 2:
                // Kinds 2 and 3 require p2 to be an Integer. Any other type throws
                // ClassCastException, and null throws NullPointerException.
                SM composer2 = (SM)p1;
                ((Integer)p2).intValue();
                ProviderUi.ProviderActionButton(AppHelpers4.updateChangedFlags(changedBits | 0b0000_0001), composer2, content, flag);
                break;
            case 3:
                SM composer3 = (SM)p1;
                ((Integer)p2).intValue();
                AppUiHelpers.testingLabel(AppHelpers4.updateChangedFlags(changedBits | 0b0000_0001), composer3, content, flag);
                break;
            default:
                SM composer4 = (SM)p1;
                p2.getClass();
                SnapshotBuilder.render(AppHelpers4.updateChangedFlags(changedBits | 0b0000_0001), composer4, content, flag);
                break;
        }
        return uG1.a;
    }
}
