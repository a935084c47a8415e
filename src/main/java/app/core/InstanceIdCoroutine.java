package app.core;

import app.core.Td0;
import app.core.iV;
import app.core.kV;
import app.core.oU;
import app.core.tn1;
import app.core.uG1;

/**
 * Coroutine that hands the captured session id and provider instance id to an InstanceSessionTask
 * run through CoroutineRunner.
 */
public final class InstanceIdCoroutine extends tn1 implements Td0 {
    public final ProviderInstance $instance;
    public final String $sessionId;
    public final SettingsStore this$0;

    @Override
    public final oU create(Object value, oU completion) {
        // A fresh copy reuses the same captured store, instance and session.
        return new InstanceIdCoroutine(this.this$0, this.$instance, this.$sessionId, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InstanceIdCoroutine) create((iV) coroutineScope, (oU) continuation)).invokeSuspend(uG1.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kV resume = kV.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        ProviderInstance instance = this.$instance;
        String sessionId = this.$sessionId;
        SettingsStore settingsStore = this.this$0;
        settingsStore.getClass();
        String instanceId = instance.id;
        // The instance id must be non-null before the task is built.
        AppUtilsKt2.checkParameterNotNull(instanceId, "instanceId");
        CoroutineRunner.run(new InstanceSessionTask(settingsStore, sessionId, instanceId, null));
        return uG1.a;
    }

    /**
     * Takes the owner store first, then the instance, then the session id.
     */
    public InstanceIdCoroutine(SettingsStore settingsStore, ProviderInstance providerInstance, String str, oU continuation) {
        super(2, continuation);
        this.this$0 = settingsStore;
        this.$instance = providerInstance;
        this.$sessionId = str;
    }
}
