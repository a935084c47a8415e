/*
 * Keeps the suspended state of ConnectorCredentialStore.loadAccessToken: an account store, an auth
 * config and an Origin, with the resume value and label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation4 extends ContinuationImpl {
    public ConnectorCredentialStore accountStore;
    public String authConfig;
    public Origin origin;
    public Object result;
    public int label;
    public final ConnectorCredentialStore owner;

    public ResultContinuation4(ConnectorCredentialStore connectorCredentialStore, Continuation completion) {
        super(completion);
        this.owner = connectorCredentialStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit, keeping the low bits, then re-enters loadAccessToken with nulls
        // and this.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAccessToken(null, null, this);
    }
}
