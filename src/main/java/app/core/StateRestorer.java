/*
 * Coroutine body that installs a new per-category map of latency results into MirrorManager and
 * picks a default mirror wherever none is selected. It replaces categoryStates with the given map,
 * then walks every MirrorCategory. For each category without a selection, it takes the first
 * result that has a latency, records that mirror's id and saves it. MirrorManager is marked as not
 * running once the loop finishes.
 */
package app.core;
import java.util.Iterator;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;

public final class StateRestorer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkedHashMap map;
    public final Context context;

    public StateRestorer(LinkedHashMap linkedHashMap, Context context, Continuation continuation) {
        super(2, continuation);
        this.map = linkedHashMap;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateRestorer(this.map, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateRestorer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        SnapshotStateMap keyedStore = MirrorManager.categoryStates;
        // Clearing before putAll drops categories that are absent from the new map instead of
        // keeping their old results.
        keyedStore.clear();
        keyedStore.putAll(this.map);
        EnumEntries h = MirrorCategory.getEntries();
        h.getClass();
        Iterator it = h.iterator();
        while (it.hasNext()) {
            MirrorCategory category = (MirrorCategory) it.next();
            // A category that already has a selected mirror keeps it; only unselected categories
            // are filled in.
            if (MirrorManager.selectedMirrors.get(category) == null) {
                List list = (List) this.map.get(category);
                LatencyResult firstError = null;
                // A missing list, or one in which no entry has a latency, leaves the category
                // unselected.
                if (list != null) {
                    firstError = null;
                    for (Object element : list) {
                        // Takes the first result in list order that has a latency.
                        if (((LatencyResult) element).latency != null) {
                            firstError = (LatencyResult) element;
                            break;
                        }
                    }
                }
                if (firstError != null) {
                    MirrorManager mirrorManager = MirrorManager.INSTANCE;
                    MirrorManager.selectedMirrors.put(category, firstError.mirror.id);
                    // Saves only the category just chosen, using the context captured at
                    // construction.
                    MirrorManager.saveSelection(this.context, category);
                }
            }
        }
        // This runs after the loop, so the run is reported as finished only once every selection
        // above has been made.
        MirrorManager.setRunning(false);
        return Unit.INSTANCE;
    }
}
