/*
 * Applies a batch of model changes for one provider instance to the settings store in a single
 * step without suspending. Every upserted ModelConfig is wrapped in a new ModelEntry3 bound to
 * instanceId and added. Then every id in removals is passed to deleteInstance, so all additions
 * run before any removal.
 */
package app.core;

import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProviderSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ProviderSyncChanges changes;
   public final SettingsStore store;
   public final String instanceId;

    public ProviderSyncEffect(ProviderSyncChanges changes, SettingsStore store, String instanceId, Continuation completion) {
        super(2, completion);
        this.changes = changes;
        this.store = store;
        this.instanceId = instanceId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SettingsStore store = this.store;
        String instanceId = this.instanceId;
        return new ProviderSyncEffect(this.changes, store, instanceId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ProviderSyncEffect effect = (ProviderSyncEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped and Unit returned, which matches what
        // invokeSuspend itself returns.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        Iterator upsertIterator = ((Iterable) changes.upserts).iterator();
        SettingsStore store;
        // store is assigned before the exit test, so it is set for the removal loop even when
        // there are no upserts.
        while (true) {
            boolean hasNext = upsertIterator.hasNext();
            store = this.store;
            if (!hasNext) {
                break;
            }
            ModelConfig modelConfig = (ModelConfig) upsertIterator.next();
            // Each entry takes the instance id and the model config; the remaining constructor
            // arguments are fixed values.
            store.addModelEntry(new ModelEntry3(instanceId, modelConfig, null, false, false, null, null, 124));
        }
        Iterator removalIterator = ((Iterable) changes.removals).iterator();
        while (removalIterator.hasNext()) {
            String modelId = (String) removalIterator.next();
            store.deleteInstance(modelId);
        }
        return Unit.INSTANCE;
    }
}
