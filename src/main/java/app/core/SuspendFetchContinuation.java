/*
 * Keeps the suspended state of ConnectorCredentialStore.loadRefreshCredentials. state and key hold
 * what the call needs after it resumes, result takes the value it resumes with, and owner is the
 * store to call back.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFetchContinuation extends ContinuationImpl {

    public ConnectorCredentialStore state;

    public String key;

    public Object result;

    public int labelBits;

    public final ConnectorCredentialStore owner;

    public SuspendFetchContinuation(ConnectorCredentialStore connectorCredentialStore, Continuation continuationBase) {
        super(continuationBase);
        this.owner = connectorCredentialStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit signals a resume before loadRefreshCredentials runs again with this
        // object and a null first argument.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadRefreshCredentials(null, this);
    }
}
