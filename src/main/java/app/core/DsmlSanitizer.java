/*
 * Strips tool-call markup of several forms from model text and keeps the tool names that the
 * markup invoked. sanitizeIfDsml calls sanitize only when the text contains one of three marker
 * words, ignoring case. sanitize maps full-width characters to ASCII, then removes the markup with
 * the patterns below in a fixed order. It then tidies the remaining lines and appends the
 * collected names, one per line.
 */
package app.core;

import kotlin.io.LinesSequence;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class DsmlSanitizer {
    public static final Regex DSML_PATTERN;
    public static final Regex DSML_PARTIAL_PATTERN;
    public static final Regex INVOKE_PATTERN;
    public static final List FUNCTION_CALLS_PATTERNS;
    public static final Regex INVOKE_NAME_PATTERN;

    static {
        RegexOption regexOption = RegexOption.IGNORE_CASE;
        // Matches a whole tag such as <|DSML|word|>, with optional spaces and an optional final
        // bar; DSML_PARTIAL_PATTERN then removes leftover openings such as <|DSML|.
        DSML_PATTERN = new Regex("<\\s*\\|\\s*DSML\\s*\\|\\s*[A-Za-z_]*\\s*\\|?>", regexOption);
        DSML_PARTIAL_PATTERN = new Regex("<\\s*\\|\\s*DSML\\s*\\|", regexOption);
        INVOKE_PATTERN = new Regex("(?i)(<\\s*\\|?\\s*invoke\\b[^>]*>|\\binvoke\\s+name\\s*=\\s*\"[^\"]*\"\\s*\\|?>?)");
        // Tag forms come before the bare words, so whole tags are removed first and the bare-word
        // patterns only clear what text is left.
        FUNCTION_CALLS_PATTERNS = ListFactory.of(new Regex[]{new Regex("</?\\s*antml:function_calls\\s*>", regexOption), new Regex("</?\\s*function_calls\\s*>", regexOption), new Regex("(?i)antml:function_calls"), new Regex("(?i)function_calls")});
        // Group 1 captures a name of 2 to 41 characters that starts with a letter or underscore,
        // taken from either invoke name="x" or a JSON "name": "x" pair.
        INVOKE_NAME_PATTERN = new Regex("(?:invoke\\s+name\\s*=\\s*\"|[\"']name[\"']\\s*:\\s*\")([a-zA-Z_][a-zA-Z0-9_.]{1,40})\"");
    }

    public static String sanitize(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "raw");
        if (StringUtils.isBlank(str)) {
            return "";
        }
        // Collect the tool names mentioned by invoke markup before the markup is stripped.
        SequenceIterable matches = INVOKE_NAME_PATTERN.findAll(str, 0);
        DsmlLambda mapper = new DsmlLambda(12);
        SequenceIterable mapped = new SequenceIterable(matches, 4, mapper);
        DsmlLambda predicate = new DsmlLambda(13);
        FilteredIterable filtered = new FilteredIterable(mapped, false, predicate);
        MatchMapper nameMapper = new MatchMapper(22);
        Collection names = LineSequences.toSet(new SequenceIterable(filtered, 0, nameMapper));
        // The full-width bar, less-than and greater-than signs and the ideographic space become
        // their ASCII forms first, so the ASCII-only patterns also match full-width markup.
        String normalized = StringUtils2.replace(StringUtils2.replace(StringUtils2.replace(StringUtils2.replace(str, '\uff5c', '|'), '\uff1c', '<'), '\uff1e', '>'), '\u3000', ' ');
        String withoutDsml = DSML_PATTERN.replace(normalized, "");
        // The full DSML pattern must run before the partial one; otherwise the partial pattern
        // would cut the opening off a full tag and leave its tail behind.
        String withoutPartial = DSML_PARTIAL_PATTERN.replace(withoutDsml, "");
        String cleaned = INVOKE_PATTERN.replace(withoutPartial, "");
        Iterator it = FUNCTION_CALLS_PATTERNS.iterator();
        while (it.hasNext()) {
            cleaned = ((Regex) it.next()).replace(cleaned, "");
        }
        LinesSequence lines = StringUtils.lines(cleaned);
        DsmlLambda lineMapper = new DsmlLambda(14);
        // Lines are mapped by DsmlLambda 14, filtered by DsmlLambda 15, joined with newlines and
        // trimmed.
        String result = StringUtils.trim(LineSequences.joinToString(LineSequences.filter(new SequenceIterable(lines, 4, lineMapper), new DsmlLambda(15)), "\n", null, 62)).toString();
        if (!names.isEmpty()) {
            String joinedNames = CollectionUtils.joinToString(names, "\n", null, null, new DsmlLambda(16), 30);
            // If stripping left no text, the output is only the names; otherwise the names follow
            // the text on a new line.
            if (result.length() == 0) {
                result = joinedNames;
            } else {
                result = result + "\n" + joinedNames;
            }
        }
        return result;
    }

    public static String sanitizeIfDsml(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "raw");
        // Empty input is returned unchanged without any scanning.
        if (str.length() == 0) {
            return str;
        }
        return (StringUtils.containsIgnoreCase(str, "DSML", true) || StringUtils.containsIgnoreCase(str, "function_calls", true) || StringUtils.containsIgnoreCase(str, "antml:", true)) ? sanitize(str) : str;
    }
}
