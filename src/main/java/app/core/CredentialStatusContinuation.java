/*
 * Holds the suspended state of ConnectorCredentialRepository.getCredentialStatus between
 * resumptions. Its fields keep locals and the resume result, and label records the suspension
 * point.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialStatusContinuation extends ContinuationImpl {
    public ConnectorCredentialRepository owner;
    public String key;
    public Object result;
    public int label;
    public final ConnectorCredentialRepository source;

    public CredentialStatusContinuation(ConnectorCredentialRepository source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks the call as a resume. Null is passed because the key
        // lives in this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.source.getCredentialStatus(null, this);
    }
}
