/*
 * Sorts with a delegate comparator first and breaks its ties by a rank chosen by kind. Kind 1
 * ranks TeamMemberEntity bot IDs through a Map held in context. Every other kind ranks
 * ProviderInstance ids through SettingsStore.rankOf on the ProviderConfig held in context.
 */
package app.core;

import com.priviren.app.data.db.TeamMemberEntity;

import java.util.Comparator;
import java.util.Map;

public final class ChainedComparator implements Comparator {
    /**
     * Selects the tie-break rule in compare; any value other than 1 takes the ProviderInstance
     * branch.
     */
    public final int kind;
    public final Comparator delegate;
    public final Object context;

    public ChainedComparator(Comparator comparator, Object obj, int i) {
        this.kind = i;
        this.delegate = comparator;
        this.context = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compareNullable;
        String key;
        switch (this.kind) {
            // Kind 0 (mount entries: KeyComparator, MountEntry, GlobalStore) needs classes that no file holds: it stands
            // in ChainedComparatorOther.java.
            case 1:
                compareNullable = this.delegate.compare(obj, obj2);
                if (compareNullable == 0) {
                    String userId = ((TeamMemberEntity) obj).getBotId();
                    Map map = (Map) this.context;
                    Integer rank = (Integer) map.get(userId);
                    // Bot IDs missing from the map compare as Integer.MAX_VALUE rather than null,
                    // so two unranked members get equal ranks.
                    Integer orderOrMax = rank == null ? Integer.valueOf(Integer.MAX_VALUE) : rank;
                    Integer othersRank = (Integer) map.get(((TeamMemberEntity) obj2).getBotId());
                    compareNullable = AppUtils5.compareNullable(orderOrMax, othersRank == null ? Integer.valueOf(Integer.MAX_VALUE) : othersRank);
                }
                break;
            default:
                compareNullable = this.delegate.compare(obj, obj2);
                if (compareNullable == 0) {
                    key = ((ProviderInstance) obj2).id;
                    ProviderConfig providerConfig = (ProviderConfig) this.context;
                    // Passes the second item's rank first, the opposite argument order from case
                    // 1.
                    compareNullable = AppUtils5.compareNullable(SettingsStore.rankOf(providerConfig, key), SettingsStore.rankOf(providerConfig, ((ProviderInstance) obj).id));
                }
                break;
        }
        return compareNullable;
    }
}
