/*
 * Continuation for ArtifactVersionRestorer.enforceRetention. Besides the result and label it
 * carries public text, list, int and long fields alongside the continuation, and invokeSuspend
 * stores the resumed value and calls enforceRetention again with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ResumeState extends ContinuationImpl {
    public ArtifactVersionRestorer savedRestorer;
    public String firstText;
    public List firstList;
    public List secondList;
    public Object savedValue;
    public String secondText;
    public String thirdText;
    public int firstInt;
    public int secondInt;
    public long savedLong;
    public Object result;
    public int label;
    public final ArtifactVersionRestorer restorer;

    public ResumeState(ArtifactVersionRestorer artifactVersionRestorer,
                       Continuation continuationImpl) {
        super(continuationImpl);
        this.restorer = artifactVersionRestorer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's top bit before re-entering enforceRetention with a null first argument
        // and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.restorer.enforceRetention(null, this);
    }
}
