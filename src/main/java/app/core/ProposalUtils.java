/*
 * Prepares conversation slices for a model and gates the model's proposals before anything uses
 * them. buildAllowed groups the run's task, session and message ids by kind into an Allowlist.
 * buildBatch trims messages to a size and token budget using estimateTokens. parseProposals
 * extracts a JSON array from raw output and checks every proposal against that Allowlist and the
 * set of existing entry ids, failing the whole batch on the first bad item. decideReflection
 * separately decides when a reflection may run, and hashText gives an order-independent digest.
 * Only constants are shared; no call order is required.
 */
package app.core;

import androidx.compose.ui.Alignment;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.text.Charsets;
import org.json.JSONArray;
import org.json.JSONObject;

/** Per-slice prompt construction and estimation, proposal parsing and gating, and reflection trigger decisions. Stateless. */
public final class ProposalUtils {

    /**
     * Shared instance; every member is static, so it carries no state.
     */
    public static final ProposalUtils INSTANCE = new ProposalUtils();

    /** Maximum number of proposals allowed per run. */
    public static final int MAX_PROPOSALS_PER_RUN = 5;

    /** Maximum single-entry body length. */
    public static final int ENTRY_BUDGET = 600;

    /** Prompt slicing: max 20 messages per slice. */
    public static final int MAX_MESSAGES_PER_SLICE = 20;

    /**
     * parseProposals trims and lower-cases op before testing it here, so " Merge " is accepted as
     * "merge"; anything else fails with E_OP_INVALID.
     */
    public static final Set<String> VALID_OPS = SetFactory.setOf(new String[]{"add", "update", "merge", "delete"});

    /**
     * A source whose kind is not in this set fails the batch with E_SOURCE_KIND_INVALID before its
     * id is looked at.
     */
    public static final Set<String> SOURCE_KINDS = SetFactory.setOf(new String[]{"task", "session", "message", "tool"});

    // allowed set and keys ---------------------------------------------------------------

    /** Builds the run-internal allowed set, grouped by source kind. */
    public static Allowlist buildAllowed(String taskId, String sessionId, Set<String> messageIds) {
        // A null taskId or sessionId, or an empty message set, leaves that kind out entirely
        // rather than mapping it to an empty set. For example, buildAllowed(null, "s1", {}) yields
        // only a "session" group holding "s1". messageIds must be non-null because isEmpty is
        // called on it.
        MapAccumulator m = new MapAccumulator();
        if (taskId != null) m.put("task", SetUtilsKt.setOf(taskId));
        if (sessionId != null) m.put("session", SetUtilsKt.setOf(sessionId));
        if (!messageIds.isEmpty()) m.put("message", messageIds);
        return new Allowlist(m.build());
    }

    // dedup key --------------------------------------------------------------

