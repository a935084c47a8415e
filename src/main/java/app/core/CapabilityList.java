/*
 * Sorts free requirement text into capability categories by keyword matching, and normalizes,
 * serializes and parses capability tag lists and string maps as JSON. classify lowercases the text
 * and splits it into clause ranges at the DELIMITERS characters. It then looks up every keyword of
 * every category in CATEGORY_KEYWORDS and files each hit as in scope or out of scope, depending on
 * whether a NEGATION_WORDS entry occurs earlier in the same clause. tagsToJson runs normalizeTags
 * before building a JSON array, while parseTags and parseStringMap return empty results for JSON
 * that fails to parse instead of throwing.
 */
package app.core;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.Gk;
import app.core.JH;
import app.core.ListCalls;
import app.core.MapCalls;
import app.core.CollectionSizeOrDefault;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import app.core.fm1;
import kotlin.ranges.IntRange;
import app.core.CharReplacements;

/**
 * 标签标准化、JSON 序列化、能力诊断。
 */
public final class CapabilityList {

    /**
     * Every method here is static and none of them reads this instance.
     */
    public static final CapabilityList INSTANCE = new CapabilityList();

    /** 岗位类别词表。 */
    public static final List CATEGORIES = ListCalls.t0(new String[]{
            "前端", "后端", "数据", "文档", "测试", "设计", "翻译", "调研", "运维", "文案"
    });

    /** 每个类别对应的触发关键词。 */
    public static final Object CATEGORY_KEYWORDS;

    /** 否定词列表（中文 + 英文），用于判定关键词是否被否定。 */
    public static final List NEGATION_WORDS;

    /** 分句分隔符。 */
    public static final char[] DELIMITERS = {'\n','。','，',',','；',';','！','!','？','?','、'};

    static {
        // Ten category-to-keywords pairs, one for each entry of CATEGORIES; the map built from
        // them at the end decides the order in which classify visits categories and keywords.
        Pair[] pairs = new Pair[10];
        List l = ListCalls.t0(new String[]{"前端", "frontend", "front-end", "web", "ui", "页面", "交互"});
        pairs[0] = new Pair("前端", l);
        List l1 = ListCalls.t0(new String[]{"后端", "backend", "back-end", "api", "服务端", "接口"});
        pairs[1] = new Pair("后端", l1);
        List l2 = ListCalls.t0(new String[]{"数据", "data", "etl", "报表", "分析"});
        pairs[2] = new Pair("数据", l2);
        List l3 = ListCalls.t0(new String[]{"文档", "docs", "readme", "手册"});
        Pair docs = new Pair("文档", l3);
        List l4 = ListCalls.t0(new String[]{"测试", "test", "qa", "用例"});
        Pair test = new Pair("测试", l4);
        List l5 = ListCalls.t0(new String[]{"设计", "design", "视觉", "figma"});
        Pair design = new Pair("设计", l5);
        List l6 = ListCalls.t0(new String[]{"翻译", "translate", "i18n", "本地化"});
        Pair translate = new Pair("翻译", l6);
        List l7 = ListCalls.t0(new String[]{"调研", "research", "检索", "竞品"});
        Pair research = new Pair("调研", l7);
        List l8 = ListCalls.t0(new String[]{"运维", "ops", "部署", "deploy", "ci"});
        Pair ops = new Pair("运维", l8);
        // The bare word 文案 is not among these keywords, so text that only says 文案 produces no hit
        // for this category; one of the listed phrases must appear.
        List l9 = ListCalls.t0(new String[]{"写文案", "文案稿", "推广文案", "产品文案", "宣传文案", "copywriting"});
        Pair copywriting = new Pair("文案", l9);
        pairs[3] = docs;
        pairs[4] = test;
        pairs[5] = design;
        pairs[6] = translate;
        pairs[7] = research;
        pairs[8] = ops;
        pairs[9] = copywriting;
        CATEGORY_KEYWORDS = MapCalls.k0(pairs);

        // Matching is by plain substring, so single characters such as 勿, 别 or 免 negate wherever
        // they occur before a keyword in its clause. The English entries carry a trailing space,
        // so "not needed" contains "not " but "nothing" does not contain "no ".
        NEGATION_WORDS = ListCalls.t0(new String[]{
                "不需要", "不用", "不必", "无需", "无须", "没有", "不含", "不支持",
                "不接", "不涉", "不要", "禁止", "勿", "别", "免",
                "no ", "not ", "n't ", "without ", "never "
        });
    }

