package app.core;

import java.util.Iterator;
import java.util.List;

@RegisteredName("dialog")
public final class DialogBinding
        extends BaseController {
    @Override
    public final Presenter createState() {
        ComposableLambda4 composableLambda4 = RetryDefaults.retryPolicy;
        ViewConfig viewConfig2 = new ViewConfig(7, false, false);
        return new ViewModel(this, viewConfig2, composableLambda4);
    }

    @Override
    public final void removeItems(List list, ActionSink actionSink) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            NavEntry entry = (NavEntry) iterator.next();
            // Each listed entry is passed to addEntry in list order.
            state().addEntry(entry);
        }
    }

    @Override
    public final void moveItem(NavEntry entry, boolean bl) {
        state().popEntry(entry, bl);
        // The index is taken after popEntry. If entry is no longer in the list, indexOf gives -1
        // and every remaining item is finished.
        int n = CollectionUtils.indexOf((Iterable) ((MutableState) state().items.itemsState).getValue(), entry);
        Iterable iterable = (Iterable) ((MutableState) state().items.itemsState).getValue();
        int n2 = 0;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            int n3 = n2 + 1;
            // This guards the counter against int overflow before it is compared as an index.
            if (n2 < 0) {
                CollectionOverflow.throwIndexOverflow();
                throw null;
            }
            NavEntry item = (NavEntry) object;
            // every entry above the popped one is finished
            if (n2 > n) {
                state().finishEntry(item);
            }
            n2 = n3;
        }
    }
}
