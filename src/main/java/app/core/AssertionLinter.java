/*
 * Lints an assertion spec, a block of lines each parsed into a clause with a kind, a value and an
 * argument, and returns the first flaw found, or null when the spec is acceptable. classifySpec
 * parses the lines through AssertionEvaluator and then runs fixed passes over all clauses, in this
 * order: per-clause weakness, HTML wrapper tags the task never mentions, regexes that assert a
 * JSON root delimiter, regexes whose literals come only from the path, words absent from the task
 * text, and finally a check that some clause is strong. classifyRegex judges a single pattern and
 * is shared by the first and last passes. flushWord and flushToken gather tokens while the passes
 * scan, and describeWeakness turns a flaw into feedback text.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;

public abstract class AssertionLinter {
    /**
     * Each entry is matched as a plain substring of the trimmed regex, so one occurrence anywhere
     * makes the whole pattern weak, even next to real literals. For example "^v1\d$" is weak
     * because it contains "\d".
     */
    public static final List weakPatterns = ListFactory.listOf(new String[]{"\\S", "\\d", "\\w", "[0-9]", "[a-zA-Z]", ".*", ".+"});
    /**
     * Entries are lowercase prefixes without the closing '>', so "<html lang=en>" also matches
     * "<html". They are compared against lowercased clause values and lowercased task text.
     */
    public static final List htmlTags = ListFactory.listOf(new String[]{"<html", "</html", "<body", "</body", "<head", "</head", "<!doctype"});
    /**
     * Matches '<', then any non-'>' characters, then an optional '>', so an unclosed tag runs to
     * the end of the string. The invented-literal pass uses it to blank out tags so that tag names
     * are not checked as task words.
     */
    public static final Regex tagPattern = new Regex("<[^>]*>?");
    /**
     * Words are lowercased before lookup, so "Return" and "NULL" are also excluded. Words in this
     * set never count as invented literals.
     */
    public static final Set codeKeywords = SetFactory.setOf(new String[]{"def", "return", "class", "import", "from", "if", "else", "elif", "for", "while", "try", "except", "finally", "raise", "pass", "lambda", "yield", "async", "await", "with", "print", "fun", "val", "var", "let", "const", "function", "public", "private", "static", "void", "int", "string", "bool", "true", "false", "null", "none", "nil"});

    /**
     * Passes run in a fixed order and the first flaw wins, so a weak clause is reported before any
     * later check. Null is returned only when every pass finds nothing and at least one clause is
     * strong. expected is dereferenced only once at least one clause parsed.
     */
    public static AssertionFlaw classifySpec(String spec, ExpectedSpec expected) {
        ArrayList<ParsedClause> clauses = new ArrayList<>();
        // Lines that parseClause rejects with null are dropped, so a spec made only of unparseable
        // lines is reported as WEAK_SPEC just below.
        for (String line : (ArrayList<String>) AssertionEvaluator.splitLines(spec)) {
            ParsedClause parsedClause = AssertionEvaluator.parseClause(line);
            if (parsedClause != null) {
                clauses.add(parsedClause);
            }
        }
        if (clauses.isEmpty()) {
            return AssertionFlaw.WEAK_SPEC;
        }

        // Clauses that are weak on their own
        for (ParsedClause parsedClause : clauses) {
            String kind = parsedClause.kind;
            String value = parsedClause.value;
            AssertionFlaw flaw;
            switch (kind) {
                case "equals":
                    // An equals clause with a missing or whitespace-only value is weak on its own.
                    flaw = value == null || StringUtils.isBlank(value) ? AssertionFlaw.WEAK_SPEC : null;
                    break;
                case "lines": {
                    String valueInParens = value != null ? StringUtils.trim(value).toString() : null;
                    if (valueInParens == null) {
                        valueInParens = "";
                    }
                    boolean tooFew = false;
                    // Only the ">=" form is judged here. "lines(>=1)" is weak, and so is a bound
                    // that does not parse, because it defaults to 1. "=N" passes this pass and is
                    // weighed in the final pass.
                    if (StringUtils2.startsWith(valueInParens, ">=", false)) {
                        Integer min = StringUtils2.toIntOrNull(StringUtils.trim(StringUtils.removePrefix(valueInParens, ">=")).toString());
                        tooFew = (min != null ? min.intValue() : 1) <= 1;
                    }
                    flaw = tooFew ? AssertionFlaw.WEAK_SPEC : null;
                    break;
                }
                case "regex":
                    flaw = classifyRegex(value);
                    break;
                case "words>=": {
                    Integer min = value != null ? StringUtils2.toIntOrNull(StringUtils.trim(value).toString()) : null;
                    // A minimum of zero or below is weak. A missing or unparseable number defaults
                    // to 1 and is not flagged here, but words>= never counts as strong in the
                    // final pass.
                    flaw = (min != null ? min.intValue() : 1) <= 0 ? AssertionFlaw.WEAK_SPEC : null;
                    break;
                }
                // Kinds such as image, and any unknown kind, raise no flaw in this pass.
                default:
                    flaw = null;
                    break;
            }
            if (flaw != null) {
                return flaw;
            }
        }

        // The task text may be null. Each later pass treats null as empty.
        String taskText = expected.text;

        // HTML wrapper tags asserted by the spec but absent from the task text
        for (ParsedClause parsedClause : clauses) {
            String kind = parsedClause.kind;
            // Only literal-bearing kinds can assert HTML structure.
            if (!kind.equals("regex") && !kind.equals("equals")) {
                continue;
            }
            String value = parsedClause.value;
            if (value == null) {
                value = "";
            }
            String lowerValue = value.toLowerCase(Locale.ROOT);
            if (lowerValue.length() == 0) {
                continue;
            }
            ArrayList<String> assertedTags = new ArrayList<>();
            for (Object tag : htmlTags) {
                // Substring test on the lowercased value. For example "<body>.*" asserts "<body".
                if (StringUtils.containsText(lowerValue, (String) tag, false)) {
                    assertedTags.add((String) tag);
                }
            }
            if (assertedTags.isEmpty()) {
                continue;
            }
            // Any asserted tag missing from the task is enough. With task "wrap it in <html>" and
            // value "<html><body>", "<body" is absent, so the result is INVENTED_STRUCTURE.
            String lowerTask = (taskText == null ? "" : taskText).toLowerCase(Locale.ROOT);
            for (String tag : assertedTags) {
                if (!StringUtils.containsText(lowerTask, tag, false)) {
                    return AssertionFlaw.INVENTED_STRUCTURE;
                }
            }
        }

        // Regexes whose first real token asserts the JSON root delimiter
        for (ParsedClause parsedClause : clauses) {
            if (!parsedClause.kind.equals("regex")) {
                continue;
            }
            String value = parsedClause.value;
            if (value == null) {
                value = "";
            }
            // Leading tokens that match nothing visible are peeled off to reach the first token
            // that matches content.
            String rest = StringUtils.trim(value).toString();
            // Strip at most six leading anchors, inline flag groups and whitespace tokens
            int step = 0;
            // At most six tokens are stripped. For example "^(?i)\s*\{" loses "^", "(?i)" and
            // "\s*", leaving "\{".
            while (step < 6 && rest.length() > 0) {
                if (StringUtils2.startsWith(rest, "^", false)) {
                    rest = StringUtils.drop(1, rest);
                } else if (StringUtils2.startsWith(rest, "(?", false)) {
                    int close = StringUtils.indexOfChar(rest, ')', 0, false, 6);
                    if (close < 0) {
                        break;
                    }
                    String flags = rest.substring(2, close);
                    if (flags.length() == 0) {
                        break;
                    }
                    boolean onlyFlags = true;
                    for (int k = 0; k < flags.length(); k++) {
                        if (!StringUtils.containsChar("idmsuxU-", flags.charAt(k))) {
                            onlyFlags = false;
                            break;
                        }
                    }
                    if (!onlyFlags) {
                        break;
                    }
                    rest = rest.substring(close + 1);
                } else if (StringUtils2.startsWith(rest, "\\s*", false)) {
                    rest = StringUtils.drop(3, rest);
                } else if (StringUtils2.startsWith(rest, "\\s+", false)) {
                    rest = StringUtils.drop(3, rest);
                } else if (StringUtils2.startsWith(rest, "\\s", false)) {
                    rest = StringUtils.drop(2, rest);
                } else if (StringUtils2.startsWith(rest, " ", false)) {
                    rest = StringUtils.drop(1, rest);
                    if (StringUtils2.startsWith(rest, "*", false) || StringUtils2.startsWith(rest, "+", false) || StringUtils2.startsWith(rest, "?", false)) {
                        rest = StringUtils.drop(1, rest);
                    }
                } else {
                    break;
                }
                step++;
            }
            if (rest.length() == 0) {
                continue;
            }
            boolean assertsRootType = false;
            char first = rest.charAt(0);
            // An unescaped '{' as the first real token counts as asserting an object root.
            if (first == '{') {
                assertsRootType = true;
            } else if (first == '\\' && rest.length() > 1 && (rest.charAt(1) == '{' || rest.charAt(1) == '[')) {
                assertsRootType = true;
            } else if (first == '[' && 1 < rest.length()) {
                // A character class made only of brackets or braces, e.g. [{] or [\[]
                StringBuilder members = new StringBuilder();
                boolean closed = false;
                int pos = 1;
                // Escapes are resolved into members. A trailing lone backslash or a missing ']'
                // leaves closed false, so the class is not examined.
                while (pos < rest.length()) {
                    char c = rest.charAt(pos);
                    if (c == '\\') {
                        Character escaped = StringUtils.charOrNull(pos + 1, rest);
                        if (escaped == null) {
                            break;
                        }
                        members.append(escaped.charValue());
                        pos += 2;
                    } else if (c == ']') {
                        closed = true;
                        break;
                    } else {
                        members.append(c);
                        pos++;
                    }
                }
                if (closed && members.length() != 0) {
                    // A leading '^' is removed before the test, so a negated class such as "[^{]"
                    // is also flagged. For example "[\[]" gives members "[", which holds only
                    // brackets, so the result is true.
                    String inner = StringUtils.removePrefix(members.toString(), "^");
                    if (inner.length() > 0) {
                        boolean onlyBrackets = true;
                        for (int k = 0; k < inner.length(); k++) {
                            if (!StringUtils.containsChar("{}[]", inner.charAt(k))) {
                                onlyBrackets = false;
                                break;
                            }
                        }
                        assertsRootType = onlyBrackets;
                    }
                }
            }
            if (assertsRootType) {
                return AssertionFlaw.ROOT_TYPE_REGEX;
            }
        }

        // Regexes whose literal tokens all come from the file path
        for (ParsedClause parsedClause : clauses) {
            if (!parsedClause.kind.equals("regex")) {
                continue;
            }
            String input = parsedClause.value;
            if (input == null) {
                input = "";
            }
            // Regexes with angle brackets are skipped in this pass.
            if (StringUtils.containsChar(input, '<') || StringUtils.containsChar(input, '>')) {
                continue;
            }
            // The clause argument holds the path. An empty path leaves nothing to compare against.
            String path = StringUtils.trim(parsedClause.arg).toString();
            if (path.length() == 0) {
                continue;
            }
            // Splits the regex into literal runs: letters, digits and escaped literal characters
            // join the current token, and every other construct ends it.
            ArrayList<String> tokens = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            int pos = 0;
            while (pos < input.length()) {
                char ch = input.charAt(pos);
                if (ch == '\\') {
                    Character next = StringUtils.charOrNull(pos + 1, input);
                    if (next == null) {
                        break;
                    }
                    char escaped = next;
                    // Quoted text is appended verbatim, punctuation included. A missing "\E"
                    // quotes the rest of the input.
                    if (escaped == 'Q') {
                        int start = pos + 2;
                        int end = StringUtils.indexOfString(input, "\\E", start, false, 4);
                        String quoted = end >= 0 ? input.substring(start, end) : input.substring(start);
                        stringBuilder.append(quoted);
                        pos = end >= 0 ? end + 2 : input.length();
                    } else if (escaped == 'p' || escaped == 'P') {
                        flushToken(stringBuilder, tokens);
                        pos = StringUtils.indexOfChar(input, '}', pos + 2, false, 4);
                        pos = pos < 0 ? input.length() : pos + 1;
                    } else if (StringUtils.containsChar("dDwWsSbBAzZGnrtfea0", escaped)) {
                        flushToken(stringBuilder, tokens);
                        pos += 2;
                    } else {
                        stringBuilder.append(escaped);
                        pos += 2;
                    }
                } else if (ch == '[') {
                    flushToken(stringBuilder, tokens);
                    int classEnd = pos + 1;
                    if (classEnd < input.length() && input.charAt(classEnd) == '^') {
                        classEnd = pos + 2;
                    }
                    if (classEnd < input.length() && input.charAt(classEnd) == ']') {
                        classEnd++;
                    }
                    for (; classEnd < input.length() && input.charAt(classEnd) != ']'; classEnd++) {
                        if (input.charAt(classEnd) == '\\') {
                            classEnd++;
                        }
                    }
                    pos = classEnd < input.length() ? classEnd + 1 : input.length();
                } else if (ch == '{') {
                    flushToken(stringBuilder, tokens);
                    pos = StringUtils.indexOfChar(input, '}', pos + 1, false, 4);
                    pos = pos < 0 ? input.length() : pos + 1;
                } else {
                    // A pure flag group such as "(?i)" is skipped. For other "(?" groups only the
                    // two opening characters are consumed, and scanning continues inside the
                    // group.
                    if (ch == '(') {
                        Character following = StringUtils.charOrNull(pos + 1, input);
                        if (following != null && following.charValue() == '?') {
                            flushToken(stringBuilder, tokens);
                            pos += 2;
                            int close = StringUtils.indexOfChar(input, ')', pos, false, 4);
                            String flags = close >= 0 ? input.substring(pos, close) : "";
                            if (close >= 0 && flags.length() > 0) {
                                boolean onlyFlags = true;
                                for (int k = 0; k < flags.length(); k++) {
                                    if (!StringUtils.containsChar("idmsuxU-", flags.charAt(k))) {
                                        onlyFlags = false;
                                        break;
                                    }
                                }
                                if (onlyFlags) {
                                    pos = close + 1;
                                }
                            }
                            continue;
                        }
                    }
                    if (Character.isLetterOrDigit(ch)) {
                        stringBuilder.append(ch);
                    } else {
                        flushToken(stringBuilder, tokens);
                    }
                    pos++;
                }
            }
            flushToken(stringBuilder, tokens);
            // At least one token of two or more characters is required. For example "^a$" yields
            // only "a" and is never reported here.
            boolean hasLongToken = false;
            for (String token : tokens) {
                if (token.length() >= 2) {
                    hasLongToken = true;
                    break;
                }
            }
            if (!hasLongToken) {
                continue;
            }
            boolean allInPath = true;
            for (String token : tokens) {
                // Every token, short ones included, must occur in the path to trigger the flaw.
                if (!StringUtils.containsText(path, token, true)) {
                    allInPath = false;
                    break;
                }
            }
            if (allInPath) {
                return AssertionFlaw.PATH_ONLY_REGEX;
            }
        }

        // Literal words that do not occur in the task text
        for (ParsedClause parsedClause : clauses) {
            String kind = parsedClause.kind;
            if (!kind.equals("equals") && !kind.equals("regex")) {
                continue;
            }
            // The pass is skipped when the task text is blank; otherwise every word would count as
            // missing.
            String trimmedTask = StringUtils.trim(taskText == null ? "" : taskText).toString();
            if (trimmedTask.length() == 0) {
                continue;
            }
            String literal = parsedClause.value;
            if (literal == null) {
                literal = "";
            }
            if (StringUtils.isBlank(literal)) {
                continue;
            }
            if (kind.equals("regex")) {
                // Tags are replaced with spaces first, so "<h1>Title" yields the word "Title" and
                // not "h1".
                literal = tagPattern.replace(literal, " ");
            }
            ArrayList<String> words = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            int pos = 0;
            while (pos < literal.length()) {
                char ch = literal.charAt(pos);
                // Unlike the path tokenizer, every escape here ends the current word and drops the
                // escaped character, so "a\.b" splits into separate words.
                if (ch == '\\') {
                    Character next = StringUtils.charOrNull(pos + 1, literal);
                    if (next == null) {
                        // A trailing lone backslash ends the current word and the loop.
                        flushWord(stringBuilder, words);
                        pos = pos + 1;
                        continue;
                    }
                    if (next.charValue() == 'Q') {
                        int start = pos + 2;
                        int end = StringUtils.indexOfString(literal, "\\E", start, false, 4);
                        String quoted = end >= 0 ? literal.substring(start, end) : literal.substring(start);
                        // Quoted text is split on non-alphanumeric characters, just like unquoted
                        // text.
                        for (int k = 0; k < quoted.length(); k++) {
                            char quotedChar = quoted.charAt(k);
                            if (Character.isLetterOrDigit(quotedChar)) {
                                stringBuilder.append(quotedChar);
                            } else {
                                flushWord(stringBuilder, words);
                            }
                        }
                        pos = end >= 0 ? end + 2 : literal.length();
                        continue;
                    }
                    // Both branches flush, so every escape letter splits words the same way.
                    if (StringUtils.containsChar("dDwWsSbBAzZGQnrtfea0", next)) {
                        flushWord(stringBuilder, words);
                    } else {
                        flushWord(stringBuilder, words);
                    }
                    pos += 2;
                } else if (Character.isLetterOrDigit(ch)) {
                    stringBuilder.append(ch);
                    pos++;
                } else {
                    flushWord(stringBuilder, words);
                    pos++;
                }
            }
            flushWord(stringBuilder, words);
            ArrayList<String> contentWords = new ArrayList<>();
            for (String word : words) {
                // Keyword filtering keeps syntax words like "return" from being reported as
                // invented.
                if (!codeKeywords.contains(word.toLowerCase(Locale.ROOT))) {
                    contentWords.add(word);
                }
            }
            if (contentWords.isEmpty()) {
                continue;
            }
            String lowerTask = trimmedTask.toLowerCase(Locale.ROOT);
            for (String word : contentWords) {
                // Containment is a substring test on lowercased text. With task "Print version
                // 2.1" and value "Version 2.1", the words are only "Version", because "2" and "1"
                // are shorter than two characters and are dropped. "version" is found, so no flaw
                // is raised.
                if (!StringUtils.containsText(lowerTask, word.toLowerCase(Locale.ROOT), false)) {
                    return AssertionFlaw.INVENTED_LITERAL;
                }
            }
        }

        // The spec needs at least one clause that actually checks content
        for (ParsedClause parsedClause : clauses) {
            String kind = parsedClause.kind;
            String value = parsedClause.value;
            boolean strong;
            switch (kind) {
                case "equals":
                    // Any non-blank equals literal is strong. Earlier passes have already checked
                    // it against the task.
                    strong = value != null && !StringUtils.isBlank(value);
                    break;
                case "image":
                    strong = true;
                    break;
                case "lines": {
                    String valueInParens = value != null ? StringUtils.trim(value).toString() : null;
                    if (valueInParens == null) {
                        valueInParens = "";
                    }
                    // "=N" is strong when N parses as an integer. ">=N" is strong only for N ≥ 2,
                    // and an unparseable bound defaults to 1, which is not strong.
                    if (StringUtils2.startsWith(valueInParens, "=", false)) {
                        strong = StringUtils2.toIntOrNull(StringUtils.trim(StringUtils.removePrefix(valueInParens, "=")).toString()) != null;
                    } else if (StringUtils2.startsWith(valueInParens, ">=", false)) {
                        Integer min = StringUtils2.toIntOrNull(StringUtils.trim(StringUtils.removePrefix(valueInParens, ">=")).toString());
                        strong = (min != null ? min.intValue() : 1) >= 2;
                    } else {
                        strong = false;
                    }
                    break;
                }
                case "regex":
                    // Strong exactly when classifyRegex finds no weakness.
                    strong = classifyRegex(value) == null;
                    break;
                // Kinds such as words>= never make a spec acceptable on their own.
                default:
                    strong = false;
                    break;
            }
            if (strong) {
                return null;
            }
        }
        return AssertionFlaw.WEAK_SPEC;
    }

    /**
     * Runs shorter than two characters are discarded, so single letters and digits never reach the
     * task-text check. The builder is cleared either way.
     */
    public static final void flushWord(StringBuilder stringBuilder, ArrayList tokens) {
        if (stringBuilder.length() >= 2) {
            tokens.add(stringBuilder.toString());
        }
        BuilderUtils.clear(stringBuilder);
    }

    /**
     * Keeps every non-empty run, unlike flushWord, so short tokens still have to appear in the
     * path.
     */
    public static final void flushToken(StringBuilder stringBuilder, ArrayList tokens) {
        if (stringBuilder.length() > 0) {
            tokens.add(stringBuilder.toString());
            BuilderUtils.clear(stringBuilder);
        }
    }

    /**
     * Returns WEAK_REGEX or null. The checks run in order: empty input, substring blacklist,
     * failure to compile, match on the empty string, and finally the absence of any literal.
     */
    public static AssertionFlaw classifyRegex(String str) {
        String trim;
        if (str != null) {
            trim = StringUtils.trim(str).toString();
        } else {
            trim = null;
        }
        if (trim == null) {
            trim = "";
        }
        if (trim.length() == 0) {
            return AssertionFlaw.WEAK_REGEX;
        }
        for (Object weakPattern : weakPatterns) {
            if (StringUtils.containsText(trim, (String) weakPattern, false)) {
                return AssertionFlaw.WEAK_REGEX;
            }
        }
        // A pattern that does not compile, or that matches the empty string, is weak
        Regex pattern;
        try {
            // Any failure to compile is caught and treated as weak rather than propagated.
            pattern = new Regex(trim);
        } catch (Throwable e) {
            pattern = null;
        }
        if (pattern == null) {
            return AssertionFlaw.WEAK_REGEX;
        }
        boolean matchesEmpty;
        try {
            // A full match against "" marks the pattern weak. For example "^(abc)?$" accepts an
            // empty file.
            matchesEmpty = pattern.matches("");
        } catch (Throwable e) {
            matchesEmpty = false;
        }
        if (matchesEmpty) {
            return AssertionFlaw.WEAK_REGEX;
        }

        // Not weak as soon as a literal letter, digit or quoted text appears outside classes, quantifiers and flag groups
        int index = 0;
        while (index < trim.length()) {
            char ch = trim.charAt(index);
            if (ch == '\\') {
                Character next = StringUtils.charOrNull(index + 1, trim);
                if (next == null) {
                    break;
                }
                char classOrProp = next;
                if (classOrProp == 'Q') {
                    // A non-empty "\Q...\E" run counts as a literal and returns at once. An empty
                    // "\Q\E" is skipped.
                    index += 2;
                    int end = StringUtils.indexOfString(trim, "\\E", index, false, 4);
                    String quoted = end >= 0 ? trim.substring(index, end) : trim.substring(index);
                    if (quoted.length() > 0) {
                        return null;
                    }
                    index = end < 0 ? trim.length() : end + 2;
                } else if (classOrProp == 'P' || classOrProp == 'p') {
                    // A Unicode property is skipped through its closing brace, or to the end when
                    // there is none.
                    index = StringUtils.indexOfChar(trim, '}', index + 2, false, 4);
                    index = index >= 0 ? index + 1 : trim.length();
                } else if (StringUtils.containsChar("dDwWsSbBAzZGQnrtfea0", classOrProp)) {
                    index += 2;
                } else {
                    // Any other escaped character, such as "\." or "\{", counts as a literal and
                    // makes the pattern acceptable.
                    return null;
                }
            } else if (ch == '[') {
                // Character classes are skipped, so "[abc]+" alone is weak. A ']' right after the
                // opening bracket, or after '^', is treated as a member.
                int classEnd = index + 1;
                if (classEnd < trim.length() && trim.charAt(classEnd) == '^') {
                    classEnd = index + 2;
                }
                if (classEnd < trim.length() && trim.charAt(classEnd) == ']') {
                    classEnd++;
                }
                while (classEnd < trim.length() && trim.charAt(classEnd) != ']') {
                    if (trim.charAt(classEnd) == '\\') {
                        classEnd++;
                    }
                    classEnd++;
                }
                index = classEnd < trim.length() ? classEnd + 1 : trim.length();
            } else if (ch == '{') {
                // Quantifier braces are skipped. For example "^.{22}$" finds no literal and is
                // weak.
                index = StringUtils.indexOfChar(trim, '}', index + 1, false, 4);
                index = index >= 0 ? index + 1 : trim.length();
            } else {
                if (ch == '(') {
                    Character following = StringUtils.charOrNull(index + 1, trim);
                    if (following != null && following.charValue() == '?') {
                        // For a non-flag group such as "(?:abc)", only "(?" is consumed, so the
                        // 'a' inside is then found as a literal.
                        index += 2;
                        int groupEnd = StringUtils.indexOfChar(trim, ')', index, false, 4);
                        String flags = groupEnd >= 0 ? trim.substring(index, groupEnd) : "";
                        if (groupEnd >= 0 && flags.length() > 0) {
                            boolean onlyFlags = true;
                            for (int k = 0; k < flags.length(); k++) {
                                if (!StringUtils.containsChar("idmsuxU-", flags.charAt(k))) {
                                    onlyFlags = false;
                                    break;
                                }
                            }
                            if (onlyFlags) {
                                index = groupEnd + 1;
                            }
                        }
                        continue;
                    }
                }
                // The first plain letter or digit outside the skipped constructs proves there is a
                // literal.
                if (Character.isLetterOrDigit(ch)) {
                    return null;
                }
                index++;
            }
        }
        return AssertionFlaw.WEAK_REGEX;
    }

    /**
     * Selects the text by the flaw's ordinal, so the mapping follows the declaration order of
     * AssertionFlaw constants, and reordering them changes which message each flaw gets. An
     * ordinal above 5 throws, and a null flaw fails on the ordinal() call.
     */
    public static String describeWeakness(AssertionFlaw flaw) {
        switch (flaw.ordinal()) {
            case 0:
                return "Spec is too weak: it needs at least one CONTENT assertion — `equals(<literal>)`, `regex(<literal anchored>)`, `lines(=N)`, `lines(>=N)` with N>=2, or `image:`. `file:`, `nonempty:`, `words>=N` and `json:` alone do not count (any non-empty file passes words>=1; an empty object {} passes json:).";
            case 1:
                return "Regex does not discriminate content: it must contain a literal from the task (version/number/marker/tag) and must not merely encode a length or shape. `\\S`, `\\d`, `[0-9]`, `.*`, `^.{22}$`, and patterns that match the empty string are not acceptable.";
            case 2:
                return "Your regex only matches the PATH (a directory prefix or the file name), not the file CONTENT — any file with that name would pass. Assert a literal that must appear INSIDE the delivered file (a value, marker or number the task states), e.g. `regex(^<任务里给出的内容>$):<path>`.";
            case 3:
                return "You asserted an HTML wrapper tag (`<html>`, `<body>`, `<head>` or DOCTYPE) that the task never asks for. A fragment has no wrapper: assert only the tags the task names (e.g. `<h1>`), or use a content literal instead.";
            case 4:
                return "Your assertion uses content that does NOT appear in the task text (it looks invented). Assert only literals the task states - a version, number, marker or word copied from the task - or fall back to a structural assertion.";
            case 5:
                return "Your regex asserts the JSON ROOT type (`^{` / `^\\[`). At generation time the root type is unknown (the same CSV can become an object or an array) and `json:` already accepts both, so a root-delimiter assertion adds no power and only risks rejecting a correct file. Drop it: keep `json:` plus a content assertion on a field the task states (e.g. `regex(<任务里给出的字段名>:)`).";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
