/*
 * Coroutine body that starts cleanup for one provider instance. It checks that the request's id is
 * non-null, then launches a SessionCleanupCoroutine with the store, that id and the items list,
 * and returns without waiting for it to finish.
 */
package app.core;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SessionCleanupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStore store;
    public final ProviderInstance request;
    public final ArrayList items;

    public SessionCleanupJob(SettingsStore settingsStore, ProviderInstance providerInstance, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.store = settingsStore;
        this.request = providerInstance;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionCleanupJob(this.store, this.request, this.items, continuation);
    }

    /**
     * Builds a fresh copy for the given continuation and runs its body directly. The body only
     * launches work and never suspends, so Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionCleanupJob sessionCleanupJob = (SessionCleanupJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sessionCleanupJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        SettingsStore settingsStore = this.store;
        String str = this.request.id;
        settingsStore.getClass();
        AppUtilsKt2.checkParameterNotNull(str, "instanceId");
        CoroutineLauncher.launchIn(new SessionCleanupCoroutine(settingsStore, str, this.items, null));
        return Unit.INSTANCE;
    }
}
