/*
 * Evaluates a block of acceptance assertions, one per non-blank line, against files read through a
 * SourceReader and a map of baseline hashes. evaluate splits the text with splitLines and turns
 * each line into a ParsedClause with parseClause. It then dispatches on the verb to a check that
 * yields a Triple of status, message and reason code: verdict builds the pass or fail triples, and
 * syntax or setup problems become NO_VERDICT triples that carry a reason. The per-clause statuses
 * are folded into one CheckResult: any failure wins, otherwise any undecided clause makes the
 * result undecided, otherwise it passes.
 */
package app.core;
import kotlin.collections.MapsKt;
import kotlin.Triple;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import kotlin.Result;

public final class AssertionEvaluator {

    public static final Regex EMPTY_PATTERN = new Regex("");


    /**
     * Runs every clause and combines the outcomes. Flag bit 2 replaces the caller's source with
     * TeamBotMapper.ONE_POLICY, and flag bit 4 replaces the baselines with an empty map, so with 4
     * set every unchanged clause reports missing_baseline. The bits are tested independently, so
     * flags 6 applies both.
     */
    public static CheckResult evaluate(String assertionsText,
                                       SourceReader source,
                                       Map baselines,
                                       int flags) {
        SourceReader actualSource = (flags & 2) != 0 ? TeamBotMapper.ONE_POLICY : source;
        Map actualBaselines = (flags & 4) != 0 ? MapsKt.emptyMap() : baselines;
        // The null checks run on the values after flag substitution, so a null source argument is
        // not rejected when bit 2 supplies the replacement.
        Intrinsics.checkNotNullParameter(actualSource, "");
        Intrinsics.checkNotNullParameter(actualBaselines, "baselines");


        ArrayList<String> clauses = splitLines(assertionsText);
        // Null, empty or all-blank text leaves no clauses, and that is reported as NO_VERDICT with
        // reason no_assertions rather than as a pass.
        if (clauses.isEmpty()) {
            return new CheckResult(false, "没有可执行的验收断言", CriterionStatus.NO_VERDICT, "no_assertions");
        }

        // allPass turns false only on a FAILED clause. firstNoVerdict keeps the reason code of the
        // earliest undecided clause, and later undecided clauses do not overwrite it.
        boolean allPass = true;
        String firstNoVerdict = null;
        List messages = new ArrayList();

        for (String clauseText : clauses) {

            ParsedClause clause = parseClause(clauseText);

            Triple outcome = null;

            // parseClause returns null for empty text, a line with no colon, a colon in first or
            // last position, or an empty target, and all of these are reported as bad_syntax.
            if (clause == null) {
                Triple badSyntax = new Triple(CriterionStatus.NO_VERDICT, clauseText + "", "bad_syntax");
                Triple clauseOutcome = badSyntax;
                outcome = clauseOutcome;
            } else {
                switch (clause.verb) {
                    case "regex": {
                        // A missing argument is treated as an empty pattern, which containsMatchIn
                        // finds in any text.
                        String pattern = clause.arg == null ? "" : clause.arg;
                        String path = clause.target;


                        // Patterns containing a pipe, a semicolon or a line break are refused
                        // before compiling, so alternation with a pipe is never available in these
                        // assertions.
                        if (StringsKt.contains(pattern, '|', false)
                                || StringsKt.contains(pattern, ';', false)
                                || StringsKt.contains(pattern, '\n', false)) {
                            Triple badSyntax = new Triple(CriterionStatus.NO_VERDICT, clauseText + "", "bad_syntax");
                            Triple clauseOutcome = badSyntax;
                            outcome = clauseOutcome;
                            break;
                        }
                        Object compiled;
                        // Any compilation failure is caught and becomes a null pattern, so it is
                        // reported as bad_syntax instead of aborting the whole evaluation.
                        try {
                            compiled = new Regex(pattern, AppUtils3.singletonSet(RegexOption.IGNORE_CASE));
                        } catch (Throwable e) {
                            compiled = ResultKt.createFailure(e);
                        }
                        if (compiled instanceof Result.Failure) {
                            compiled = null;
                        }
                        Regex compiledPattern = (Regex) compiled;
                        if (compiledPattern == null) {
                            Triple badSyntax = new Triple(CriterionStatus.NO_VERDICT, clauseText + "", "bad_syntax");
                            Triple clauseOutcome = badSyntax;
                            outcome = clauseOutcome;
                            break;
                        }
                        String actualText = actualSource.readFileText(path);
                        String text = actualText == null ? "" : actualText;
                        boolean matchResult = compiledPattern.containsMatchIn(text);
                        outcome = verdict(clauseText + "" + (matchResult ? "" : ""), matchResult);
                        break;
                    }

                    case "lines": {

                        Triple clauseOutcome;

                        // The argument is expected as =N for an exact line count or >=N for a
                        // minimum. Anything else, including a missing argument, is bad_syntax.
                        String expected = clause.arg == null ? null : StringsKt.trim(clause.arg).toString();
                        String count = expected == null ? "" : expected;

                        String actualText = actualSource.readFileText(clause.target);
                        String content = actualText == null ? "" : actualText;
                        int givenNum = 0;
                        // An empty or missing file counts as zero lines.
                        if (content.length() == 0) {
                            int actual = 0;
                            givenNum = actual;
                        } else {
                            // CRLF is normalised first. A file holding a, CRLF, b, CRLF splits
                            // into a, b and an empty last element and counts as 2 lines, the same
                            // as a and b with no final break.
                            List list = StringsKt.split(StringsJvmKt.replace(content, "\r\n", "\n"), new char[]{'\n'}, false, 0);
                            // A trailing empty element comes from a final line break and is not counted
                            int len = list.isEmpty() ? 0 : (((String) CollectionsKt.last(list)).length() == 0 ? (list.size() - 1) : list.size());
                            givenNum = len;
                        }

                        // The =N form is tested first, and because >= does not start with =, the
                        // order of these branches keeps the two forms apart.
                        if (StringsJvmKt.startsWith(count, "=", false)) {
                            // Spaces around N are trimmed, so = 12 compares against 12. A
                            // non-integer such as ten gets its own bad_syntax message.
                            Integer expectedNum = StringsJvmKt.toIntOrNull(StringsKt.trim(StringsKt.substringAfter(count, "=", count)).toString());
                            if (expectedNum == null) {
                                Triple badSyntax = new Triple(CriterionStatus.NO_VERDICT, clauseText + " → 坏语法（N 不是整数）", "bad_syntax");
                                clauseOutcome = badSyntax;
                            } else {
                                boolean equal = (givenNum == expectedNum);
                                clauseOutcome = verdict(clauseText + "" + givenNum + "", equal);
                            }
                        } else if (!StringsJvmKt.startsWith(count, ">=", false)) {
                            Triple badSyntax = new Triple(CriterionStatus.NO_VERDICT, clauseText + "", "bad_syntax");
                            clauseOutcome = badSyntax;
                        } else {
                            // With >= 5, the clause passes when the file has five or more lines. A
                            // non-integer after the operator is bad_syntax.
                            Integer expectedNum = StringsJvmKt.toIntOrNull(StringsKt.trim(StringsKt.substringAfter(count, ">=", count)).toString());
                            if (expectedNum == null) {
                                Triple badSyntax = new Triple(CriterionStatus.NO_VERDICT, clauseText + " → 坏语法（N 不是整数）", "bad_syntax");
                                clauseOutcome = badSyntax;
                            } else {
                                boolean atLeast = (givenNum >= expectedNum);
                                clauseOutcome = verdict(clauseText + "" + givenNum + "", atLeast);
                            }
                        }
                        outcome = clauseOutcome;
                        break;
                    }

                    case "words>=": {
                        String expected = clause.arg == null ? null : StringsKt.trim(clause.arg).toString();
                        // The threshold comes from parseClause, which cuts it out of the verb
                        // text, so words>=200 yields 200. A missing or non-integer value is
                        // bad_syntax.
                        Integer expectedNum = expected == null ? null : StringsJvmKt.toIntOrNull(expected);
                        if (expectedNum == null) {
                            Triple badSyntax = new Triple(CriterionStatus.NO_VERDICT, clauseText + " → 坏语法（N 不是整数）", "bad_syntax");
                            Triple clauseOutcome = badSyntax;
                            outcome = clauseOutcome;
                            break;
                        }
                        int required = expectedNum;
                        String actualText = actualSource.readFileText(clause.target);
                        String text = actualText == null ? "" : actualText;
                        // Counts characters rather than words. Every character for which
                        // ComposeUtils.isSpaceLike is false is kept, and the kept length is
                        // compared with the threshold. A missing file counts 0, so it fails any
                        // threshold above 0.
                        StringBuilder filtered = new StringBuilder();
                        for (int index = 0; index < text.length(); index++) {
                            char c = text.charAt(index);
                            if (!ComposeUtils.isSpaceLike(c)) {
                                filtered.append(c);
                            }
                        }
                        int word = filtered.toString().length();
                        boolean reached = (word >= required);
                        outcome = verdict(clauseText + "" + word + "", reached);
                        break;
                    }

                    case "unchanged": {

                        // Baselines are keyed by the clause target. With no entry for that path,
                        // the clause is reported as NO_VERDICT with reason missing_baseline.
                        String expected = (String) actualBaselines.get(clause.target);
                        if (expected == null) {
                            Triple noVerdict = new Triple(CriterionStatus.NO_VERDICT, clauseText + " → 没有基线（派发时未捕获）", "missing_baseline");
                            outcome = noVerdict;
                            break;
                        }
                        // The baseline value absent means the file must not exist, so the check
                        // passes only when fileExists returns false.
                        if (expected.equals("absent")) {

                            boolean exists = actualSource.fileExists(clause.target);
                            outcome = verdict(clauseText + "" + (!exists ? "" : ""), !exists);
                            break;
                        }
                        // Otherwise the baseline is compared with the lowercase hex SHA-256 of the
                        // file text encoded as UTF-8, which is 64 characters for 32 bytes. A
                        // missing file gives a null hash that never equals a stored baseline, so
                        // the clause fails.
                        String actualText = actualSource.readFileText(clause.target);

                        String hash;
                        if (actualText != null) {
                            MessageDigest digest;
                            try {
                                digest = MessageDigest.getInstance("SHA-256");
                            } catch (NoSuchAlgorithmException e) {
                                // Every Java platform must provide SHA-256, so this rethrow is not
                                // expected to run. sneakyThrow lets the checked exception escape
                                // without a throws clause.
                                throw sneakyThrow(e);
                            }
                            byte[] bytes = actualText.getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            byte[] digestBytes = digest.digest(bytes);
                            Intrinsics.checkNotNullExpressionValue(digestBytes, "digest(...)");
                            // %02x on a Byte formats negative values in unsigned form, so byte -1
                            // becomes ff and each byte yields exactly two digits.
                            hash = ArraysKt.joinToString(digestBytes, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> String.format("%02x", b));
                        } else {
                            hash = null;
                        }
                        boolean unchanged = Intrinsics.areEqual(hash, expected);
                        outcome = verdict(clauseText + "" + (unchanged ? "" : ""), unchanged);
                        break;
                    }

                    case "equals": {
                        String expected = clause.arg == null ? "" : clause.arg;
                        String actualContentRaw = actualSource.readFileText(clause.target);
                        // A missing file fails outright, even when the expected text is empty.
                        if (actualContentRaw == null) {
                            Triple fileMissing = verdict(clauseText + " → 文件不存在", false);
                            outcome = fileMissing;
                            break;
                        }
                        // Both sides are compared after turning CRLF into LF and dropping one
                        // trailing line break, so a file holding a, CRLF, b, CRLF equals the
                        // expected a, LF, b. A second trailing break is not removed, so it still
                        // makes the texts differ.
                        String actualContent = StringsKt.removeSuffix(StringsJvmKt.replace(actualContentRaw, "\r\n", "\n"), "\n");
                        String expectedContent = StringsKt.removeSuffix(StringsJvmKt.replace(expected, "\r\n", "\n"), "\n");
                        boolean matches = actualContent.equals(expectedContent);
                        outcome = verdict(clauseText + "" + (actualContent.equals(expectedContent) ? "" : ""), matches);
                        break;
                    }

                    case "json": {
                        String text = actualSource.readFileText(clause.target);
                        Object objectResult;
                        try {
                            // The file counts as JSON when its whole text parses as an object or,
                            // failing that, as an array. Scalars such as 42 and a missing file,
                            // which is parsed as empty text, fail both attempts.
                            new JSONObject(text == null ? "" : text);
                            objectResult = Boolean.TRUE;
                        } catch (Throwable e) {
                            objectResult = ResultKt.createFailure(e);
                        }
                        if (objectResult instanceof Result.Failure) {
                            objectResult = Boolean.FALSE;
                        }
                        boolean isObject = (Boolean) objectResult;
                        boolean isArray;
                        // The array attempt runs only when the object attempt failed. A successful
                        // object parse sets isArray to true, so this flag means valid JSON of
                        // either kind.
                        if (!isObject) {
                            Object arrayResult;
                            try {
                                new JSONArray(text == null ? "" : text);
                                arrayResult = Boolean.TRUE;
                            } catch (Throwable e) {
                                arrayResult = ResultKt.createFailure(e);
                            }
                            if (arrayResult instanceof Result.Failure) {
                                arrayResult = Boolean.FALSE;
                            }
                            isArray = (Boolean) arrayResult;
                        } else {
                            isArray = true;
                        }
                        outcome = verdict(clauseText + "" + (isArray ? "" : ""), isArray);
                        break;
                    }

                    case "image": {
                        // Only the header bytes are read, and a null header fails the check.
                        byte[] bytes = actualSource.readFileHeader(clause.target);
                        // Recognised by the leading magic bytes of JPEG, PNG or RIFF containers
                        boolean ok = bytes != null && (
                                (bytes.length >= 3 && bytes[0] == -1 && bytes[1] == -40) ||
                                        (bytes.length >= 8 && bytes[0] == -119 && bytes[1] == 80) ||
                                        (bytes.length >= 12 && new String(bytes, 0, 4, Charsets.UTF_8).equals("RIFF") && new String(bytes, 8, 4, Charsets.UTF_8).equals(""))
                        );

                        String imageVerdict = ok ? "图片可解码（魔数通过）" : "不是可识别图片";
                        outcome = verdict(clauseText + "" + imageVerdict, ok);
                        break;
                    }

                    case "file": {
                        // Passes when the target exists, whatever its size or content.
                        boolean exists = actualSource.fileExists(clause.target);
                        outcome = verdict(clauseText + "" + (actualSource.fileExists(clause.target) ? "" : ""), exists);
                        break;
                    }

                    case "nonempty": {

                        long size = -1L;
                        // A missing file gets the size -1, so both a missing file and a
                        // zero-length file fail. A passing message includes the byte count.
                        size = actualSource.fileExists(clause.target) ? actualSource.fileLength(clause.target) : -1L;
                        boolean nonEmpty = size > 0;
                        outcome = verdict(clauseText + ""
                                + (size > 0L ? size + " bytes" : ""), nonEmpty);
                        break;
                    }

                    case "exit": {
                        String trimmedExpect = clause.arg == null ? null : StringsKt.trim(clause.arg).toString();
                        String expectKind = trimmedExpect == null ? "" : trimmedExpect;

                        // Only the number after the first = is used, so =0 gives 0. When there is
                        // no =, substringAfter returns the whole text, so a bare 0 also parses.
                        String trimmedNum = StringsKt.trim(StringsKt.substringAfter(expectKind, "=", expectKind)).toString();
                        Integer expectCode = StringsJvmKt.toIntOrNull(trimmedNum);
                        if (expectCode == null) {
                            Triple badSyntax = new Triple(CriterionStatus.NO_VERDICT, clauseText + "", "bad_syntax");
                            outcome = badSyntax;
                        } else {
                            Intrinsics.checkNotNullParameter(clause.target, "command");
                            // Even a well-formed exit clause never runs the command. It always
                            // ends as NO_VERDICT with reason script_runner_not_wired, so it can
                            // make the overall result undecided but never failed.
                            Triple notWired = new Triple(CriterionStatus.NO_VERDICT, clauseText + " → 执行器未接（v1 不执行任意命令）", "script_runner_not_wired");
                            outcome = notWired;
                        }
                        break;
                    }

                    default:
                        // Verbs that parseClause returns but no case here handles, such as size,
                        // are reported as unknown_verb.
                        Triple unknownVerb = new Triple(CriterionStatus.NO_VERDICT, clauseText + "", "unknown_verb");
                        outcome = unknownVerb;
                        break;
                }
            }
            // Every clause's message is kept in input order whatever its status, and the status
            // only decides how the clause affects the totals.
            CriterionStatus status = (CriterionStatus) outcome.getFirst();
            switch (status) {


                case PASSED:
                    messages.add("" + outcome.getSecond());
                    break;
                case FAILED:
                    messages.add("" + outcome.getSecond());
                    allPass = false;
                    break;
                case NO_VERDICT:
                    if (firstNoVerdict == null) {
                        firstNoVerdict = (String) outcome.getThird();
                    }
                    messages.add("" + outcome.getSecond());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // Any failure makes the result FAILED, even after earlier undecided clauses. Statuses
        // PASSED, NO_VERDICT, PASSED give NO_VERDICT with the first reason code, while NO_VERDICT,
        // FAILED give FAILED with no reason.
        CriterionStatus finalStatus = allPass ? (firstNoVerdict != null ? CriterionStatus.NO_VERDICT : CriterionStatus.PASSED) : CriterionStatus.FAILED;
        // The boolean is true only for PASSED, the messages are joined with line breaks, and a
        // reason is reported only for NO_VERDICT.
        return new CheckResult(finalStatus == CriterionStatus.PASSED, CollectionsKt.joinToString(messages, "\n", "", "", -1, "...", null), finalStatus, finalStatus == CriterionStatus.NO_VERDICT ? firstNoVerdict : null);
    }

    /**
     * Returns a ParsedClause of the raw text, the lowercase verb, an optional argument and the
     * trimmed target, or null when the text cannot be parsed. evaluate reports null as bad_syntax.
     */
    public static ParsedClause parseClause(String clauseText) {
        String clause = FormatUtils.orDefault(clauseText, "clauseRaw", clauseText);
        if (clause.length() == 0) {
            return null;
        }
        MatchResult match = EMPTY_PATTERN.matchEntire(clause);
        String m;
        if (match != null) {
            m = clause;

            String rest = (String) match.getGroupValues().get(2);
            int opens = 0;
            int closes = 0;
            for (int i = 0; i < rest.length(); i++) {
                if (rest.charAt(i) == '(') {
                    opens++;
                }
            }
            int i2 = closes;
            int closes2 = closes;
            for (int i3 = closes2; i3 < rest.length(); i3++) {
                if (rest.charAt(i3) == ')') {
                    i2++;
                }
            }
            // Unbalanced parentheses in the argument make the clause invalid
            if (opens > i2) {
                return null;
            }
            String lowerCase = ((String) match.getGroupValues().get(1)).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            String verb = lowerCase;
            String arg = rest;
            String trim = StringsKt.trim((String) match.getGroupValues().get(3)).toString();
            String rawTarget = trim;
            return new ParsedClause(m, verb, arg, rawTarget);
        } else {
            m = null;
        }
        // The first colon splits the verb from the target, so a target may itself contain colons.
        // A missing colon, a colon in first position or a colon as the last character rejects the
        // line.
        int idx = StringsKt.indexOf(clause, ':', 0, false);
        if (idx <= 0 || idx == clause.length() - 1) {
            return null;
        }

        String substring = clause.substring(0, idx);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        // The verb is trimmed and lowercased with Locale.ROOT, so FILE : x and file:x give the
        // same verb and no locale-specific case mapping applies.
        String lowerCase2 = StringsKt.trim(substring).toString().toLowerCase(Locale.ROOT);
        String verb2 = lowerCase2;
        String substring2 = FormatUtils.checkedSubstring(lowerCase2, "toLowerCase(...)", idx, 1, clause);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String target = StringsKt.trim(substring2).toString();
        // A target made only of spaces is rejected as well.
        if (target.length() == 0) {
            return null;
        }
        // On this path the argument is m, which is null here, for every verb except words>=.
        switch (verb2) {
            case "file":
            case "nonempty":
            case "json":
            case "image":
            case "unchanged":
                return new ParsedClause(clause, verb2, m, target);
            default:
                // words>= carries its threshold inside the verb, so words>=200 is split into the
                // verb words>= and the argument 200.
                if (StringsJvmKt.startsWith(verb2, "words>=", false)) {

                    String substringAfter = StringsKt.substringAfter(verb2, "words>=", verb2);
                    return new ParsedClause(clause, "words>=", substringAfter, target);
                }
                return new ParsedClause(clause, verb2, m, target);
        }
    }

    /**
     * Splits on LF only. Trimming each piece also removes the CR of CRLF endings, and blank lines
     * are dropped, so null or whitespace-only input yields an empty list and " a \n\n b" yields a
     * and b.
     */
    public static ArrayList splitLines(String assertionsText) {
        String text = assertionsText == null ? "" : assertionsText;
        Iterable lines = StringsKt.split(text, new char[]{'\n'}, false, 0);
        ArrayList trimmed = new ArrayList(IterablesKt.collectionSizeOrDefault(lines, 10));
        for (Object item : lines) {
            String str = (String) item;
            trimmed.add(StringsKt.trim(str).toString());
        }
        ArrayList nonEmpty = new ArrayList();
        for (Object element : trimmed) {
            String str2 = (String) element;
            if (str2.length() > 0) {
                nonEmpty.add(element);
            }
        }
        return nonEmpty;
    }

    /**
     * Builds a pass or fail outcome. The third slot, the reason code, stays null because only
     * NO_VERDICT outcomes carry one.
     */
    public static Triple verdict(String message, boolean passed) {
        return new Triple(passed ? CriterionStatus.PASSED : CriterionStatus.FAILED, message, null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original exception is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e) to
        // end a path.
        throw (T) thrown;
    }
}
