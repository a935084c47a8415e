/*
 * Validates model output that should be a JSON object describing a spec. It returns DeliveredState
 * holding the trimmed spec, or a DeliveryError with a code and message at the first failed check.
 * The checks run in this order: fence stripping, brace location, JSON parsing, exact key sets,
 * spec length, evidence matching, then per-assertion checks on length, syntax, verb, value and
 * path. An equals assertion also needs justification from the mechanical form or the task text.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.collections.SetsKt;

public abstract class SpecParser {
    /**
     * Verbs an assertion may use, built once as a hash set from ValidationRules.KEYWORDS.
     */
    public static final Set ALLOWED_VERBS = CollectionUtils.toHashSet(ValidationRules.KEYWORDS);

    public static CoreUtils parse(String raw, VerifierEvidence evidence, String taskText, String mechanicalRep) {
        Object parsed;
        AppUtilsKt2.checkParameterNotNull(evidence, "evidence");
        // Null input is treated as empty and then fails with "empty output".
        if (raw == null) {
            raw = "";
        }
        // Output starting with three backticks is split into lines, filtered and rejoined with
        // newlines before trimming.
        if (StringUtils.startsWithPrefix(raw, "```", false)) {
            raw = LineSequences.joinToString(new FilteredIterable(StringUtils.lines(raw), false, new FunctionAdapter(11)), "\n", null, 62);
        }
        String trimmed = StringUtils.trimText(raw).toString();
        if (trimmed.length() == 0) {
            return new DeliveryError(SpecErrorCode.PARSE_ERROR, "empty output");
        }
        // The text from the first '{' to the last '}' is kept, so surrounding prose is ignored. If
        // there is no '{', or the last '}' comes before it, the result is "no JSON object".
        int start = StringUtils.indexOfChar(trimmed, '{', 0, false, 6);
        int end = StringUtils.lastIndexOfChar(trimmed, '}', 0, 6);
        if (start < 0 || end <= start) {
            return new DeliveryError(SpecErrorCode.PARSE_ERROR, "no JSON object");
        }
        try {
            String jsonText = trimmed.substring(start, end + 1);
            AppUtilsKt2.requireNonNullNamed(jsonText, "substring(...)");
            parsed = new JSONObject(jsonText);
        } catch (Throwable th) {
            // Any exception while parsing becomes a Failure value. It is mapped to null and
            // reported as invalid JSON rather than thrown.
            parsed = ComposeSupport.toFailure(th);
        }
        if (parsed instanceof Failure) {
            parsed = null;
        }
        JSONObject jsonObject = (JSONObject) parsed;
        if (jsonObject == null) {
            return new DeliveryError(SpecErrorCode.PARSE_ERROR, "invalid JSON");
        }
        Iterator keys = jsonObject.keys();
        AppUtilsKt2.requireNonNullNamed(keys, "keys(...)");
        Set topLevelKeys = LineSequences.toSet(LineSequences.iteratorToList(keys));
        // Set equality means a missing key and an extra key both fail, while key order does not
        // matter.
        if (!topLevelKeys.equals(SetsKt.setOf(new String[]{"spec", "evidence_ref"}))) {
            return new DeliveryError(SpecErrorCode.UNKNOWN_KEYS, "top-level keys must be exactly spec+evidence_ref, got " + CollectionUtils.toDisplayString(topLevelKeys));
        }
        // A missing spec defaults to "" and so hits the empty-spec check after trimming.
        String optString = jsonObject.optString("spec", "");
        AppUtilsKt2.requireNonNullNamed(optString, "optString(...)");
        String spec = StringUtils.trimText(optString).toString();
        if (spec.length() == 0) {
            return new DeliveryError(SpecErrorCode.BAD_SPEC, "empty spec");
        }
        // Length is counted after trimming: 1000 characters pass and 1001 fail.
        if (spec.length() > 1000) {
            return new DeliveryError(SpecErrorCode.BAD_SPEC, "spec too long");
        }
        // optJSONObject gives null both for a missing value and for a non-object value, so both
        // get the same error.
        JSONObject evidenceRef = jsonObject.optJSONObject("evidence_ref");
        if (evidenceRef == null) {
            return new DeliveryError(SpecErrorCode.PARSE_ERROR, "evidence_ref must be an object");
        }
        Iterator refKeys = evidenceRef.keys();
        AppUtilsKt2.requireNonNullNamed(refKeys, "keys(...)");
        if (!LineSequences.toSet(LineSequences.iteratorToList(refKeys)).equals(SetsKt.setOf(new String[]{"deliverable_path", "baseline"}))) {
            return new DeliveryError(SpecErrorCode.PARSE_ERROR, "evidence_ref keys must be exactly deliverable_path+baseline");
        }
        // Only deliverable_path is normalized before comparing; evidence.deliverableKey is
        // compared as stored. The baseline check below normalizes both sides.
        if (!AppUtilsKt2.objectsEqual(AetherUtils.normalizeSource(evidenceRef.optString("deliverable_path", "")), evidence.deliverableKey)) {
            return new DeliveryError(SpecErrorCode.EVIDENCE_MISMATCH, "deliverable_path does not match the injected evidence");
        }
        if (!AppUtilsKt2.objectsEqual(AetherUtils.normalizeDigest(evidenceRef.optString("baseline", "")), AetherUtils.normalizeDigest(evidence.baseline))) {
            return new DeliveryError(SpecErrorCode.EVIDENCE_MISMATCH, "baseline does not match the injected evidence");
        }
        // A ';' anywhere in the spec is rejected before the spec is split into assertions.
        if (StringUtils.containsChar(spec, ';')) {
            return new DeliveryError(SpecErrorCode.BAD_SPEC, "spec must not contain ';'");
        }
        ArrayList assertions = AssertionEvaluator.splitLines(spec);
        if (assertions.isEmpty()) {
            return new DeliveryError(SpecErrorCode.BAD_SPEC, "no assertions");
        }
        // At most four assertions are allowed; five returns "too many assertions: 5".
        if (assertions.size() > 4) {
            return new DeliveryError(SpecErrorCode.BAD_SPEC, "too many assertions: ".concat(String.valueOf(assertions.size())));
        }
        Iterable allowedReads = evidence.allowedReads;
        // Gathers every allowed read path into a hash set for lookups; 10 is only a size hint used
        // when the iterable's size is unknown.
        ArrayList allowedPaths = new ArrayList(CollectionSizes.collectionSizeOrDefault(allowedReads, 10));
        Iterator it = allowedReads.iterator();
        while (it.hasNext()) {
            allowedPaths.add(((AllowedRead) it.next()).path);
        }
        Set allowedPathSet = CollectionUtils.toHashSet(allowedPaths);
        Iterator assertionIterator = assertions.iterator();
        boolean equalsUsed = false;
        while (assertionIterator.hasNext()) {
            String assertion = (String) assertionIterator.next();
            // Each assertion may have at most 300 characters, checked before parsing.
            if (assertion.length() > 300) {
                return new DeliveryError(SpecErrorCode.BAD_SPEC, "assertion too long");
            }
            ParsedClause clause = AssertionEvaluator.parseClause(assertion);
            if (clause == null) {
                return new DeliveryError(SpecErrorCode.BAD_SPEC, "unparseable assertion: ".concat(assertion));
            }
            String verb = clause.verb;
            if (!ALLOWED_VERBS.contains(verb)) {
                return new DeliveryError(SpecErrorCode.BAD_VERB, "verb not allowed: ".concat(verb));
            }
            String value = clause.value;
            boolean badValue;
            // A string switch on the verb. Verbs without a case here have no value rule.
            switch (verb.hashCode()) {
                case -1295482945:
                    // equals and regex both need a non-empty value.
                    if (verb.equals("equals") && (value == null || value.length() == 0)) {
                        badValue = true;
                        break;
                    }
                    badValue = false;
                    break;
                case 102977279:
                    // The value is trimmed first, so " >=3 " passes while ">3" or "=3x" fails.
                    if (verb.equals("lines")) {
                        // accepts "=N" or ">=N"
                        badValue = value == null || !Pattern.compile("^=\\d+$|^>=\\d+$").matcher(StringUtils.trimText(value).toString()).matches();
                        break;
                    }
                    badValue = false;
                    break;
                case 108392519:
                    if (verb.equals("regex") && (value == null || value.length() == 0)) {
                        badValue = true;
                        break;
                    }
                    badValue = false;
                    break;
                case 1524964392:
                    // words>= needs a trimmed value that parses as an integer: "12" passes and
                    // "twelve" fails.
                    if (verb.equals("words>=") && (value == null || StringUtils2.parseIntOrNull(StringUtils.trimText(value).toString()) == null)) {
                        badValue = true;
                        break;
                    }
                    badValue = false;
                    break;
                default:
                    badValue = false;
                    break;
            }
            if (badValue) {
                return new DeliveryError(SpecErrorCode.BAD_SPEC, "bad value for " + verb);
            }
            // The clause path is normalized before the lookup, but allowed paths are stored as
            // given.
            if (!allowedPathSet.contains(AetherUtils.normalizeSource(clause.path))) {
                return new DeliveryError(SpecErrorCode.PATH_NOT_ALLOWED, "path not in allowed_reads: " + clause.path);
            }
            // Only records that equals was used; justification is checked once, after every
            // assertion has passed.
            if (verb.equals("equals")) {
                equalsUsed = true;
            }
        }
        // equals is accepted when the mechanical form starts with "equals(" or the lowercased task
        // text contains one of the terms anywhere.
        if (equalsUsed) {
            // A mechanical form starting with "equals(" justifies equals without looking at the
            // task text.
            boolean mechanicalEquals = mechanicalRep != null && StringUtils.startsWithPrefix(mechanicalRep, "equals(", true);
            if (!mechanicalEquals) {
                // Task text and each term are lowercased with Locale.ROOT, so matching ignores
                // case and does not depend on the device locale.
                String lowerCase = (taskText == null ? "" : taskText).toLowerCase(Locale.ROOT);
                AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
                List terms = JustificationTerms.TERMS;
                Iterator termIterator = terms.iterator();
                boolean justified = false;
                while (termIterator.hasNext()) {
                    String lowerTerm = ((String) termIterator.next()).toLowerCase(Locale.ROOT);
                    AppUtilsKt2.requireNonNullNamed(lowerTerm, "toLowerCase(...)");
                    // Substring match: a term found inside a longer word still counts as
                    // justification.
                    if (StringUtils.contains(lowerCase, lowerTerm, false)) {
                        justified = true;
                        break;
                    }
                }
                if (!justified) {
                    return new DeliveryError(SpecErrorCode.EQUALS_NOT_JUSTIFIED, "equals() used but the task does not require exact content");
                }
            }
        }
        return new DeliveredState(spec);
    }

    public static String detail(DeliveryError deliveryError) {
        // Returns the message held by the error's cause.
        return deliveryError.cause.message;
    }
}
