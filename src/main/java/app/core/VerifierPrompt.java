/*
 * Assembles the full instruction text that asks a model to answer with a verifier spec as one JSON
 * object. The text is built in a fixed order: the evidence block taken from a VerifierEvidence
 * snapshot, the JSON contract, the allowed assertion forms and syntax rules, the numbered
 * PRINCIPLES, the quality rules and self-check, an optional repair note, and a closing
 * instruction. The only inputs are the evidence and the previous rejection reason, and the only
 * shared state is the constant PRINCIPLES list, so repeated calls with the same inputs return the
 * same text.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

/**
 * 裁判提示词。
 */
public abstract class VerifierPrompt {

    /**
     * 给定证据快照和「上一轮错误/空」构造提示词。
     * @param prevError 上一轮拒绝原因;为 null/空表示首次出题
     */
    public static String buildPrompt(VerifierEvidence evidence, String prevError) {
        StringBuilder s = new StringBuilder();

        // Built in its own buffer and appended in one piece, so every evidence line stays together
        // ahead of the contract, matching the block's own "read this first" wording.
        StringBuilder evidenceBlock = new StringBuilder()
                .append("EVIDENCE — fixed by the system. Do not add, remove or restate entries.\n")
                .append("Evidence available at judgment time (read this first — every criterion ")
                .append("you use comes from here):\n");
        String deliverableHash = evidence.deliverableSha256;
        // A null or blank hash is taken to mean the deliverable was absent at judgment time; the
        // path is still printed, and a null path appears as the text "null".
        if (deliverableHash == null || StringUtils.isBlank((CharSequence) deliverableHash)) {
            evidenceBlock.append("- deliverable: ").append(evidence.deliverablePath).append(" (missing at judgment time)").append('\n');
        } else {
            // The size suffix stays empty unless a size is present and FormatUtils.formatWithLabel
            // returns non-null, so the line may carry only the shortened hash.
            Number deliverableSize = evidence.deliverableSize;
            String sizeStr = "";
            if (deliverableSize != null) {
                String formatted = FormatUtils.formatWithLabel(deliverableSize.longValue(), " size:");
                if (formatted != null) sizeStr = formatted;
            }
            String pathStr = evidence.deliverablePath;
            // Only the part returned by StringUtils.take(16, …) is shown, followed by an ellipsis,
            // which keeps the line short while still identifying the file.
            String hashShort = StringUtils.take(16, deliverableHash);
            evidenceBlock.append(Strings.joinParts("- deliverable: ", pathStr, " (sha256:", hashShort, "…").append(sizeStr).append(")").toString()).append('\n');
        }
        evidenceBlock.append("- baseline: ").append(evidence.baseline).append('\n');
        evidenceBlock.append("- allowed_reads (assertions may only name these paths):").append('\n');
        // Reads are numbered from 1, so a first entry out/a.txt prints as "  1. out/a.txt"; the
        // negative check trips only if the counter wraps past Integer.MAX_VALUE.
        int readIndex = 0;
        Iterator<AllowedRead> it = evidence.allowedReads.iterator();
        while (it.hasNext()) {
            AllowedRead allowed = it.next();
            int num = readIndex++;
            if (num < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            evidenceBlock.append("  " + ((num + 1)) + ". " + allowed.path).append('\n');
        }
        // The forbidden sources come from a static list on VerifierEvidence and are joined with "
        // / ", so they are the same in every prompt.
        evidenceBlock.append("- forbidden (never use): "
                + CollectionUtils.joinToString(VerifierEvidence.forbiddenSources, " / ", null, null, null, 62))
                .append("\nDerivation rules:\n"
                        + "1. Every assertion must be derivable from the evidence above. When baseline + final state\n"
                        + "   decides a requirement, the state comparison IS the gate: if it fails, return False;\n"
                        + "   process/transcript reasoning must not override it.\n"
                        + "2. Never use information outside the list above.\n"
                        + "3. If the task requires something this evidence cannot show, skip it truthfully —\n"
                        + "   never invent evidence.\n"
                        + "Do not write, copy, extend or annotate this block in your answer.");
        s.append(evidenceBlock);

        s.append("\n\nCONTRACT — write a verifier as ONE JSON object, nothing else:\n");
        // The two evidence_ref fields ask the model to copy the deliverable path and baseline
        // exactly, matching the values printed in the evidence block above.
        s.append("{\"spec\":\"<1-4 assertions joined by | >\",");
        s.append("\"evidence_ref\":{\"deliverable_path\":\"<copy exactly from EVIDENCE>\",");
        s.append("\"baseline\":\"<copy exactly from EVIDENCE>\"}}\n\n");

        s.append("Allowed assertion forms (choose 1-4, join with `|`):\n");
        s.append("  file:<path> | nonempty:<path> | words>=N:<path> | json:<path> | image:<path>\n");
        s.append("  equals(<literal>):<path> | regex(<pattern>):<path>\n");
        s.append("  lines(=N):<path> | lines(>=N):<path> | unchanged:<path>\n\n");

        s.append("Syntax rules:\n");
        // Java doubles the backslashes, so the model sees ^([a-z]+)\((.*)\):(.+)$; because the
        // middle group is greedy, "regex(a):b):out.txt" splits into value "a):b" and path
        // "out.txt".
        s.append("- A function assertion matches ^([a-z]+)\\((.*)\\):(.+)$ with a GREEDY value:\n");
        s.append("  the separator is the LAST `):`, so values may contain `:` and `)`.\n");
        s.append("- Values/patterns must not contain `|`, `;` or newlines (they split assertions).\n");
        s.append("- Every path must come from allowed_reads; `unchanged:` is for inputs/baselines,\n");
        s.append("  never for the deliverable.\n");
        s.append("- `exit:` is FORBIDDEN (no command runner in this version).\n");
        s.append("- `equals(...)` is only allowed when the task explicitly requires exact content;\n");
        s.append("  otherwise the whole delivery is rejected.\n");
        s.append("- At most 4 assertions; each assertion at most 300 characters.\n\n");

        s.append("PRINCIPLES — all five apply:\n");
        int index = 0;
        // Numbers the entries from 1 in list order; the heading says "all five", so the heading
        // must change if the list does.
        for (Object obj : PRINCIPLES) {
            int num = index++;
            if (num < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            s.append((num + 1) + ". " + ((String) obj)).append('\n');
        }
        s.append('\n');

        s.append("SPEC QUALITY RULES — R1–R6 (R1/R4/R6 are also enforced by code):\n");
        s.append("R1. At least one assertion must judge CONTENT, not just existence: `equals(<literal>)`, ");
        s.append("`regex(<literal anchored>)`, `lines(=N)`, `lines(>=N)` with N>=2, or `image:`. ");
        s.append("`file:`, `nonempty:`, `words>=N` and `json:` are supporting assertions only — ");
        s.append("a spec that relies on them alone is rejected.\n");
        s.append("R2. When the task states a determinate value (a string, version number, count), ");
        s.append("assert that value with an anchored `regex(<literal>)`; use `equals(<literal>)` only ");
        s.append("when the task demands exact/verbatim content. Never replace it with ");
        s.append("`lines(>=N)`, `words>=N` or `nonempty:`.\n");
        s.append("R3. If the task says 'it is currently X, change it to Y' and demands exact/verbatim ");
        s.append("content, assert `equals(<full new content>)` and protect untouched inputs with ");
        s.append("`unchanged:<path>`; if exactness is not required, assert an anchored ");
        s.append("`regex(<literal of the change>)` plus `unchanged:` — do NOT use `equals(...)` ");
        s.append("without the task authorising exact content.\n");
        s.append("R4. A `regex` must contain a literal taken from the task (version, number, marker, ");
        // Each doubled backslash prints as one, so the model reads \S and \d.
        s.append("tag) or explicit anchors; `\\S`, `\\d`, `[0-9]`, `.*` are not acceptable, and neither ");
        s.append("is a length/shape pattern such as `^.{22}$` — they match any content of the right shape.\n");
        s.append("R5. Structured deliverables (JSON / HTML / CSV) need a structure assertion that names ");
        s.append("a real key or tag: `json:` PLUS a content assertion, or a regex on that key/tag. Never ");
        s.append("invent wrapper structure: an HTML **fragment** has no `<html>`/`<body>`, so assert the ");
        s.append("tags the task names (e.g. `<h1>`), never a wrapper you added. Never assert the JSON ");
        s.append("root type either (`^{` / `^[`): the root may be an object or an array and `json:` ");
        s.append("already accepts both, so only the dict/array shape would be gambled on — assert a ");
        s.append("key or value the task states instead.\n");
        s.append("R6. No always-true assertion: `lines(>=0)` / `lines(>=1)`, `words>=0`, `json:` alone, ");
        s.append("a regex that matches the empty string, and a regex that only encodes a length are ");
        s.append("all rejected — they look strong but judge nothing.\n");
        s.append("SELF-CHECK before answering: the deliverable in EVIDENCE was ACCEPTED, so your spec ");
        s.append("MUST PASS on it, and it must FAIL on the untouched/absent deliverable. If your ");
        s.append("assertions would reject the real delivered file, they are too strict — loosen them to ");
        s.append("the weakest comparison that still separates right from wrong.\n");

        // The repair note is added only when a previous reason is non-null and non-blank, so a
        // first attempt gets no repair text; for example, the reason "R1 violated" yields "REPAIR:
        // your previous answer failed the delivery check (R1 violated)."
        String error = prevError;
        if (error != null && !StringUtils.isBlank((CharSequence) error)) {
            s.append('\n');
            s.append("REPAIR: your previous answer failed the delivery check (" + error + ").");
            s.append("\nRewrite from scratch. Do not patch the previous output.\n");
        }
        // Always appended last, after any repair note, so the final instruction the model reads is
        // to answer with the JSON object alone.
        s.append("\nAnswer with the JSON object only.\n");
        return s.toString();
    }

    /**
     * Read by buildPrompt in this order to number the principles 1 to 5; reordering or adding
     * entries changes both the numbering and the "all five" heading's accuracy.
     */
    public static final List PRINCIPLES = ListFactory.listOf(
            "Closed book: you have no reference answer. Infer everything from the task text and the EVIDENCE block above; never use outside knowledge or remembered solutions.",
            "Judge the OUTCOME, not the implementation: assert only on the observable final state the task requires — not on process, internal calls or private implementation.",
            "Weakest comparison: use the weakest comparison that still separates right from wrong. "
                    + "Do NOT use `equals(...)` unless the task explicitly requires exact/verbatim content; "
                    + "an equivalent but differently-written correct answer must not be rejected.",
            "No fabrication: no always-true or always-false assertions, no swallowing errors or missing files, "
                    + "and no assertion that would PASS on an untouched/absent deliverable.",
            "Must deliver and self-check: output ONLY the JSON object from the CONTRACT; before answering, "
                    + "verify 1-4 assertions, every verb allowed, every path from allowed_reads, "
                    + "quoting/brackets paired. Fix it yourself if not."
    );
}
