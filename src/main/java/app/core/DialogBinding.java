/*
 * Registers under "dialog" a controller whose state keeps a list of navigation back-stack entries.
 * removeItems adds each given entry to that state. moveItem pops an entry and then finishes every
 * entry positioned after it.
 */
package app.core;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.Iterator;
import java.util.List;

@RegisteredName("dialog")
public final class DialogBinding
        extends BaseController {
    @Override
    public final Presenter createState() {
        ComposableLambdaImpl composableLambda4 = RetryDefaults.retryPolicy;
        ViewConfig viewConfig2 = new ViewConfig(7, false, false);
        // The state pairs this controller with a fixed ViewConfig and the shared retryPolicy
        // composable.
        return new ViewModel(this, viewConfig2, composableLambda4);
    }

    @Override
    public final void removeItems(List list, ActionSink actionSink) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            NavBackStackEntry entry = (NavBackStackEntry) iterator.next();
            state().addEntry(entry);
        }
    }

    @Override
    public final void moveItem(NavBackStackEntry entry, boolean bl) {
        state().popEntry(entry, bl);
        // The position is looked up after popEntry, in the list as it stands at that point.
        int n = CollectionUtils.indexOf((Iterable) ((MutableState) state().items.itemsState).getValue(), entry);
        Iterable iterable = (Iterable) ((MutableState) state().items.itemsState).getValue();
        int n2 = 0;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            int n3 = n2 + 1;
            // A negative counter means the list has overflowed the int index range, which fails
            // immediately.
            if (n2 < 0) {
                CollectionOverflow.throwIndexOverflow();
                throw null;
            }
            NavBackStackEntry item = (NavBackStackEntry) object;
            // every entry above the popped one is finished
            if (n2 > n) {
                // Only entries strictly after the popped one are finished; the popped entry itself
                // is left to popEntry.
                state().finishEntry(item);
            }
            n2 = n3;
        }
    }
}