    /**
     * Builds a SHA-256 hash over the items; they are sorted first, so the model's response order does not affect the result.
     */
    public static String hashText(List<?> normalized) {
        try {
            // Items are sorted by two comparator keys before joining, so the same items in a
            // different order produce identical text and therefore an identical hash.
            List<?> sorted = CollectionUtils.sortedWith(normalized, Comparison.compareBy(new LambdaDispatcher5(7), new LambdaDispatcher5(8)));
            String text = CollectionUtils.joinToString(sorted, "\n", null, null, new LambdaDispatcher5(9), 30);
            // The digest covers only the UTF-8 bytes of the joined text, and each digest byte is
            // rendered by the supplied transform before the bytes are joined.
            return ArrayUtils.joinToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charsets.UTF_8)),
                    new LambdaDispatcher5(11));
        } catch (Throwable t) {
            // Any failure, including the checked exception MessageDigest.getInstance can throw, is
            // rethrown unchanged. The throw keyword only satisfies the compiler, since sneakyThrow
            // never returns.
            throw sneakyThrow(t);
        }
    }

    // Token estimate ---------------------------------------------------------------------

    /**
     * Rough token estimate: non-CJK code points count 0.3 each, CJK code points count 1.3 each.
     */
    public static int estimateTokens(String s) {
        int cjkCount = 0;
        int total = 0;
        int i = 0;
        while (i < s.length()) {
            int cp = Character.codePointAt(s, i);
            // Counts code points rather than chars: a surrogate pair advances i by two but is
            // counted once.
            total += 1;
            i += Character.charCount(cp);
            // CJK Unified (4E00-9FFF), Hiragana/Katakana (3040-30FF), Hangul syllables (AC00-D7AF).
            if ((cp >= 0x4E00 && cp < 0xA000)
                    || (cp >= 0x3040 && cp < 0x3100)
                    || (cp >= 0xAC00 && cp < 0xD7B0)) {
                cjkCount += 1;
            }
        }
        int nonCjk = total - cjkCount;
        // Example: "hello 世界" has 8 code points, 2 of them CJK. That gives 6 × 0.30 + 2 × 1.3 =
        // 4.4, which the cast truncates to 4. An empty string returns 0.
        return (int) (nonCjk * 0.30 + cjkCount * 1.3);
    }

    // Per-slice prompt construction ----------------------------------------------------

    /**
     * Constructs the prompt within the per-slice budget; keeps the last messages and drops items from the front while over budget.
     */
    public static PromptBatch buildBatch(List<SliceMessage> messages) {
        // Keeps at most the last 20 entries; truncated is set whenever this cut removes anything.
        List<SliceMessage> capped = CollectionUtils.takeLast(MAX_MESSAGES_PER_SLICE, messages);
        boolean truncated = capped.size() < messages.size();
        List<SliceMessage> batch = capped;
        String text = CollectionUtils.joinToString(batch, "\n\n", null, null,
                new LambdaDispatcher5(6), 30);
        int est = estimateTokens(text);
        // If over budget, drop the first message until within budget.
        while (!batch.isEmpty() && (text.length() > 8000 || est > 6000)) {
            batch = CollectionUtils.drop(batch, 1);
            text = CollectionUtils.joinToString(batch, "\n\n", null, null,
                    new LambdaDispatcher5(6), 30);
            est = estimateTokens(text);
            truncated = true;
        }
        // Ids come only from the messages actually kept, so they match the returned text;
        // duplicates collapse in toSet.
        List<String> ids = new ArrayList<String>();
        for (SliceMessage m : batch) ids.add(m.messageId);
        return new PromptBatch(text, CollectionUtils.toSet(ids), truncated, est);
    }

    // Structured output parsing and gating ------------------------------------------

    /**
     * Parses raw model output into structured proposals, validating each entry item by item.
     * If any entry fails the gate, the entire batch is rejected.
     */
    public static ParseResult parseProposals(String raw, Allowlist allowed, Set<String> existingIds) {
        JSONArray arr;
        {
            JSONArray __tmp;
            try {
                // Slicing from the first '[' to the last ']' lets surrounding prose or fences be
                // ignored. For example, "Here:\n[{...}]\nOK" parses as "[{...}]". Without an
                // ordered bracket pair, the whole trimmed string is parsed.
                int open = StringUtils.indexOf(raw, '[', 0, false, 6);
                int close = StringUtils.lastIndexOf(raw, ']', 0, 6);
                String slice = (open >= 0 && close > open) ? raw.substring(open, close + 1) : StringUtils.trim(raw).toString();
                __tmp = new JSONArray(slice);
            } catch (Throwable t) {
                // Any parse error becomes null, which is reported as E_PROPOSALS_PARSE at index 0.
                __tmp = null;
            }
            arr = __tmp;
        }
        if (arr == null) return new ErrResult2(0, "E_PROPOSALS_PARSE", "模型输出不是 JSON 数组，整批拒绝。");
        // Too many proposals rejects the whole batch.
        if (arr.length() > MAX_PROPOSALS_PER_RUN) return new ErrResult2(MAX_PROPOSALS_PER_RUN, "E_TOO_MANY_PROPOSALS",
                "提案 " + arr.length() + " 条，超过单次上限 " + MAX_PROPOSALS_PER_RUN + " 条，整批拒绝。");

        // Proposals and alignment notes are returned only when every item passes; each early
        // return below discards them.
        List<Proposal> out = new ArrayList<Proposal>();
        ArrayList<String> notes = new ArrayList<String>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject raw_ = arr.optJSONObject(i);
            // The index in ErrResult2 is zero-based, while the messages show i + 1.
            if (raw_ == null) return new ErrResult2(i, "E_PROPOSAL_FORMAT", "第 " + (i + 1) + " 条提案不是对象。");
            String opRaw = StringUtils.trim(raw_.optString("op", "")).toString();
            String op = opRaw.toLowerCase(Locale.ROOT);
            if (!VALID_OPS.contains(op)) return new ErrResult2(i, "E_OP_INVALID",
                    "第 " + (i + 1) + " 条 op「" + op + "」不支持（add/update/merge/delete）。");
            String content = StringUtils.trim(raw_.optString("content", "")).toString();
            String rawTopic = StringUtils.trim(raw_.optString("topic", "")).toString();
            // Blank topic and reason become null, so later checks treat them as absent; delete
            // then fails for lack of a reason.
            String topic = StringUtils.isBlank(rawTopic) ? null : rawTopic;
            String rawReason = StringUtils.trim(raw_.optString("reason", "")).toString();
            String reason = StringUtils.isBlank(rawReason) ? null : rawReason;
            // Old entry target: update/delete use entry_id; may be blank for add.
            String rawEntry = StringUtils.trim(raw_.optString("entry_id", "")).toString();
            String entryId = StringUtils.isBlank(rawEntry) ? null : rawEntry;
            List<String> entryIds = ListFactory2.createMutable();
            JSONArray arr2 = raw_.optJSONArray("entry_ids");
            if (arr2 != null) {
                for (int j = 0; j < arr2.length(); j++) {
                    String s;
                    {
                        Object __tmp;
                        try {
                            __tmp = arr2.optString(j, "");
                        } catch (Throwable t2) {
                            __tmp = ResultKt.createFailure(t2);
                        }
                        // An element that throws while being read becomes "", and the blank check
                        // below then drops it along with blank strings.
                        s = (__tmp instanceof kotlin.Result.Failure) ? "" : (String) __tmp;
                    }
                    String rawA = s;
                    String a = StringUtils.isBlank(rawA) ? null : rawA;
                    if (a != null) entryIds.add(a);
                }
            }
            List<String> entryIds2 = ListFactory2.copyOf(entryIds);

            // Non-merge ops put entry_id first; merge falls back to entry_id when entry_ids is empty.
            if (!op.equals("merge")) {
                // Example for update: entry_id "e2" with entry_ids ["e1","e2"] becomes
                // ["e2","e1"], with the head element removed from the rest.
                List<String> merged = ListFactory2.createMutable();
                if (entryId != null) merged.add(entryId);
                List<String> rest = new ArrayList<String>();
                for (String s : entryIds2) if (!AppUtilsKt2.objectsEqual(s, entryId)) rest.add(s);
                merged.addAll(rest);
                entryIds2 = ListFactory2.copyOf(merged);
            } else if (entryIds2.isEmpty()) {
                // For merge, entry_id is used only when entry_ids yields nothing. A lone entry_id
                // gives one id and later fails E_MERGE_NEEDS_TWO, while a null entry_id gives an
                // empty list.
                entryIds2 = ListFactory.listOfNullable(entryId);
            }

            List<ReflectionSource> evidence = new ArrayList<ReflectionSource>();
            JSONArray arr3 = raw_.optJSONArray("sources");
            if (arr3 != null) {
                for (int j = 0; j < arr3.length(); j++) {
                    JSONObject so = arr3.optJSONObject(j);
                    // Non-object sources and sources with a blank kind or id are skipped silently;
                    // the proposal is rejected only when none remain.
                    if (so == null) continue;
                    String kind = StringUtils.trim(so.optString("kind", "")).toString().toLowerCase(Locale.ROOT);
                    String id = StringUtils.trim(so.optString("id", "")).toString();
                    if (StringUtils.isBlank(kind) || StringUtils.isBlank(id)) continue;
                    evidence.add(new ReflectionSource(kind, id));
                }
            }
            if (evidence.isEmpty()) return new ErrResult2(i, "E_SOURCE_MISSING", "第 " + (i + 1) + " 条提案缺少来源（sources），整批拒绝。");
            // Kind misalignment normalization: id hits run allowlist but kind doesn't -> align to actual kind.
            ErrResult2 earlyFail = null;
            ArrayList<ReflectionSource> good = new ArrayList<ReflectionSource>();
            List<String> alignNotes = new ArrayList<String>();
            // Sources are checked in order: known kind, then id present in the run's allowed set,
            // then id present in the claimed kind's group. The first failure stops the loop and
            // fails the batch.
            for (ReflectionSource s : evidence) {
                String kind = s.kind;
                if (!SOURCE_KINDS.contains(kind)) {
                    earlyFail = new ErrResult2(i, "E_SOURCE_KIND_INVALID", "第 " + (i + 1) + " 条来源类型「" + kind + "」不支持。");
                    break;
                }
                if (!allowed.allowed.contains(s.id)) {
                    earlyFail = new ErrResult2(i, "E_SOURCE_NOT_IN_SLICE", "第 " + (i + 1) + " 条来源 " + kind + ":" + StringUtils.truncate(12, s.id) + " 不在本次上下文允许集里，整批拒绝。");
                    break;
                }
                Set<String> own = allowed.byKind.get(kind);
                // A claimed kind with no group in byKind falls through to realignment just like a
                // group that lacks the id.
                if (own != null && own.contains(s.id)) { good.add(s); continue; }
                // Kind misalignment: find actual kind in run allowlist.
                Map<String, Set<String>> hits = new LinkedHashMap<String, Set<String>>();
                for (Map.Entry<String, Set<String>> e : allowed.byKind.entrySet()) {
                    if (e.getValue().contains(s.id)) hits.put(e.getKey(), e.getValue());
                }
                // Realignment needs exactly one group holding the id. Example: "m7" claimed as
                // session but present only under message becomes message:m7 with a note. If two
                // groups hold it, the result is E_SOURCE_KIND_MISMATCH.
                String realKind = hits.keySet().size() == 1 ? (String) CollectionUtils.first(hits.keySet()) : null;
                if (realKind == null) {
                    // Kind misalignment with no unique alignment target -> whole-batch fail
                    earlyFail = new ErrResult2(i, "E_SOURCE_KIND_MISMATCH", "第 " + (i + 1) + " 条来源 " + kind + ":" + StringUtils.truncate(12, s.id) + " 的类型不对，而该 id 在允许集里不唯一，无法自动归位，整批拒绝。");
                    break;
                }
                alignNotes.add("第 " + (i + 1) + " 条来源类型归位：" + kind + " → " + realKind + "（id=" + StringUtils.truncate(12, s.id) + "）");
                good.add(new ReflectionSource(realKind, s.id));
            }
            if (earlyFail != null) return earlyFail;

            Proposal proposal = null;
            // op-level structural constraints (add needs content and a valid topic if given; update/delete need existing entry_id; merge requires >=2 existing entry_ids)
            switch (op) {
                case "add":
                    if (content.length() == 0) return new ErrResult2(i, "E_FORMAT_EMPTY", "第 " + (i + 1) + " 条 add 正文为空。");
                    if (topic != null && !TextSanitizer2.isShortSingleLine(topic)) {
                        return new ErrResult2(i, "E_FORMAT_HEADING", "第 " + (i + 1) + " 条 topic 非法。");
                    }
                    break;
                case "update":
                    // update and delete check only entryId against existingIds; extra ids in
                    // entry_ids are not checked for these ops.
                    if (entryId == null || !existingIds.contains(entryId)) {
                        return new ErrResult2(i, "E_ENTRY_NOT_FOUND", "第 " + (i + 1) + " 条 update 的 entry_id 不存在。");
                    }
                    if (content.length() == 0) return new ErrResult2(i, "E_FORMAT_EMPTY", "第 " + (i + 1) + " 条 update 正文为空。");
                    break;
                case "delete":
                    if (entryId == null || !existingIds.contains(entryId)) {
                        return new ErrResult2(i, "E_ENTRY_NOT_FOUND", "第 " + (i + 1) + " 条 delete 的 entry_id 不存在。");
                    }
                    if (reason == null) return new ErrResult2(i, "E_DELETE_NEEDS_REASON", "第 " + (i + 1) + " 条 delete 必须给 reason。");
                    break;
                case "merge":
                    List<String> ids = new ArrayList<String>(new LinkedHashSet<String>(entryIds2));
                    // Counts the merged list, which for merge is entry_ids or the entry_id
                    // fallback.
                    if (ids.size() < 2) return new ErrResult2(i, "E_MERGE_NEEDS_TWO", "第 " + (i + 1) + " 条 merge 需要至少 2 个 entry_id。");
                    for (String id : ids) {
                        if (!existingIds.contains(id)) {
                            return new ErrResult2(i, "E_ENTRY_NOT_FOUND", "第 " + (i + 1) + " 条 merge 引用了不存在的条目（提案 ids=" + CollectionUtils.joinToString(ids, ",", null, null, new LambdaDispatcher5(10), 30) + "，现有 " + existingIds.size() + " 条）。");
                        }
                    }
                    if (content.length() == 0) return new ErrResult2(i, "E_FORMAT_EMPTY", "第 " + (i + 1) + " 条 merge 正文为空。");
                    break;
            }
            // The length and secret checks run for every op, including delete, whose content may
            // be empty. Length is measured in code points against the 600 limit.
            if (TextSanitizer2.codePointLength(content) > ENTRY_BUDGET) {
                return new ErrResult2(i, "E_ENTRY_TOO_LONG", "第 " + (i + 1) + " 条正文 " + TextSanitizer2.codePointLength(content) + " 字，超过单条上限 " + ENTRY_BUDGET + "。");
            }
            if (TextSanitizer2.containsSecret(content)) {
                return new ErrResult2(i, "E_FORMAT_SECRET", "第 " + (i + 1) + " 条正文疑似包含密钥。");
            }
            proposal = new Proposal(op, entryId, entryIds2, topic, content, reason, good);
            // Alignment notes are kept only for proposals that pass every check.
            notes.addAll(alignNotes);
            out.add(proposal);
        }
        return new ProposalResult(notes, out);
    }

    // Reflection trigger decisions -----------------------------------------------------------

    private static final int MIN_TOOL_CALL_STEPS = 12;
    /** Per-task cooldown: time since last trigger. */
    private static final long COOLDOWN_MS = 30L * 60_000L; // 30 min
    /**
     * A triggersToday of 3 or more skips the run.
     */
    private static final int DAILY_CAP = 3;

    /** Decides whether a reflection may run now, based on tool steps, cooldown since the last trigger and today's trigger count. */
    public static ReflectDecision decideReflection(int toolSteps, Long lastTriggerMs, int triggersToday, long nowMs) {
        // Checks run in order: steps, cooldown, daily cap; the first failure returns its skip
        // code.
        if (toolSteps < MIN_TOOL_CALL_STEPS) {
            return new SkipDecision("skipped(steps)",
                    "任务工具步数 " + toolSteps + " < 阈值 12，不触发反思。");
        }
        // A null lastTriggerMs means no earlier trigger, so cooldown does not apply. Example: a
        // trigger 20 minutes ago gives 1,200,000 < 1,800,000 ms and returns skipped(cooldown),
        // reporting 20. Minutes are floored by integer division, so 29.9 minutes reports 29.
        if (lastTriggerMs != null && nowMs - lastTriggerMs < COOLDOWN_MS) {
            return new SkipDecision("skipped(cooldown)",
                    "距上次任务触发只有 " + (nowMs - lastTriggerMs) / 60000 + " 分钟（冷却 30 分钟），跳过。");
        }
        if (triggersToday >= DAILY_CAP) {
            return new SkipDecision("skipped(daily-cap)",
                    "今天已触发 " + triggersToday + " 次（上限 3），跳过。");
        }
        return ProceedDecision.INSTANCE;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
