/*
 * Startup coroutine for a SettingsStore. It loads the provider config on the IO dispatcher and
 * adopts it under the store lock only if no config has been marked loaded yet. It then seeds the
 * store if needed and ensures voice-template and lite seed models. Each step catches its own
 * exception and logs it, so a failure in one does not prevent the later steps from running.
 */
package app.core;

import android.util.Log;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProviderStoreLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStore repository;

    public ProviderStoreLoader(SettingsStore settingsStore, Continuation continuation) {
        super(2, continuation);
        this.repository = settingsStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProviderStoreLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderStoreLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        try {
            SettingsStore settingsStore = this.repository;
            settingsStore.getClass();
            ProviderLoadTask loadTask = new ProviderLoadTask(settingsStore, null);
            // runBlocking holds this thread until the load task finishes on the IO dispatcher, so
            // the config is available before the lock is taken.
            Object objRunBlocking = CoroutineLauncher.runBlocking(
                    Dispatchers.getIO(),
                    loadTask);
            ProviderConfig providerConfig = (ProviderConfig) objRunBlocking;
            SettingsStore settingsStore2 = this.repository;
            // Checking loadedState inside the lock stops this loader from overwriting a config
            // adopted elsewhere. The flag is set only after put, so a true flag implies the config
            // is already stored.
            synchronized (settingsStore2.lock) {
                // Only adopt the loaded config if nothing else has loaded one meanwhile
                if (!((Boolean)
                        settingsStore2.loadedState.getValue()).booleanValue()) {
                    settingsStore2.configStore.put(providerConfig);
                    MutableStateFlow loadedState = settingsStore2.loadedState;
                    Boolean loaded = Boolean.TRUE;
                    loadedState.getClass();
                    loadedState.setValue(loaded);
                    Log.i("ProviderRepo", "[ProviderStore] async loader adopted " +
                            providerConfig.instances.size() + " instances");
                }
            }
        } catch (Exception e) {
            Log.e("ProviderRepo",
                    "[ProviderStore] initial load failed; leaving config unloaded for retry: " + e.getMessage());
        }
        // Seeding runs whether or not the load succeeded, but only when the seeder reports it has
        // not seeded yet.
        if (!this.repository.seeder.isSeeded()) {
            this.repository.seeder.seed(Unit.INSTANCE);
        }
        // Voice and lite model checks sit in separate try blocks, so a voice failure does not skip
        // the lite step.
        try {
            this.repository.ensureVoiceTemplateModels();
        } catch (Exception e) {
            Diagnostics.logWarning("[Voice] ensureVoiceTemplateModels failed: ", e.getMessage(), "ProviderRepo");
        }
        try {
            this.repository.ensureLiteSeedModels();
        } catch (Exception e) {
            Diagnostics.logWarning("[Lite] ensureLiteSeedModels failed: ", e.getMessage(), "ProviderRepo");
        }
        return Unit.INSTANCE;
    }
}
