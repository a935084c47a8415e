package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Reads the provider config from the provider database for ProviderStoreLoader; the result is a ProviderConfig. */
public final class ProviderLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStore repository;

    public ProviderLoadTask(SettingsStore settingsStore, Continuation continuation) {
        super(2, continuation);
        this.repository = settingsStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProviderLoadTask(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.repository.load();
    }
}
