// Kinds of SortComparator (app/core/SortComparator.java, an R8-merged comparator behind a kind switch) that wait for
// classes or members still missing or out of the build (AuthCallbackResult, CompetenceSignal and
// SignalKind, PackHeader, MountEntry, McpServer.sortKey, ConfigRef2), moved here
// unchanged (the default branch, parts by their origin's height, is back in SortComparator); no file in the build constructs these kinds (kind 1, a copy of compose-ui's
// DepthComparator, moved on unchanged to SortComparatorLibraryCopies.java). They belong to SortComparator and
// move back there once these compile.
package app.core;


import androidx.compose.ui.geometry.Offset;
import android.service.notification.StatusBarNotification;

import com.priviren.app.data.db.ProviderAgentLoopIdEntity;
import com.priviren.app.data.db.ProviderThinkingRuleEntity;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;

/**
 * One comparator for many element types, selected by kind. Each case casts both arguments, so use
 * it only on lists of the type its kind expects. Cases that pass obj2 first sort in descending
 * order.
 */
public final class SortComparatorOther implements Comparator {
    public final int kind;

    public SortComparatorOther(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compareNullable;
        int i = 1;
        switch (this.kind) {
            // case 1: moved to SortComparatorLibraryCopies.java (compose-ui's DepthSortedSet DepthComparator)
            case 3:
                // Descending by the pair's second value, which must be Comparable.
                compareNullable = AppUtils5.compareNullable((Comparable) ((Pair) obj2).getSecond(), (Comparable) ((Pair) obj).getSecond());
                break;
            case 6:
                FeatureFlags.signalOf((CompetenceSignal) obj2);
                SignalKind signalKind = SignalKind.NONE;
                Integer num = 1;
                FeatureFlags.signalOf((CompetenceSignal) obj);
                compareNullable = AppUtils5.compareNullable(num, 1);
                break;
            case 7:
                compareNullable = AppUtils5.compareNullable(((PackHeader) obj).sortKey, ((PackHeader) obj2).sortKey);
                break;
            case 8:
                // Descending by the pair's first value.
                compareNullable = AppUtils5.compareNullable((Comparable) ((Pair) obj2).getFirst(), (Comparable) ((Pair) obj).getFirst());
                break;
            case 9:
                compareNullable = AppUtils5.compareNullable(((MountEntry) obj).scope.key, ((MountEntry) obj2).scope.key);
                break;
            case 14:
                compareNullable = AppUtils5.compareNullable(((McpServer) obj2).sortKey, ((McpServer) obj).sortKey);
                break;
            case 15:
                compareNullable = AppUtils5.compareNullable(((McpServer) obj2).sortKey, ((McpServer) obj).sortKey);
                break;
            case 16:
                compareNullable = AppUtils5.compareNullable(((McpServer) obj2).sortKey, ((McpServer) obj).sortKey);
                break;
            case 19:
                compareNullable = AppUtils5.compareNullable(((ConfigRef2) obj).name, ((ConfigRef2) obj2).name);
                break;
        }
        return compareNullable;
    }
}
