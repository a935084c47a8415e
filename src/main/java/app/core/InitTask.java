/*
 * A no-argument action that launches one coroutine block in the given scope, chosen by the
 * constructor used: mode 0 launches LoadProvidersBlock, mode 1 ReflectOnTeamCard2 and mode 2
 * InstallBlock. The fields context, extra and payload are typed Object because each mode stores
 * different things in them, and invoke casts them back by mode. Since the constructor fixes mode,
 * those casts match what was stored. The MutableState fields are handed to the launched block as
 * arguments, so the block and the caller share them.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.priviren.app.AetherApp;
import com.priviren.app.data.db.MemoryReflectionEntity;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class InitTask implements Thunk {
    /**
     * Holds a Context in mode 0, a MemoryReflectionEntity in mode 1 and a String in mode 2.
     */
    public final Object extra;
    /**
     * Holds a ProviderKind in mode 0, a MemoryReflector in mode 1 and an AetherApp in mode 2.
     */
    public final Object context;
    public final String key;
    public final int mode;
    public final MutableState job;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState error;
    /**
     * Holds a SettingsStore in mode 0, a MemoryWriter in mode 1 and a MutableState in mode 2.
     */
    public final Object payload;
    public final MutableState progress;
    public final MutableState done;
    public final MutableState busy;

    /**
     * This is the mode 0 constructor. The three constructors order their parameters differently,
     * so check positions when adding a call.
     */
    public InitTask(CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState22, ProviderKind providerKind, Context context, String str, SettingsStore settingsStore, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26) {
        this.mode = 0;
        this.scope = coroutineScope;
        this.loading = mutableState2;
        this.error = mutableState22;
        this.context = providerKind;
        this.extra = context;
        this.key = str;
        this.payload = settingsStore;
        this.progress = mutableState23;
        this.done = mutableState24;
        this.busy = mutableState25;
        this.job = mutableState26;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        Object obj2 = this.payload;
        Object obj3 = this.extra;
        Object obj4 = this.context;
        switch (mode) {
            case 0:
                List list = DefaultProviders.defaults;
                MutableState mutableState2 = this.loading;
                // Loading is raised and any previous error cleared before the launch. This mode
                // has no guard, so every call starts a new block and the job state ends up holding
                // the newest returned job.
                mutableState2.setValue(true);
                MutableState mutableState22 = this.error;
                mutableState22.setValue(null);
                // The block receives error and loading last, after progress, done and busy.
                this.job.setValue(CoroutineLauncher.launch(coroutineScope, null, null, new LoadProvidersBlock((ProviderKind) obj4, (Context) obj3, this.key, (SettingsStore) obj2, this.progress, this.done, this.busy, mutableState22, mutableState2, null), 3));
                return unit;
            case 1:
                MemoryReflector memoryReflector = (MemoryReflector) obj4;
                // Does nothing when no reflector was given.
                if (memoryReflector != null) {
                    List list2 = TeamBotDefaults.defaults;
                    MutableState mutableState23 = this.loading;
                    // Re-entry guard: while loading is true a repeat call launches nothing.
                    // Loading is set before the launch, so a second call right after this one sees
                    // it.
                    if (!((Boolean) mutableState23.getValue()).booleanValue()) {
                        mutableState23.setValue(true);
                        MutableState mutableState24 = this.busy;
                        MutableState mutableState25 = this.job;
                        MemoryReflectionEntity memoryReflectionEntity = (MemoryReflectionEntity) obj3;
                        MutableState mutableState26 = this.error;
                        MutableState mutableState27 = this.progress;
                        MutableState mutableState28 = this.done;
                        String str = this.key;
                        MemoryWriter memoryWriter = (MemoryWriter) obj2;
                        // Unlike mode 0, the returned job is not stored here; the job state goes
                        // to the block as an argument instead.
                        CoroutineLauncher.launch(coroutineScope, null, null, new ReflectOnTeamCard2(memoryReflector, memoryReflectionEntity, str, memoryWriter, mutableState26, mutableState27, mutableState28, mutableState24, mutableState25, mutableState23, null), 3);
                    }
                }
                return unit;
            default:
                // Mode 2: extra is a String and payload a MutableState<Any?>.
                String str2 = (String) obj3;
                // All ten states go to the block, with payload cast back to MutableState. The
                // returned job is not kept here.
                CoroutineLauncher.launch(coroutineScope, null, null, new InstallBlock((AetherApp) obj4, this.key, str2, this.loading, this.error, this.progress, this.done, this.busy, this.job, (MutableState) obj2, null), 3);
                return unit;
        }
    }

    public InitTask(CoroutineScope coroutineScope, AetherApp aetherApp, String str, String str2, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27) {
        this.mode = 2;
        this.scope = coroutineScope;
        this.context = aetherApp;
        this.key = str;
        this.extra = str2;
        this.loading = mutableState2;
        this.error = mutableState22;
        this.progress = mutableState23;
        this.done = mutableState24;
        this.busy = mutableState25;
        this.job = mutableState26;
        this.payload = mutableState27;
    }

    public InitTask(MemoryReflector memoryReflector, CoroutineScope coroutineScope, MutableState mutableState2, MemoryReflectionEntity memoryReflectionEntity, String str, MemoryWriter memoryWriter, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26) {
        this.mode = 1;
        this.context = memoryReflector;
        this.scope = coroutineScope;
        this.loading = mutableState2;
        this.extra = memoryReflectionEntity;
        this.key = str;
        this.payload = memoryWriter;
        this.error = mutableState22;
        this.progress = mutableState23;
        this.done = mutableState24;
        this.busy = mutableState25;
        this.job = mutableState26;
    }
}
