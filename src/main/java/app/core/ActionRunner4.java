/*
 * Zero-argument task that starts one coroutine in a given scope, with the variant fixed by its
 * constructor deciding which. Variant 6 launches a ProviderLoadTask for a non-empty list while the
 * loading state is null. Variant 7 launches a LaunchSyncJob for the ProviderInstance matching a
 * card, unless that instance's id is already in the syncing set. Both constructors reuse the
 * untyped fields for different types, and invoke casts each field according to the variant, so
 * changing which field a constructor fills means changing the matching cast too.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import com.priviren.app.data.db.ConnectorEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.State;

public final class ActionRunner4 implements Thunk {
    public final int variant;
    public final Object payload;
    public final Object context;
    public final Object scope;
    public final MutableState loading;
    public final MutableState error;
    public final Object callback;
    public final Object busy;
    public final Object input;


    /**
     * Variant 6 layout: payload holds the Context, context holds the SettingsStore, callback holds
     * the ProviderHealthKeys, scope holds the coroutine scope, and busy holds a second
     * MutableState.
     */
    public ActionRunner4(List input, CoroutineScope composer, MutableState loading, Context payload, SettingsStore callback, ProviderHealthKeys scope, MutableState error, MutableState busy) {
        this.variant = 6;
        this.input = input;
        this.scope = composer;
        this.loading = loading;
        this.payload = payload;
        this.context = callback;
        this.callback = scope;
        this.error = error;
        this.busy = busy;
    }

    /**
     * Variant 7 layout: payload holds the Card, callback holds the Context, context holds the
     * SettingsStore, busy holds the ProviderHealthKeys, and loading holds the set of instance ids
     * being synced.
     */
    public ActionRunner4(List input, Card composer, CoroutineScope payload, MutableState loading, Context callback, SettingsStore context, ProviderHealthKeys busy, MutableState scope) {
        this.variant = 7;
        this.input = input;
        this.payload = composer;
        this.scope = payload;
        this.loading = loading;
        this.callback = callback;
        this.context = context;
        this.busy = busy;
        this.error = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 6: {
                MutableState mutableState216 = this.loading;
                // A launch happens only while loading holds null and the input list has items;
                // otherwise invoke just returns Unit.
                if (mutableState216.getValue() == null) {
                    List list = (List) this.input;
                    if (!list.isEmpty()) {
                        CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new ProviderLoadTask(list, mutableState216, (Context) this.payload, (SettingsStore) this.context, (ProviderHealthKeys) this.callback, this.error, (MutableState) this.busy, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Card card = (Card) this.payload;
                String instanceId = card.instanceId;
                ProviderInstance match = null;
                // Linear search for the first ProviderInstance whose id equals the card's
                // instanceId; with no match, nothing is launched.
                Iterator it5 = ((List) this.input).iterator();
                while (it5.hasNext()) {
                    Object next3 = it5.next();
                    if (AppUtilsKt2.objectsEqual(((ProviderInstance) next3).id, instanceId)) {
                        match = (ProviderInstance) next3;
                        break;
                    }
                }
                if (match != null) {
                    MutableState syncingState = this.loading;
                    // Invoking again for an instance whose id is already in the syncing set starts
                    // no second job.
                    if (!((Set) syncingState.getValue()).contains(instanceId)) {
                        CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new LaunchSyncJob(match, (Context) this.callback, (SettingsStore) this.context, (ProviderHealthKeys) this.busy, syncingState, this.error, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Variants 2 and 8, which no in-build file builds, wait in ActionRunner4Other.java.
                throw new IllegalStateException("ActionRunner4 variant " + this.variant + " stands in ActionRunner4Other");
        }
    }
}
