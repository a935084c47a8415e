package app.core;

import android.content.Context;

import com.priviren.app.AetherApp;

/**
 * Field names do not match what each constructor stores, so invoke casts every field back to the
 * type placed there by the constructor that matches kind.
 */
public final class ActionHandler3 implements UnaryFunction {
    public final Object context;
    public final Object dataSource;
    public final MutableState2 limit;
    public final MutableState2 offset;
    public final Object payload;
    public final Object provider;
    public final MutableState2 retryPolicy;
    public final MutableState2 sink;
    public final MutableState2 source;
    public final CoroutineScope scope;
    public final MutableState2 store;
    public final Object target;
    public final MutableState2 tag;
    public final int kind;
    public final String key;

    /**
     * Intended for kinds 0 and 1. Any other kind falls to the default branch, whose casts expect
     * the second constructor's types.
     */
    public ActionHandler3(CoroutineScope scope, MutableState2 store, AetherApp aetherApp, String key, MutableState2 sourceListState, MutableState2 sinkListState, String newPortStr, MutableState2 dialogState, MutableState2 labelInputText, MutableState2 linkOutBotState, MutableState2 enableToolsState, MutableState2 chainPlanState, MutableState2 stickyNodesState, MutableState2 scrollToBottomNodesState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.store = store;
        this.target = aetherApp;
        this.key = key;
        this.source = sourceListState;
        this.sink = sinkListState;
        this.payload = newPortStr;
        this.tag = dialogState;
        this.limit = labelInputText;
        this.offset = linkOutBotState;
        this.retryPolicy = enableToolsState;
        this.dataSource = chainPlanState;
        this.context = stickyNodesState;
        this.provider = scrollToBottomNodesState;
    }

    public ActionHandler3(DataSource3 dataSource, CoroutineScope scope, MutableState2 store, String key, Context context, ProviderInstance provider, MutableState2 source, MutableState2 sink, MutableState2 tag, MutableState2 limit, ProviderSnapshot target, ProviderSettings payload, MutableState2 offset, MutableState2 retryPolicy) {
        // This constructor always selects the default branch.
        this.kind = 2;
        this.dataSource = dataSource;
        this.scope = scope;
        this.store = store;
        this.key = key;
        this.context = context;
        this.provider = provider;
        this.source = source;
        this.sink = sink;
        this.tag = tag;
        this.limit = limit;
        this.target = target;
        this.payload = payload;
        this.offset = offset;
        this.retryPolicy = retryPolicy;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LegacyBackup legacyBackup = (LegacyBackup) obj;
                AppUtilsKt2.checkParameterNotNull(legacyBackup, "backup");
                MutableState2 mutableState2 = this.store;
                // Kinds 0 and 1 check the backup and launch the same argument set. They differ
                // only in the job type.
                CoroutineLauncher.launch$default(this.scope, null, null, new SyncRunJob(legacyBackup, mutableState2, (AetherApp) this.target, this.key, this.source, this.sink, (String) this.payload, this.tag, this.limit, this.offset, this.retryPolicy, (MutableState2) this.dataSource, (MutableState2) this.context, (MutableState2) this.provider, null), 3);
                return Unit.INSTANCE;
            case 1:
                LegacyBackup legacyBackup2 = (LegacyBackup) obj;
                AppUtilsKt2.checkParameterNotNull(legacyBackup2, "backup");
                CoroutineLauncher.launch$default(this.scope, null, null, new SyncRunAltJob(legacyBackup2, this.store, (AetherApp) this.target, this.key, this.source, this.sink, (String) this.payload, this.tag, this.limit, this.offset, this.retryPolicy, (MutableState2) this.dataSource, (MutableState2) this.context, (MutableState2) this.provider, null), 3);
                return Unit.INSTANCE;
            default:
                // The argument is null-checked under the name "$this$DisposableEffect".
                Context2 context2 = (Context2) obj;
                AppUtilsKt2.checkParameterNotNull(context2, "$this$DisposableEffect");
                DataSource3 dataSource3 = (DataSource3) this.dataSource;
                ProviderEffect providerEffect = new ProviderEffect(this.scope, this.store, this.key, (Context) this.context, (ProviderInstance) this.provider, this.source, this.sink, this.tag, this.limit, (ProviderSnapshot) this.target, (ProviderSettings) this.payload, this.offset, this.retryPolicy);
                // The effect is registered with the data source first. The returned DisposeAction
                // holds the same effect.
                dataSource3.getState().add(providerEffect);
                return new DisposeAction(dataSource3, 15, providerEffect);
        }
    }
}
