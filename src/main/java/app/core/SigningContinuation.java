/*
 * Holds the suspended state of SecretProvisioner.generateSecret: a string, a SettingsStore, the
 * resumed value and the step label.
 */
package app.core;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SigningContinuation extends ContinuationImpl {
    public String L$0;
    public SettingsStore L$1;
    public Object result;
    public int label;
    public final SecretProvisioner this$0;

    public SigningContinuation(SecretProvisioner provisioner, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = provisioner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws NoSuchAlgorithmException, JSONException {
        this.result = obj;
        // The sign bit of label flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.generateSecret(null, null, null, this);
    }
}
