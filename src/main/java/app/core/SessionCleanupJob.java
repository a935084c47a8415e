package app.core;

import java.util.ArrayList;

/**
 * Starts SessionCleanupCoroutine for the request's id and returns without waiting for it.
 */
public final class SessionCleanupJob extends SuspendLambdaBase implements Td0 {
    public final SettingsStore store;
    public final ProviderInstance request;
    public final ArrayList items;

    public SessionCleanupJob(SettingsStore settingsStore, ProviderInstance providerInstance, ArrayList arrayList, oU continuation) {
        super(2, continuation);
        this.store = settingsStore;
        this.request = providerInstance;
        this.items = arrayList;
    }

    @Override
    public final oU create(Object obj, oU continuation) {
        return new SessionCleanupJob(this.store, this.request, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionCleanupJob sessionCleanupJob = (SessionCleanupJob) create((iV) obj, (oU) obj2);
        uG1 unit = uG1.a;
        sessionCleanupJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kV coroutineSingletons = kV.COROUTINE_SUSPENDED;
        cJ0.i0(obj);
        SettingsStore settingsStore = this.store;
        String str = this.request.id;
        settingsStore.getClass();
        // The id is checked as non-null under the name "instanceId" before the launch.
        AppUtilsKt2.checkParameterNotNull(str, "instanceId");
        // The same items list is handed on, so later changes by the caller are visible to the
        // cleanup.
        CoroutineLauncher.launchIn(new SessionCleanupCoroutine(settingsStore, str, this.items, null));
        return uG1.a;
    }
}
