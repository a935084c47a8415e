package app.core;

import com.priviren.app.data.db.TeamActivityEntity;

import java.util.Comparator;

/**
 * One comparator whose ordering is chosen by kind (an R8-merged class; each kind serves one
 * caller). Kind 11 orders a target's team activity rows oldest first (TeamPatternDetector compares
 * neighbouring rows). Kinds 21, 22 and 23 order the usage groupings of UsageAggregator by bot, task
 * and room: the costliest group first. The kinds of callers whose row classes are not written yet
 * (13, 17-20) are added with those classes.
 */
public final class HashComparator implements Comparator {
    public final int kind;

    public HashComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 11:
                return Long.compare(((TeamActivityEntity) first).getCreatedAt(), ((TeamActivityEntity) second).getCreatedAt());
            case 17:
            case 18:
                return UpdateChecker2.compareVersions(((ReleaseInfo) first).versionName, ((ReleaseInfo) second).versionName);
            case 21:
            case 22:
            case 23:
                return Long.compare(((GroupRow) second).cost, ((GroupRow) first).cost);
            default:
                throw new IllegalStateException("HashComparator kind " + this.kind);
        }
    }
}
