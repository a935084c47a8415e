/*
 * Holds regular expressions for reading log text and a sanitize routine that cleans a single line.
 * sanitize passes the input through DsmlSanitizer, strips ANSI escape sequences and collapses
 * whitespace. It then rewrites absolute paths, masks token-like strings, bearer credentials and
 * key=value secrets, and caps the length. The timeout, permission, missing-node and test-count
 * patterns are public fields that sanitize itself does not use.
 */
package app.core;

import java.util.regex.Pattern;
import kotlin.text.Regex;

public final class LogSanitizer {
    public static final Regex absolutePathPattern;
    public static final Regex ansiEscapePattern;
    public static final Regex bearerTokenPattern;
    public static final Regex keyValueSecretPattern;
    public static final Regex nodeNotFoundPattern;
    public static final Regex passedPattern;
    public static final Regex permissionDeniedPattern;
    public static final Regex ranTestsPattern;
    public static final Regex secretTokenPattern;
    public static final Regex testsCompletedPattern;
    public static final Regex timeoutPattern;

    static {
        ansiEscapePattern = new Regex("\\u001B\\[[0-9;]*[A-Za-z]");
        timeoutPattern = new Regex("(?i)\\b(timed?\\s*out|timeout|deadline exceeded|cancelled|canceled|interrupted|rc=124)\\b");
        permissionDeniedPattern = new Regex("(?i)(permission denied|not granted|a11y denied|accessibility[^\\n]*(denied|not enabled|disabled)|sandbox (blocked|denied)|operation not permitted|eperm|eacces|无权|权限被拒|未授权)");
        // Matches English and Chinese wordings of a missing UI node or target, an activity
        // mismatch, or a click timeout.
        nodeNotFoundPattern = new Regex("(?i)(node not found|no matching node|no.*(node|element|view|control).*(found|match)|activity[^\\n]*(mismatch|not found|is not)|click[^\\n]*(timeout|timed out)|(?i)(控件|节点)[^\\n]*(未找到|找不到|超时)|目标[^\\n]*(不存在|未找到))");
        secretTokenPattern = new Regex("(?i)\\b(sk-[A-Za-z0-9_-]{8,}|ghp_[A-Za-z0-9]{8,}|github_pat_[A-Za-z0-9_]{8,}|AKIA[0-9A-Z]{12,}|xox[abp]-[A-Za-z0-9-]{8,})");
        keyValueSecretPattern = new Regex("(?i)((?:api[_-]?key|access[_-]?token|auth[_-]?token|token|secret|password|passwd|authorization)\\s*[=:]\\s*)(\"[^\"]*\"|'[^']*'|\\S+)");
        bearerTokenPattern = new Regex("(?i)\\b(bearer)\\s+[A-Za-z0-9._~+/=-]{6,}");
        // Needs at least three slash-separated segments not preceded by a word character, dot or
        // dash. So /a/b/c matches, while /a/b and x/a/b/c do not.
        absolutePathPattern = new Regex("(?<![\\w.-])(/(?:[\\w.@%+-]+/){2,}[\\w.@%+-]+)");
        // The three test-count patterns each capture the number in group 1.
        ranTestsPattern = new Regex("(?i)\\bRan\\s+(\\d+)\\s+tests?\\b");
        testsCompletedPattern = new Regex("(?i)\\b(\\d+)\\s+tests?\\s+(?:completed|passed|succeeded)\\b");
        passedPattern = new Regex("(?i)\\b(\\d+)\\s+passed\\b");
    }

    // Normalizes a raw log line and masks secrets; the result is capped at 200 characters.
    public static String sanitize(String raw) {
        AppUtilsKt2.checkParameterNotNull(raw, "raw");
        String sanitize = DsmlSanitizer.sanitize(raw);
        String replaceAll = ansiEscapePattern.replace(sanitize, "");
        Pattern compile2 = Pattern.compile("\\s+");
        AppUtilsKt2.requireNonNullNamed(compile2, "compile(...)");
        // Every whitespace run, newlines included, becomes one space, so the result is a single
        // line.
        String replaceAll2 = compile2.matcher(replaceAll).replaceAll(" ");
        AppUtilsKt2.requireNonNullNamed(replaceAll2, "replaceAll(...)");
        String trim = StringUtils.trim(replaceAll2).toString();
        ContentMapper contentMapper = new ContentMapper(9);
        // Each absolute path match is replaced by the text that ContentMapper(9) returns for it.
        String replaceBy = absolutePathPattern.replace(trim, contentMapper);
        String replace = secretTokenPattern.replace(replaceBy, "***");
        // $1 keeps the word bearer as written, and only the credential becomes ***. For example,
        // Bearer abc123xyz becomes Bearer ***.
        String replace2 = bearerTokenPattern.replace(replace, "$1 ***");
        ContentMapper contentMapper2 = new ContentMapper(10);
        // Group 1 holds the key and separator, and group 2 holds the quoted or bare value.
        // ContentMapper(10) supplies the replacement for each match.
        String trim2 = StringUtils.trim(keyValueSecretPattern.replace(replace2, contentMapper2)).toString();
        // For example, a 250-character line becomes its first 199 characters, minus any trailing
        // spaces, plus an ellipsis, so the result is at most 200 characters.
        if (trim2.length() > 200) {
            return ComposerUtils.concat(StringUtils.trimEnd(StringUtils.takeFirst(199, trim2)).toString(), "…");
        }
        return trim2;
    }
}
