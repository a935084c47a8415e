// Kind 0 and the default branch of ChainedComparator (app/core/ChainedComparator.java): 0 orders mount entries
// (KeyComparator, MountEntry, GlobalStore.sortKey, in no file or out), the default orders providers by rank
// (KeyComparator, SettingsStore.rankOf, in no file). They belong to ChainedComparator and move back there, bodies
// unchanged, once these exist. Kept out of the build (build/excluded.txt).
package app.core;

import java.util.Comparator;

public final class ChainedComparatorOther implements Comparator {
    public final int kind;
    public final Comparator delegate;
    public final Object context;

    public ChainedComparatorOther(Comparator comparator, Object obj, int i) {
        this.kind = i;
        this.delegate = comparator;
        this.context = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compareNullable;
        String key;
        switch (this.kind) {
            case 0:
                // On a tie, MountEntry sort keys are compared with the arguments swapped, so that
                // key orders in reverse.
                compareNullable = ((KeyComparator) this.delegate).compare(obj, obj2);
                if (compareNullable == 0) {
                    MountEntry mountEntry = (MountEntry) obj2;
                    ((GlobalStore) this.context).getClass();
                    compareNullable = AppUtils5.compareNullable(GlobalStore.sortKey(mountEntry), GlobalStore.sortKey((MountEntry) obj));
                }
                break;
            default:
                // On a tie, provider ranks are compared with the arguments swapped, so higher
                // ranks come first.
                compareNullable = ((KeyComparator) this.delegate).compare(obj, obj2);
                if (compareNullable == 0) {
                    key = ((ProviderInstance) obj2).id;
                    ProviderConfig providerConfig = (ProviderConfig) this.context;
                    compareNullable = AppUtils5.compareNullable(SettingsStore.rankOf(providerConfig, key), SettingsStore.rankOf(providerConfig, ((ProviderInstance) obj).id));
                }
                break;
        }
        return compareNullable;
    }
}
