/*
 * Holds the suspended state of ArtifactBlobStore.store between resumptions: the value delivered on
 * resume, the state label, and locals kept across suspension points.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlobStoreContinuation extends ContinuationImpl {
    public final ArtifactBlobStore this$0;
    public Object result;
    public int label;
    public Object first;
    public String name;
    public byte[] bytes;
    public Object second;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering store with null arguments; the lower bits
        // keep the state number.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.store(null, null, this);
    }

    public BlobStoreContinuation(ArtifactBlobStore artifactBlobStore, Continuation continuationCtx) {
        super(continuationCtx);
        this.this$0 = artifactBlobStore;
    }
}
