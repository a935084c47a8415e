// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): kind 1 of
// SortComparator's kind switch (held in SortComparatorOther.java), moved here unchanged. R8 merged compose-ui's
// DepthSortedSet comparator (DepthComparator: LayoutNode depth first, then hashCode, so that equal depths still order
// distinct nodes in the TreeSet) into the app's comparator class; evidence: depth.compareTo(depth), then
// hashCode().compareTo(hashCode()) on the internal LayoutNode.depth. No file builds this kind; the real library serves it.
package app.core;

import java.util.Comparator;

abstract class SortComparatorLibraryCopies implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        int compareNullable;
        switch (this.kind) {
            // case 1 of SortComparator.compare: compose-ui's DepthSortedSet DepthComparator
            case 1:
                DepthNode depthNode = (DepthNode) obj;
                DepthNode depthNode2 = (DepthNode) obj2;
                compareNullable = AppUtilsKt2.compareInts(depthNode.depth, depthNode2.depth);
                if (compareNullable == 0) {
                    // Equal depths fall back to hashCode. Nodes equal in both still compare as 0,
                    // which a sorted set treats as duplicates.
                    compareNullable = AppUtilsKt2.compareInts(depthNode.hashCode(), depthNode2.hashCode());
                    break;
                }
                break;
        }
        return compareNullable;
    }
}