    /**
     * 诊断需求文本：
     * 命中关键词 -> [thisRequirement]；若该词所在分句中其前方出现否定词 -> [notInScope] 并从 [thisRequirement] 排除。
     */
    public static TeamCapabilityDiagnosis classify(String taskText) {
        // Locale.ROOT keeps lowercasing independent of the device locale; keywords are lowercased
        // the same way before matching, so the comparison ignores case.
        String lower = taskText.toLowerCase(Locale.ROOT);
        if (fm1.Z0(lower)) return TeamCapabilityDiagnosis.EMPTY;

        // 先基于标点 / 换行 / `，` 切句，保证"不需要" 不会越过分句边界否定别句。
        List<IntRange> segments = new ArrayList();
        // start is the first index of the current clause. Each delimiter closes the inclusive
        // range [start, idx-1] only if it is non-empty, so runs of delimiters add no empty ranges.
        // For example, "ui，不需要api" gives [0,1] and then [3,8].
        int start = 0;
        for (int idx = 0; idx < lower.length(); idx++) {
            char c = lower.charAt(idx);
            if (ArraysKt.contains(DELIMITERS, c)) {
                if (idx > start) {
                    Object empty = IntRange.Companion.getEMPTY();
                    segments.add(new IntRange(start, idx - 1));
                }
                start = idx + 1;
            }
        }
        // Adds the clause after the last delimiter; text that ends in a delimiter adds nothing
        // here.
        if (start < lower.length()) {
            Object empty = IntRange.Companion.getEMPTY();
            segments.add(new IntRange(start, lower.length() - 1));
        }

        List<CapabilityHit> thisRequirement = new ArrayList();
        List<CapabilityHit> notInScope = new ArrayList();

        for (Map.Entry entry : (Set<Map.Entry>) ((Map) CATEGORY_KEYWORDS).entrySet()) {
            String tag = (String) entry.getKey();
            for (String word : (List<String>) entry.getValue()) {
                String w = word.toLowerCase(Locale.ROOT);

                // 找最左的匹配位置。
                Integer matchIdx = null;
                if (w.length() == 0) {
                    matchIdx = null;
                } else {
                    // 含中日韩等字符时走直接 indexOf，否则需要边界检查
                    boolean allAscii = true;
                    for (int i = 0; i < w.length(); i++) {
                        if (w.charAt(i) >= 0x80) { allAscii = false; break; }
                    }
                    if (!allAscii) {
                        int idx = fm1.X0(lower, w, 0, false, 6);
                        matchIdx = idx >= 0 ? idx : null;
                    } else {
                        // Candidate positions are tried left to right from searchPos. A negative
                        // result ends the loop with no match, and a rejected candidate moves
                        // searchPos one past it, so later occurrences still get a chance.
                        int searchPos = 0;
                        while (true) {
                            int idx = fm1.X0(lower, w, searchPos, false, 4);
                            if (idx < 0) break;
                            // A null neighbour counts as a boundary. A non-ASCII neighbour is also
                            // clean, so "api" in "api接口" is a hit.
                            Character before = fm1.T0(idx - 1, lower);
                            Character after  = fm1.T0(idx + w.length(), lower);
                            // An ASCII letter, digit, '-' or '_' next to an ASCII match rejects it, so
                            // "ci" inside "cicd" or "api" inside "api_key" is not a hit.
                            boolean beforeClean = before == null || (!(before < 0x80 && Character.isLetterOrDigit(before)) && before != '-' && before != '_');
                            boolean afterClean  = after  == null  || (!(after < 0x80 && Character.isLetterOrDigit(after))  && after  != '-' && after  != '_');
                            if (beforeClean && afterClean) {
                                matchIdx = idx;
                                break;
                            }
                            searchPos = idx + 1;
                        }
                    }
                }
                // Each keyword yields at most one hit: its leftmost accepted occurrence is the
                // only one judged for negation.
                if (matchIdx == null) continue;

                int idx = matchIdx;
                int end = idx + w.length();

                // 详情：关键词前后各扩 8 个字符。
                int ds   = Math.max(0, idx - 8);
                int de   = Math.min(lower.length(), end + 8);
                String detail = CharReplacements.z0(lower.substring(ds, de), '\n', ' ');
                final String detailBuf = fm1.z1(detail).toString();

                CapabilityHit uw = new CapabilityHit(tag, w, detailBuf);

                // 找到命中词所在的分句
                IntRange seg = null;
                for (Object o : segments) {
                    seg = (IntRange) o;
                    if (idx >= seg.getFirst() && idx <= seg.getLast()) break;
                    seg = null;
                }

                // 分句内否定词检查；无分句则退回全文
                String segText = seg != null ? lower.substring(seg.getFirst(), idx) : lower.substring(0, idx);
                boolean negated = false;
                for (String neg : (List<String>) NEGATION_WORDS) {
                    if (StringsKt.contains(segText, neg, false)) { negated = true; break; }
                }
                if (negated) {
                    final CapabilityHit nn = uw;
                    notInScope.add(nn);
                } else {
                    final CapabilityHit nr = uw;
                    thisRequirement.add(nr);
                }
            }
        }

        // 命中的能力类别（去重）
        ArrayList tagList = new ArrayList(CollectionSizeOrDefault.z0(thisRequirement, 10));
        for (CapabilityHit hit : thisRequirement) {
            tagList.add(hit.tag);
        }
        List distinctTags = CollectionsKt.distinct(tagList);

        // 按 (类别, 关键词) 去重（保留首次出现顺序）
        HashSet seen = new HashSet();
        Iterable iterable = thisRequirement;
        ArrayList destination = new ArrayList();
        for (Object element : iterable) {
            CapabilityHit unique = (CapabilityHit) element;
            String abstractCapabilityTag = unique.tag;
            String matchedTerm = unique.word;
            Pair declarationTag = new Pair(abstractCapabilityTag, matchedTerm);
            if (seen.add(declarationTag)) destination.add(element);
        }
        List list = destination;

        HashSet seen2 = new HashSet();
        Iterable iterable2 = notInScope;
        ArrayList destination2 = new ArrayList();
        for (Object element : iterable2) {
            CapabilityHit unique2 = (CapabilityHit) element;
            String abstractCapabilityTag2 = unique2.tag;
            String matchedTerm2 = unique2.word;
            Pair declarationTag2 = new Pair(abstractCapabilityTag2, matchedTerm2);
            if (seen2.add(declarationTag2)) destination2.add(element);
        }
        List<CapabilityHit> ns = destination2;

        return new TeamCapabilityDiagnosis(distinctTags, list, ns);
    }

