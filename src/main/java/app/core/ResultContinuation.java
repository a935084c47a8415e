/*
 * Continuation frame for ArtifactVersionRestorer.startRestore. It keeps the resumed result and the
 * state-machine label, plus slots for one object, seven strings and one int that must survive
 * suspension.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object spilledObject;
    public String spilledString1;
    public String spilledString2;
    public String spilledString3;
    public String spilledString4;
    public String spilledString5;
    public String spilledString6;
    public String spilledString7;
    public int spilledInt;
    public Object result;
    public int label;
    public final ArtifactVersionRestorer restorer;

    public ResultContinuation(ArtifactVersionRestorer artifactVersionRestorer, ContinuationImpl continuation) {
        super(continuation);
        this.restorer = artifactVersionRestorer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this re-entry into startRestore as a resumption of this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.restorer.startRestore(null, null, null, null, null, null, 0, null, this);
    }
}
