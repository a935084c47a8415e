/*
 * Holds the suspension state of CredentialFactory.resolveCredential: the saved token, settings,
 * result and label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialContinuation extends ContinuationImpl {
    public String token;
    public SettingsStore settings;
    public Object result;
    public int label;
    public final CredentialFactory factory;

    public CredentialContinuation(CredentialFactory credentialFactory, Continuation continuationBase) {
        super(continuationBase);
        this.factory = credentialFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks this call to resolveCredential as a resumption
        // through this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.factory.resolveCredential(null, null, null, this);
    }
}