    /** [tags] 规范化后序列化为 JSON 字符串；规范化结果为空时返回 null。 */
    public static String tagsToJson(List tags) {
        // Returns null rather than "[]" when no tag survives, so callers must handle null. For
        // example, ["x","测试","x"] normalizes to ["测试","x"] and serializes as a two-element array.
        List normalized = normalizeTags(tags);
        if (normalized.isEmpty()) return null;
        JSONArray arr = new JSONArray();
        for (Object o : normalized) arr.put((String) o);
        return arr.toString();
    }

    /** 字符串映射序列化为 JSON 字符串；映射为空时返回 null。 */
    public static String mapToJson(Map map) {
        // Keys and values are cast to String, so other types throw ClassCastException; anything
        // thrown is passed to sneakyThrow and propagates unchanged instead of being wrapped.
        try {
            if (map.isEmpty()) return null;
            JSONObject obj = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                obj.put((String) entry.getKey(), (String) entry.getValue());
            }
            return obj.toString();
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself; this throw statement only satisfies the compiler's
            // return check.
            throw sneakyThrow(thrown);
        }
    }

    /** 从 JSON 字符串解析标签列表（去空白、去重，最多 5 个）。 */
    public static List parseTags(String json) {
        List emptyList = EmptyList.INSTANCE;
        // Any throwable from parsing gives the same empty list as missing input, so callers cannot
        // tell bad JSON from no tags.
        if (json == null || fm1.Z0(json)) return emptyList;
        JSONArray arr;
        try {
            arr = new JSONArray(json);
        } catch (Throwable ignored) {
            return emptyList;
        }
        ArrayList list = new ArrayList();
        int len = arr.length();
        for (int i = 0; i < len; i++) {
            // Missing or non-string slots fall back to "". The cap counts only distinct non-empty
            // entries, and unlike normalizeTags there is no category-first reordering.
            String opt = arr.optString(i, "");
            String part = fm1.z1(opt).toString();
            if (part.length() != 0) {
                if (!list.contains(part)) list.add(part);
                if (list.size() >= 5) break;
            }
        }
        return list;
    }

    /** 从 JSON 字符串解析字符串映射。 */
    public static Map parseStringMap(String json) {
        Map emptyMap = MapsKt.emptyMap();
        if (json == null || fm1.Z0(json)) return emptyMap;
        JSONObject obj;
        try {
            obj = new JSONObject(json);
        } catch (Throwable ignored) {
            return emptyMap;
        }
        Map map = new LinkedHashMap();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String opt = obj.optString(key, "");
            String value = fm1.z1(opt).toString();
            // Entries whose processed value is empty are dropped. If two keys end up in the same
            // processed form, the later value overwrites the earlier one but keeps the first
            // entry's position in the LinkedHashMap.
            if (!fm1.Z0(key) && value.length() != 0) map.put(fm1.z1(key).toString(), value);
        }
        return map;
    }

    /** 从 origins 映射中过滤出当前所选 [tags] 的溯源子集。 */
    public static Map filterOrigins(List tags, Map origins) {
        // The result follows the iteration order of origins, not of tags, and tags without an
        // origin entry are left out.
        if (origins.isEmpty()) return MapsKt.emptyMap();
        Set tagSet = CollectionsKt.toSet(tags);
        Map result = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) origins.entrySet()) {
            String tag = (String) entry.getKey();
            String label = (String) entry.getValue();
            if (tagSet.contains(tag)) result.put(tag, label);
        }
        return result;
    }

    /** 紧凑展示一组标签（为空时返回“未标注能力”）。 */
    public static String describeTags(List tags) {
        if (tags.isEmpty()) return "未标注能力";
        return JH.W0(tags, " ", null, null, new ContentMapper(20), 30);
    }

    /** 标签归一化逻辑：
     * 1) 去首尾空白并丢弃空项；
     * 2) 去重，保留首次出现顺序；
     * 3) 类别词排在前，其余标签在后；
     * 4) 最多保留 5 个。
     */
    public static List normalizeTags(List tags) {
        ArrayList trimmed = new ArrayList(CollectionSizeOrDefault.z0(tags, 10));
        Iterator iterator = tags.iterator();
        while (iterator.hasNext()) {
            trimmed.add(fm1.z1((String) iterator.next()).toString());
        }
        ArrayList nonEmpty = new ArrayList();
        for (Object item : trimmed) {
            if (((String) item).length() > 0) nonEmpty.add(item);
        }
        // 类别词优先 → 其余标签 → 最多 5 个
        Iterable distinct = CollectionsKt.distinct(nonEmpty);
        // Category order follows the input, not CATEGORIES. For example, ["x","测试","x","前端"]
        // becomes distinct ["x","测试","前端"], then ["测试","前端"] plus ["x"].
        ArrayList categoryTags = new ArrayList();
        for (Object item : distinct) {
            if (CATEGORIES.contains((String) item)) categoryTags.add(item);
        }
        ArrayList otherTags = new ArrayList();
        for (Object item : distinct) {
            if (!CATEGORIES.contains((String) item)) otherTags.add(item);
        }
        // With more than five distinct tags, the non-category tags are cut first; five or fewer
        // are returned whole.
        return CollectionsKt.take(CollectionsKt.plus(categoryTags, otherTags), 5);
    }

    /** 不声明受检异常地重新抛出。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is and the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
