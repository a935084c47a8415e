// Kind 0 of ChainedComparator (app/core/ChainedComparator.java): it orders mount entries (KeyComparator, MountEntry,
// GlobalStore.sortKey, in no file or out). It belongs to ChainedComparator and moves back there, body unchanged, once
// these exist. Kept out of the build (build/excluded.txt). The default branch (providers by rank) is back in.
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
        }
        return compareNullable;
    }
}
