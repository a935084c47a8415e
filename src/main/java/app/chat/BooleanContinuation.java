/*
 * Holds the suspended state of SwitchHandler.setSwitch across suspension; invokeSuspend stores the
 * result, sets label's sign bit to mark a resumption, and re-enters setSwitch with false and this
 * frame.
 */
package app.chat;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BooleanContinuation extends ContinuationImpl {
    public int label;
    public final SwitchHandler owner;
    public Object result;
    public SwitchHandler savedOwner;
    public boolean savedFlag;

    public BooleanContinuation(SwitchHandler handler, BaseContinuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setSwitch(false, this);
    }
}
