// Kept out of the build: the search job of SuspendWorker (resumeLabel 2, ranking mount entries by a query), moved
// here unchanged: its constructor, its invoke branch and its invokeSuspend branch. Job 0 (dropping a finished run from
// AgentContext's retry policy) is here too, unchanged: only AgentContext, still out, builds it. Only SuspendWorker's own invoke
// constructs it (no file creates the search lambda), and it waits for GlobalStore (the mount-entry store, read from
// ChatViewModel.globalStore) and MountEntry, which no file defines.
package app.core;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.MutableState;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Pair;

/**
 * A three-argument suspend lambda that does one of two jobs, chosen by resumeLabel. Its invoke
 * builds a SuspendWorker from its own fields and the call's arguments and runs it. Its
 * invokeSuspend does the job's work directly. The search job lowercases a query and scores every
 * mount entry in the GlobalStore of a ChatViewModel through a ladder of match tiers, then adds
 * priority, pin and recency bonuses, sorts the scored entries through a comparator chain and
 * returns the first 50. The other job removes a run's id from an AgentContext's retry policy.
 * payload and source carry each job's inputs, and payload has to be assigned before invokeSuspend
 * runs.
 */
public final class SuspendWorkerOther extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Picks the job. Label 0 is the retry-policy cleanup, and any other value falls to the search
     * branch.
     */
    public final int resumeLabel;
    /**
     * Input that varies per call: the query String for search, or the AgentContext for job 0. No
     * constructor shown sets it.
     */
    public Object payload;

    /**
     * Fixed input: the ChatViewModel whose store is searched, or the AgentRunRequest whose run id
     * is dropped.
     */
    public final Object source;


    public SuspendWorkerOther(ChatViewModel g, Continuation u) {
        super(3, u);
        // Fixes the search job. Label 2 has no case of its own, so both switches send it to their
        // default branch.
        resumeLabel = 2;
        this.source = g;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.resumeLabel) {
            case 0:
                // The three arguments are ignored except the last, which becomes the new worker's
                // continuation. The work runs at once through invokeSuspend with Unit.
                return new SuspendWorker((AgentContext) this.payload, (AgentRunRequest) this.source, (Continuation) obj3, 0).invokeSuspend(Unit.INSTANCE);
            default:
                {
                    // The second argument is the query, and the first is not used.
                    String query = (String) obj2;
                    SuspendWorker worker = new SuspendWorker((ChatViewModel) this.source, (Continuation) obj3);
                    // The query is handed over through the new worker's payload, because its
                    // constructor takes only the view model and the continuation.
                    worker.payload = query;
                    return worker.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.resumeLabel) {
            case 0:
                {
                    // Rethrows if the coroutine was resumed with a failure, before any state is
                    // touched.
                    ResultKt.throwOnFailure(obj);
                    RetryPolicy2 retryPolicy = ((AgentContext) this.payload).retryPolicy;
                    // With no retry policy there is nothing to drop, so the job returns Unit.
                    if (retryPolicy != null) {
                        String runId = ((AgentRunRequest) this.source).runId;
                        Intrinsics.checkNotNullParameter(runId, "runId");
                        retryPolicy.activeRuns.remove(runId);
                    }
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure(obj);
                    // Cast before the null check below, so a non-String payload fails here with a
                    // ClassCastException.
                    String str = (String) this.payload;
                    // Reads the store and its entry list once. Later changes to the store do not
                    // affect this ranking.
                    GlobalStore store = (GlobalStore) ((ChatViewModel) this.source).globalStore.getValue();
                    Intrinsics.checkNotNullParameter(str, "query");
                    List entries = (List) store.entries.getValue();
                    List list;
                    if (StringUtils.isBlank(str)) {
                        // A blank query skips scoring and returns the first 50 entries in store
                        // order.
                        list = CollectionUtils.take(entries, 50);
                    } else {
                        // Locale.ROOT keeps case folding independent of the device locale, so a
                        // Turkish locale does not turn "I" into a dotless i.
                        String lowerCase = str.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // One timestamp for the whole pass, so every entry's age is measured from
                        // the same instant.
                        long currentTimeMillis = System.currentTimeMillis();
                        ArrayList arrayList = new ArrayList();
                        for (MountEntry scopeRegistryEntry : (List<MountEntry>) entries) {
                            // The name after the last '/'. A path with no '/' is its own name.
                            String substringAfterLast = StringUtils.substringAfterLast('/', scopeRegistryEntry.linuxPath, scopeRegistryEntry.linuxPath);
                            // A path ending in '/' leaves an empty name. For "/data/docs/" the
                            // whole lowercased path is then matched instead.
                            if (substringAfterLast.length() == 0) {
                                substringAfterLast = scopeRegistryEntry.linuxPath;
                            }
                            Locale locale = Locale.ROOT;
                            String lowerCase2 = substringAfterLast.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                            String lowerCase3 = scopeRegistryEntry.linuxPath.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                            // The name's stem, the part substringBefore cuts off at '.'. A name
                            // without a dot keeps its full text.
                            String stripSkill = StringUtils.substringBefore('.', lowerCase2, lowerCase2);
                            int score;
                            // The first tier that matches sets the score, and break scoring jumps
                            // past the lower tiers.
                            scoring: {
                                if (lowerCase2.equals(lowerCase)) {
                                    score = 10000;
                                } else if (stripSkill.length() > 0 && stripSkill.equals(lowerCase)) {
                                    score = 9000;
                                } else if (StringUtils2.startsWith(lowerCase2, lowerCase, false)) {
                                    score = 7000;
                                } else {
                                    // Try matching at the start of each word, words being split by separator characters
                                    if (lowerCase.length() != 0 && lowerCase2.length() != 0) {
                                        Set setOf = SetsKt.setOf(new Character[]{'_', '-', ' ', '.', '/'});
                                        Integer boundary;
                                        // Tries a match at position 0 and just after each
                                        // separator. For the name "my-notes.md" and the query
                                        // "notes", position 0 fails, the '-' at 2 moves i to 3,
                                        // and "notes" matches there for 6000.
                                        for (int i = 0; i < lowerCase2.length(); i = boundary.intValue() + 1) {
                                            if (StringUtils2.regionMatches(i, lowerCase2, lowerCase, false)) {
                                                score = 6000;
                                                break scoring;
                                            }
                                            // Finds the first separator at or after i. The next
                                            // try starts one past it, and the loop ends when no
                                            // separator is left.
                                            Iterator it2 = RangeUtils.until(i, lowerCase2.length()).iterator();
                                            Object t;
                                            do {
                                                if (!it2.hasNext()) {
                                                    t = null;
                                                    break;
                                                }
                                                t = it2.next();
                                            } while (!setOf.contains(lowerCase2.charAt(((Number) t).intValue())));
                                            boundary = (Integer) t;
                                            if (boundary == null) {
                                                break;
                                            }
                                        }
                                    }
                                    // When the word-start scan finds nothing, it falls through to
                                    // the suffix tiers.
                                    if (StringUtils.endsWith(lowerCase2, lowerCase, false)) {
                                        score = 4000;
                                    } else {
                                        // Tests each path segment for the suffix. The last segment
                                        // is the name, which has already failed this test.
                                        List segments = StringUtils.split(lowerCase3, new char[]{'/'}, 0, 6);
                                        if (!segments.isEmpty()) {
                                            Iterator it3 = segments.iterator();
                                            while (it3.hasNext()) {
                                                if (StringUtils.endsWith((String) it3.next(), lowerCase, false)) {
                                                    score = 2000;
                                                    break scoring;
                                                }
                                            }
                                        }
                                        // The full path can end with a query that contains '/',
                                        // such as "docs/readme.md", when no single segment does.
                                        score = StringUtils.endsWith(lowerCase3, lowerCase, false) ? 1000 : 0;
                                    }
                                }
                            }
                            // Entries with no tier matched are left out of the result.
                            if (score != 0) {
                                int priority = scopeRegistryEntry.scope.priority;
                                int pinnedBonus = GlobalStore.isPinned(scopeRegistryEntry) ? 50 : 0;
                                // Recency bonus fades out over 56 days
                                int recencyBonus = (int) ((1.0
                                        - RangeUtils.coerceIn((double) RangeUtils.coerceAtLeast(currentTimeMillis - scopeRegistryEntry.lastAccessed, 0L) / 4838400000L, 0.0, 1.0))
                                        * 80.0);
                                if (recencyBonus < 0) {
                                    recencyBonus = 0;
                                }
                                // A basename prefix hit (7000) with priority 5, a pin (50) and an
                                // age of 28 days (40) totals 7095.
                                Integer total = score + priority + pinnedBonus + recencyBonus;
                                arrayList.add(new Pair(total, scopeRegistryEntry));
                            }
                        }
                        // A nested chain: the outermost kind-8 comparator wraps kind 9, which
                        // wraps kind 7, which wraps SortComparator 8. In SwitchComparatorOther's
                        // kinds 7, 8 and 9, each consults its delegate first and breaks ties by
                        // scope priority, newer modifiedAt, then shorter linuxPath.
                        SortComparator sortComparator = new SortComparator(8);
                        SwitchComparator comparator = new SwitchComparator(7, sortComparator);
                        SwitchComparator comparator1 = new SwitchComparator(9, comparator);
                        // The cut to 50 comes after sorting, so it keeps the best-ranked pairs.
                        Iterable top = CollectionUtils.take(CollectionUtils.sortedWith(arrayList, new SwitchComparator(8, comparator1)), 50);
                        // Falls back to 10 as the capacity hint when the iterable's size is not
                        // known.
                        ArrayList result = new ArrayList(IterableUtils.collectionSizeOrDefault(top, 10));
                        for (Pair pair : (Iterable<Pair>) top) {
                            result.add((MountEntry) pair.getSecond());
                        }
                        list = result;
                    }
                    return list;
                }
        }
    }
}
