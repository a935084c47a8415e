/*
 * A suspend block that starts a session task for one provider instance. When run, it takes the
 * instance's id and hands a new InstanceSessionTask, built from the SettingsStore, session id and
 * instance id, to CoroutineRunner.run. It then returns Unit without suspending itself.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class InstanceIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProviderInstance $instance;
    public final String $sessionId;
    public final SettingsStore this$0;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies all three captured values into a new instance for each run.
        return new InstanceIdCoroutine(this.this$0, this.$instance, this.$sessionId, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InstanceIdCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons resume = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        ProviderInstance instance = this.$instance;
        String sessionId = this.$sessionId;
        SettingsStore settingsStore = this.this$0;
        // Throws NullPointerException here if the store is null, before anything is started.
        settingsStore.getClass();
        String instanceId = instance.id;
        // A null instance id stops the call before any task is created; sessionId is passed on
        // without a check.
        AppUtilsKt2.checkParameterNotNull(instanceId, "instanceId");
        // The task takes sessionId before instanceId, the reverse of the field order.
        CoroutineRunner.run(new InstanceSessionTask(settingsStore, sessionId, instanceId, null));
        return Unit.INSTANCE;
    }

    public InstanceIdCoroutine(SettingsStore settingsStore, ProviderInstance providerInstance, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsStore;
        this.$instance = providerInstance;
        this.$sessionId = str;
    }
}
