/*
 * Packs the captured arguments of three different callbacks into one function object, and the kind
 * field picks the behavior when invoke runs. Kinds 0 and 1 take a LegacyBackup, check that it is
 * non-null and launch a SyncRunJob or a SyncRunAltJob in the stored scope, passing every captured
 * state along. Any other kind acts as a DisposableEffect body. It creates a ProviderEffect, adds
 * it to the DataSource3 state list and returns a DisposeAction. The Object fields hold different
 * types depending on the kind, so the constructor that was used decides which casts in invoke are
 * valid.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.priviren.app.AetherApp;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ActionHandler3 implements UnaryFunction {
    public final Object context;
    public final Object dataSource;
    public final MutableState limit;
    public final MutableState offset;
    public final Object payload;
    public final Object provider;
    public final MutableState retryPolicy;
    public final MutableState sink;
    public final MutableState source;
    public final CoroutineScope scope;
    public final MutableState store;
    public final Object target;
    public final MutableState tag;
    /**
     * Chooses the branch in invoke. Kinds 0 and 1 come from the first constructor's argument, and
     * the second constructor always sets 2. Any value other than 0 or 1 takes the default branch.
     */
    public final int kind;
    public final String key;

    /**
     * Serves kinds 0 and 1. The application object goes into target and the port string into
     * payload. Three states go into dataSource, context and provider, and invoke later casts them
     * back to MutableState.
     */
    public ActionHandler3(CoroutineScope scope, MutableState store, AetherApp aetherApp, String key, MutableState sourceListState, MutableState sinkListState, String newPortStr, MutableState dialogState, MutableState labelInputText, MutableState linkOutBotState, MutableState enableToolsState, MutableState chainPlanState, MutableState stickyNodesState, MutableState scrollToBottomNodesState, int kind) {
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

    /**
     * Serves the effect case. kind is always 2, so invoke takes the default branch and can cast
     * the Object fields to DataSource3, Context, ProviderInstance, ProviderSnapshot and
     * ProviderSettings.
     */
    public ActionHandler3(DataSource3 dataSource, CoroutineScope scope, MutableState store, String key, Context context, ProviderInstance provider, MutableState source, MutableState sink, MutableState tag, MutableState limit, ProviderSnapshot target, ProviderSettings payload, MutableState offset, MutableState retryPolicy) {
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
                MutableState mutableState2 = this.store;
                // The launch does not wait, so invoke returns Unit at once while the job runs in
                // the captured scope.
                CoroutineLauncher.launch$default(this.scope, null, null, new SyncRunJob(legacyBackup, mutableState2, (AetherApp) this.target, this.key, this.source, this.sink, (String) this.payload, this.tag, this.limit, this.offset, this.retryPolicy, (MutableState) this.dataSource, (MutableState) this.context, (MutableState) this.provider, null), 3);
                return Unit.INSTANCE;
            case 1:
                LegacyBackup legacyBackup2 = (LegacyBackup) obj;
                AppUtilsKt2.checkParameterNotNull(legacyBackup2, "backup");
                CoroutineLauncher.launch$default(this.scope, null, null, new SyncRunAltJob(legacyBackup2, this.store, (AetherApp) this.target, this.key, this.source, this.sink, (String) this.payload, this.tag, this.limit, this.offset, this.retryPolicy, (MutableState) this.dataSource, (MutableState) this.context, (MutableState) this.provider, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineContext context2 = (CoroutineContext) obj;
                AppUtilsKt2.checkParameterNotNull(context2, "$this$DisposableEffect");
                DataSource3 dataSource3 = (DataSource3) this.dataSource;
                ProviderEffect providerEffect = new ProviderEffect(this.scope, this.store, this.key, (Context) this.context, (ProviderInstance) this.provider, this.source, this.sink, this.tag, this.limit, (ProviderSnapshot) this.target, (ProviderSettings) this.payload, this.offset, this.retryPolicy);
                // The effect is added to the data source's shared state list before returning. The
                // DisposeAction receives both the source and this same effect instance.
                dataSource3.getState().add(providerEffect);
                return new DisposeAction(dataSource3, 15, providerEffect);
        }
    }
}
