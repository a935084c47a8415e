/*
 * Suspension state for TerminalSession.readOutput. It keeps the owning session and the fields
 * readOutput may store across a suspension.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation8 extends ContinuationImpl {
    public final /* synthetic */ TerminalSession owner;
    public byte[] savedBytes;
    public TerminalSession savedState;
    public int savedInt;
    public Object result;
    public int label;

    public ResumeContinuation8(TerminalSession terminalSession, Continuation continuation) {
        super(continuation);
        this.owner = terminalSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume result is saved and the top bit of label is set before readOutput is
        // re-entered with this same object.
        this.result = result;
        this.label |= 0x80000000;
        return TerminalSession.readOutput(this.owner, this);
    }
}
