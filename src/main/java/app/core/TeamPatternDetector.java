/*
 * Finds conflict patterns between actors working on the same target in a list of
 * TeamActivityEntity rows. Rows whose key starts with file: or ui: are grouped by key in
 * first-seen order. Each group is sorted, cut to its latest burst, and its summaries are
 * classified by three regexes. Per key, up to four ConflictKind values are reported, each built
 * through buildPattern, and the result keeps the first pattern per kind and key in detection
 * order. An input with no matching key returns EmptyList.
 */
package app.core;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.core.JH;
import app.core.ListCalls;
import app.core.Ll0;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;
import app.core.CharReplacements;
import com.priviren.app.data.db.TeamActivityEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class TeamPatternDetector {

    /**
     * Matching ignores case. A summary that matches both this and DELETE_PATTERN counts as neither
     * a write nor a delete; "rm a; cp b c" is one example.
     */
    public static final Regex WRITE_PATTERN = new Regex("(?i)(file_write|file_edit|sed\\s+[^|;&]*-i|\\btee\\b|\\bcp\\b|\\bmv\\b|\\bmkdir\\b|\\btouch\\b|\\bchmod\\b|>>?\\s|\\bwrite\\b|写入|覆盖)");
    public static final Regex DELETE_PATTERN = new Regex("(?i)(\\brm\\b|\\bunlink\\b|删除|移除)");
    /**
     * sed -n counts as a read, while sed with -i counts as a write.
     */
    public static final Regex READ_PATTERN = new Regex("(?i)(file_read|\\bcat\\b|\\bsed\\s+-n\\b|\\bgrep\\b|\\bhead\\b|\\btail\\b|\\bls\\b|读取)");

    /**
     * Rows with a null target key are dropped. Only keys that pass StringsKt.startsWith against "file:" or "ui:"
     * are grouped.
     */
    public static List detectPatterns(List rows) {
        List fileRows = new ArrayList();
        for (Object row : rows) {
            String targetKey = ((TeamActivityEntity) row).getTargetKey();
            // The prefix test is case-sensitive because ignoreCase is false.
            if (targetKey != null && (StringsKt.startsWith(targetKey, "file:", false) || StringsKt.startsWith(targetKey, "ui:", false))) {
                fileRows.add(row);
            }
        }
        if (fileRows.isEmpty()) {
            return EmptyList.INSTANCE;
        }

        // LinkedHashMap keeps groups in the order each key first appears, and that order sets the
        // order of the reported patterns.
        Map grouped = new LinkedHashMap();
        for (Object row : fileRows) {
            String key = ((TeamActivityEntity) row).getTargetKey();
            Ll0.u(key);
            Object bucket = grouped.get(key);
            if (bucket == null) {
                bucket = new ArrayList();
                grouped.put(key, bucket);
            }
            ((List) bucket).add(row);
        }

        List detected = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            String targetKey = (String) entry.getKey();
            // Each group is sorted with HashComparator(11). The gap test below resets only on a
            // forward gap between consecutive rows.
            Iterable sorted = JH.j1((List) entry.getValue(), new HashComparator(11));
            // Keep the latest run of rows without a gap over one day, at most 200 of them.
            List burst = new ArrayList();
            for (Object row : sorted) {
                TeamActivityEntity current = (TeamActivityEntity) row;
                TeamActivityEntity last = (TeamActivityEntity) CollectionsKt.lastOrNull(burst);
                // Rows at day 0, day 0.5 and day 2 leave only the day-2 row, because the 1.5-day
                // gap clears the run.
                if (last != null && current.getCreatedAt() - last.getCreatedAt() > 86400000L) {
                    burst.clear();
                }
                burst.add(row);
                // Removing index 0 keeps the newest 200, so a 201st row evicts the oldest.
                if (burst.size() > 200) {
                    burst.remove(0);
                }
            }
            if (burst.isEmpty()) {
                continue;
            }
            // The label is the first non-null getTarget in the burst, or the key itself if there
            // is none.
            String targetLabel = null;
            for (Object row : burst) {
                String target = ((TeamActivityEntity) row).getTarget();
                if (target != null) {
                    targetLabel = target;
                    break;
                }
            }
            if (targetLabel == null) {
                targetLabel = targetKey;
            }

            List writes = new ArrayList();
            for (Object row : burst) {
                String summary = ((TeamActivityEntity) row).getSummary();
                if (WRITE_PATTERN.containsMatchIn(summary) && !DELETE_PATTERN.containsMatchIn(summary)) {
                    writes.add(row);
                }
            }

            List deleteRows = new ArrayList();
            for (Object row : burst) {
                String summary = ((TeamActivityEntity) row).getSummary();
                if (DELETE_PATTERN.containsMatchIn(summary) && !WRITE_PATTERN.containsMatchIn(summary)) {
                    deleteRows.add(row);
                }
            }

            List writeActors = new ArrayList();
            for (Object row : writes) {
                writeActors.add(((TeamActivityEntity) row).getActorBotId());
            }
            // distinct keeps first-seen order, and null actor ids count as one actor.
            writeActors = CollectionsKt.distinct(writeActors);

            // Two or more distinct writers make an overwrite collision that covers every write
            // row.
            if (writeActors.size() >= 2) {
                detected.add(buildPattern(targetKey, targetLabel, ConflictKind.OVERWRITE_COLLISION, writes, false));
            }

            List deleteActors = new ArrayList();
            for (Object row : deleteRows) {
                deleteActors.add(((TeamActivityEntity) row).getActorBotId());
            }
            deleteActors = CollectionsKt.distinct(deleteActors);
            // Reported only when some deleter never wrote. Writers {A} with deleters {A, B}
            // qualify through B, while deleters {A} alone do not. The rows are all writes followed
            // by all deletes.
            if (!writeActors.isEmpty() && !deleteActors.isEmpty()) {
                boolean hasDifferent = false;
                for (Object actor : deleteActors) {
                    if (!writeActors.contains((String) actor)) {
                        hasDifferent = true;
                        break;
                    }
                }
                if (hasDifferent) {
                    detected.add(buildPattern(targetKey, targetLabel, ConflictKind.OPPOSITE_ACTION, CollectionsKt.plus(writes, deleteRows), false));
                }
            }

            // Holds one entry per write with repeats kept, so the writer order survives for the
            // alternation scan.
            List burstActors = new ArrayList();
            for (Object row : writes) {
                burstActors.add(((TeamActivityEntity) row).getActorBotId());
            }

            // A-B-A sequence of writers.
            if (burstActors.size() >= 3) {
                // Writers A, A, B, A fail at i = 2 (A follows A) and match at i = 3, which reports
                // writes 1 to 3. Only the first match is reported, and true keeps its actors with
                // repeats.
                int size = burstActors.size();
                int i = 2;
                while (i < size) {
                    if (Intrinsics.areEqual(burstActors.get(i), burstActors.get(i - 2))
                            && !Intrinsics.areEqual(burstActors.get(i), burstActors.get(i - 1))) {
                        detected.add(buildPattern(targetKey, targetLabel, ConflictKind.ALTERNATING, writes.subList(i - 2, i + 1), true));
                        break;
                    }
                    i += 1;
                }
            }

            // Another actor writes within ten minutes without reading the target in between.
            int size = writes.size();
            // Only consecutive writes by different actors within 600000 ms qualify. The read
            // search accepts rows by the later writer timed inside the closed window between the
            // two writes. If A writes at 0 and B reads at 2 minutes and writes at 5, no pattern
            // results. The first unread overwrite ends the scan for this key.
            for (int i = 1; i < size; i += 1) {
                TeamActivityEntity previous = (TeamActivityEntity) writes.get(i - 1);
                TeamActivityEntity current = (TeamActivityEntity) writes.get(i);
                if (Intrinsics.areEqual(previous.getActorBotId(), current.getActorBotId())) {
                    continue;
                }
                long delta = current.getCreatedAt() - previous.getCreatedAt();
                if (delta <= 600000L) {
                    boolean hasRead = false;
                    if (!burst.isEmpty()) {
                        for (Object row : burst) {
                            TeamActivityEntity item = (TeamActivityEntity) row;
                            if (Intrinsics.areEqual(item.getActorBotId(), current.getActorBotId())
                                    && previous.getCreatedAt() <= item.getCreatedAt()
                                    && item.getCreatedAt() <= current.getCreatedAt()
                                    && READ_PATTERN.containsMatchIn(item.getSummary())) {
                                hasRead = true;
                                break;
                            }
                        }
                    }
                    if (!hasRead) {
                        detected.add(buildPattern(targetKey, targetLabel, ConflictKind.OVERWRITE_WITHOUT_READ,
                                ListCalls.t0(new TeamActivityEntity[]{previous, current}), false));
                        break;
                    }
                }
            }
        }

        // Each kind and target key pair keeps only its first pattern, in detection order.
        Set seen = new HashSet();
        List deduped = new ArrayList();
        for (Object row : detected) {
            ConflictPattern pattern = (ConflictPattern) row;
            if (seen.add(new Pair(pattern.kind, pattern.targetKey))) {
                deduped.add(row);
            }
        }
        return deduped;
    }

    /**
     * Actors are listed one per row in row order when usePairActors is true; otherwise they are
     * distinct in first-seen order. rows must be non-empty or NoSuchElementException is thrown.
     * Every call in detectPatterns passes at least one row: a collision has at least two writes,
     * an opposite action at least one, an alternation three and an unread overwrite two.
     */
    public static final ConflictPattern buildPattern(String targetKey, String targetLabel, ConflictKind kind, List rows, boolean usePairActors) {
        List actors;
        if (usePairActors) {
            actors = new ArrayList();
            for (Object row : rows) {
                actors.add(((TeamActivityEntity) row).getActorBotId());
            }
        } else {
            actors = new ArrayList();
            for (Object row : rows) {
                actors.add(((TeamActivityEntity) row).getActorBotId());
            }
            actors = CollectionsKt.distinct(actors);
        }

        // Two passes find the smallest and largest createdAt. Rows at 5, 2 and 9 give a window of
        // 2 to 9.
        Iterator startIterator = rows.iterator();
        if (!startIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        long windowStart = ((TeamActivityEntity) startIterator.next()).getCreatedAt();
        while (startIterator.hasNext()) {
            long createdAt = ((TeamActivityEntity) startIterator.next()).getCreatedAt();
            if (windowStart > createdAt) {
                windowStart = createdAt;
            }
        }

        Iterator endIterator = rows.iterator();
        if (!endIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        long windowEnd = ((TeamActivityEntity) endIterator.next()).getCreatedAt();
        while (endIterator.hasNext()) {
            long createdAt = ((TeamActivityEntity) endIterator.next()).getCreatedAt();
            if (windowEnd < createdAt) {
                windowEnd = createdAt;
            }
        }

        List evidence = new ArrayList();
        for (Object row : rows) {
            evidence.add(((TeamActivityEntity) row).getSummary());
        }
        // distinct runs before take, so summaries s1, s1, s2, s3, s4, s5 give s1 to s4.
        evidence = CollectionsKt.take(CollectionsKt.distinct(evidence), 4);
        return new ConflictPattern(kind, targetKey, targetLabel, actors, windowStart, windowEnd, evidence);
    }
}
