/*
 * Maps a model id to its release day, output cost and context window by looking it up in two
 * indexes built once from ModelCatalog. One index is keyed by the full lowercase id and the other
 * by the part after the last '/'. On the first call, resolveModelRelease builds both indexes under
 * a lock. It then normalizes the incoming id and tries looser and looser forms of it until one
 * matches. parseReleaseCode turns catalog release strings into comparable integers so that the
 * newest entry wins when ids collide.
 */
package app.core;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ModelReleaseLookup {
    /**
     * Set only after both indexes have been assigned, inside the same synchronized block, so a
     * later caller that sees it true also sees the filled maps.
     */
    public static boolean indexBuilt;
    public static final ModelReleaseLookup INSTANCE = new ModelReleaseLookup();
    public static final IndexedAction lock = new IndexedAction(9);
    /**
     * Both maps start empty and are replaced whole when the index is built, not edited in place.
     */
    public static Object fullIndex;
    public static Object tailIndex;

    static {
        fullIndex = MapsKt.emptyMap();
        tailIndex = MapsKt.emptyMap();
    }

    /** Parses "yyyy-mm" or "yyyy-mm-dd" into yyyymmdd; a missing day counts as 1. */
    public static Integer parseReleaseCode(String raw) {
        int d = 1;
        String string;
        if (raw != null) {
            string = StringUtil.trim(raw).toString();
        } else {
            string = null;
        }
        if (string == null) {
            string = "";
        }
        // Null or whitespace-only input gives null.
        if (string.length() == 0) {
            return null;
        }
        List parts = StringUtil.splitBy(string, new char[]{}, 0, 6);
        // Only year-month or year-month-day shapes pass; any other part count gives null.
        if (parts.size() != 2 && parts.size() != 3) {
            return null;
        }
        Object first = parts.get(0);
        String yearPart = (String) (((String) first).length() != 4 ? null : first);
        if (yearPart != null) {
            Integer yearValue = KotlinStrings.toIntOrNull(yearPart);
            if (yearValue != null) {
                int y = yearValue;
                Integer monthResult = KotlinStrings.toIntOrNull((String) parts.get(1));
                if (monthResult != null) {
                    int monthValue = monthResult.intValue();
                    // A month outside 1..12, or a day outside 1..31, makes the whole code null
                    // rather than being clamped.
                    if (1 > monthValue || monthValue >= 13) {
                        monthResult = null;
                    }
                    if (monthResult != null) {
                        int m = monthResult;
                        if (parts.size() == 3) {
                            Integer dayResult = KotlinStrings.toIntOrNull((String) parts.get(2));
                            if (dayResult == null) {
                                return null;
                            }
                            int dayValue = dayResult.intValue();
                            if (1 > dayValue || dayValue >= 32) {
                                dayResult = null;
                            }
                            if (dayResult == null) {
                                return null;
                            }
                            d = dayResult;
                        }
                        // Year times 10000 plus month times 100 plus day keeps codes ordered by
                        // time: year 1234, month 5, day 6 gives 12340000 + 500 + 6 = 12340506.
                        return m * 100 + y * 10000 + d;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Always returns a Rank. When nothing matches, releaseDay is null, cost is 0.0, and the
     * context size comes from activeContextWindow or is 0.
     */
    public final Rank resolveModelRelease(String modelId, String displayName, Integer activeContextWindow) {
        int contextSize = 0;
        AppUtilsKt2.checkNotNullParameter(modelId, "modelId");
        AppUtilsKt2.checkNotNullParameter(displayName, "displayName");
        synchronized (this) {
            // Builds the indexes at most once; the check and the build share the monitor on this,
            // so concurrent first callers wait instead of building twice.
            if (!indexBuilt) {
                HashMap fullMap = new HashMap<>();
                HashMap tailMap = new HashMap<>();
                Map catalog = ModelCatalog.INSTANCE.getProviders();
                // A null provider map is treated as empty, which still marks the index built with
                // zero entries.
                Iterator providerIterator = (catalog == null ? MapsKt.emptyMap() : catalog).values().iterator();
                while (providerIterator.hasNext()) {
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) ((ProviderEntry) providerIterator.next()).models).entrySet()) {
                        String id = (String) entry.getKey();
                        ModelEntry modelInfo = (ModelEntry) entry.getValue();
                        Integer releaseCode = parseReleaseCode(modelInfo.releaseCode);
                        // Catalog entries with a missing or malformed release string are left out
                        // of both indexes.
                        if (releaseCode != null) {
                            int releaseDay = releaseCode;
                            Double outputCost = modelInfo.outputCostPerMTok;
                            Integer contextWindow = modelInfo.contextWindow;
                            ReleaseInfo info = new ReleaseInfo(releaseDay, outputCost, contextWindow);
                            String lowerId = id.toLowerCase(Locale.ROOT);
                            AppUtilsKt2.requireNonNullNamed(lowerId, "toLowerCase(...)");
                            ReleaseInfo existing = (ReleaseInfo) fullMap.get(lowerId);
                            // When the same id appears under several providers, the later release
                            // wins; a tie keeps the entry seen first.
                            if (existing == null || existing.releaseDay < releaseDay) {
                                fullMap.put(lowerId, info);
                            }
                            String tail = StringUtil.substringAfterLast('/', lowerId, lowerId);
                            ReleaseInfo existingTail = (ReleaseInfo) tailMap.get(tail);
                            // The same rule applies to tails: different full ids that share a
                            // tail, such as a/x and b/x, resolve to whichever has the later
                            // release.
                            if (existingTail != null && existingTail.releaseDay >= releaseDay) {
                                continue;
                            }
                            tailMap.put(tail, info);
                        }
                    }
                }
                fullIndex = fullMap;
                tailIndex = tailMap;
                indexBuilt = true;
                Logger3.INSTANCE.debug("ModelReleaseIndex", "release index built: full=" + fullMap.size() + " tail=" + tailMap.size());
            }
        }
        // Normalizes the query by trimming, lowercasing, then cutting at the first ':' and then
        // the first '@', so "Org/Model:tag" becomes "org/model".
        String modelIdLower = StringUtil.trim(modelId).toString().toLowerCase(Locale.ROOT);
        AppUtilsKt2.requireNonNullNamed(modelIdLower, "toLowerCase(...)");
        String t = StringUtil.substringBefore(':', modelIdLower, modelIdLower);
        String t2 = StringUtil.substringBefore('@', t, t);
        for (String prefix : (List<String>) ArrayUtils.listOf(new String[]{"", "", "", ""})) {
            if (KotlinStrings.startsWith(t2, prefix, false)) {
                t2 = StringUtil.removePrefix(t2, prefix);
                break;
            }
        }
        // An exact full-id match skips every looser step below.
        ReleaseInfo match = (ReleaseInfo) ((Map) fullIndex).get(t2);
        Integer contextWindow = null;
        if (match == null) {
            String tail = StringUtil.substringAfterLast('/', t2, t2);
            // When the tail has a dot after its first character and everything before that dot is
            // a letter, the head is dropped: "abc.model" becomes "model", while "v1.model" keeps
            // its head because of the digit.
            int lastDot = StringUtil.indexOfChar(tail, '.', 0, false, 6);
            if (lastDot > 0) {
                String head = tail.substring(0, lastDot);
                AppUtilsKt2.requireNonNullNamed(head, "substring(...)");
                int c = 0;
                // Strip a purely alphabetic "vendor." prefix.
                while (true) {
                    if (c >= head.length()) {
                        tail = tail.substring(lastDot + 1);
                        AppUtilsKt2.requireNonNullNamed(tail, "substring(...)");
                        break;
                    }
                    if (!Character.isLetter(head.charAt(c))) {
                        break;
                    }
                    c++;
                }
            }
            match = (ReleaseInfo) ((Map) tailIndex).get(tail);
            if (match == null) {
                String datePart;
                stripDate: {
                    // Drop a trailing "-20yymmdd" date suffix.
                    if (tail.length() > 9) {
                        String suffix = StringUtil.take(9, tail);
                        if (suffix.charAt(0) == '-') {
                            String digits = StringUtil.drop(1, suffix);
                            if (digits.length() == 8) {
                                int idx = 0;
                                while (true) {
                                    if (idx >= digits.length()) {
                                        // Only an all-digit eight-character group that starts with
                                        // "20" counts as a date; anything else leaves datePart
                                        // equal to tail.
                                        if (!KotlinStrings.startsWith(digits, "20", false)) {
                                            break;
                                        }
                                        datePart = StringUtil.dropCharacters(9, tail);
                                        break stripDate;
                                    }
                                    if (!Character.isDigit(digits.charAt(idx))) {
                                        break;
                                    }
                                    idx++;
                                }
                            }
                        }
                    }
                    datePart = tail;
                }
                // The segment search runs when no date was stripped, or when the stripped form
                // also misses.
                if (datePart.equals(tail) || (match = (ReleaseInfo) ((Map) tailIndex).get(datePart)) == null) {
                    ArrayList parts = CollectionUtils.toMutableList(StringUtil.splitBy(datePart, new char[]{}, 0, 6));
                    // Shorten by one segment at a time until a tail entry matches.
                    do {
                        // The full datePart is not retried here. With parts a, b and c it tries
                        // "a-b" and then "a"; a single remaining part ends the search with no
                        // match.
                        if (parts.size() <= 1) {
                            match = null;
                            break;
                        }
                        parts.remove(parts.size() - 1);
                        match = (ReleaseInfo) ((Map) tailIndex).get(CollectionUtils.joinToString(parts, "-", null, null, null, 62));
                    } while (match == null);
                }
            }
        }
        Integer releaseDay = match != null ? Integer.valueOf(match.releaseDay) : null;
        double outputCost;
        Double cost;
        if (match != null && (cost = match.outputCostPerMTok) != null) {
            outputCost = cost;
        } else {
            outputCost = 0.0;
        }
        // A caller-supplied context window takes priority over the catalog value; without either,
        // the size is 0.
        if (activeContextWindow != null) {
            contextSize = activeContextWindow;
        } else {
            if (match != null) {
                contextWindow = match.contextWindow;
            }
            if (contextWindow != null) {
                contextSize = contextWindow;
            }
        }
        return new Rank(releaseDay, outputCost, contextSize, displayName);
    }
}
