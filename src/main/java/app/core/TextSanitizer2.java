/*
 * Text helpers backed by stateless static methods. They count code points, reduce text to a
 * lowercased, normalised form, detect secret-like tokens, accept short single-line values, and
 * render a preview of a list.
 */
package app.core;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.SetsKt;

public final class TextSanitizer2 {
    public static final TextSanitizer2 INSTANCE = new TextSanitizer2();

    public static final Set knownCategories;

    static {
        Set defaultCategories = SetsKt.setOf(new String[]{"task", "session", "message", "tool"});
        knownCategories = defaultCategories;
        Set syntheticCategories = SetsKt.setOf(new String[]{"user", "legacy", "rollback", "reflection"});
        // Adds the synthetic categories into knownCategories in place
        SetsKt.plus(defaultCategories, (Iterable) syntheticCategories);
    }

    public static int codePointLength(String text) {
        AppUtilsKt2.checkParameterNotNull(text, "text");
        // Counts code points rather than chars, so a character outside the Basic Multilingual
        // Plane counts once, not twice.
        return text.codePointCount(0, text.length());
    }

    public static String normalizeText(String text) {
        AppUtilsKt2.checkParameterNotNull(text, "text");
        // NFKC folds compatibility forms, such as full-width letters, into their standard forms
        // before the later steps.
        String normalized = Normalizer.normalize(text, Normalizer.Form.NFKC);
        AppUtilsKt2.requireNonNullNamed(normalized, "normalize(...)");
        String s = KotlinStrings.replace(normalized, "\r\n", "\n");
        // CRLF is handled before single CR, so "\r\n" becomes one newline rather than two.
        String s2 = KotlinStrings.replaceChar(s, '\r', '\n');
        Pattern compile = Pattern.compile("[\\t ]+");
        AppUtilsKt2.requireNonNullNamed(compile, "compile(...)");
        String replaced = compile.matcher(s2).replaceAll(" ");
        AppUtilsKt2.requireNonNullNamed(replaced, "replaceAll(...)");
        Pattern compile2 = Pattern.compile(" *\\n *");
        AppUtilsKt2.requireNonNullNamed(compile2, "compile(...)");
        // Collapses tab and space runs to one space, then drops the spaces around each newline.
        // For example, "a \t b \n c" becomes "a b\nc".
        String replaced2 = compile2.matcher(replaced).replaceAll("\n");
        AppUtilsKt2.requireNonNullNamed(replaced2, "replaceAll(...)");
        String trimmed = StringUtils.trim(replaced2).toString();
        // The character set includes ASCII and full-width punctuation plus newline and space.
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale.
        String lowered = StringUtils.replaceChars(trimmed, new char[]{'.', '。', ',', '，', ';', '；', ':', '：', '!', '！', '?', '？', '\n', ' '}).toLowerCase(Locale.ROOT);
        AppUtilsKt2.requireNonNullNamed(lowered, "toLowerCase(...)");
        return lowered;
    }

    public static boolean containsSecret(String text) {
        // The six patterns are compiled on every call. The method returns true at the first one
        // found anywhere in the text and false when none match.
        List listOf = ListFactory.listOf(new String[]{"sk-[A-Za-z0-9_-]{16,}", "AKIA[0-9A-Z]{16}", "ghp_[A-Za-z0-9]{20,}", "xox[baprs]-[A-Za-z0-9-]{10,}", "-----BEGIN [A-Z ]*PRIVATE KEY-----", "(?i)api[_-]?key\\s*[:=]\\s*[A-Za-z0-9_-]{16,}"});
        if (!listOf.isEmpty()) {
            for (Object obj : listOf) {
                String pattern = (String) obj;
                AppUtilsKt2.checkParameterNotNull(pattern, "pattern");
                Pattern compile = Pattern.compile(pattern);
                AppUtilsKt2.requireNonNullNamed(compile, "compile(...)");
                if (compile.matcher(text).find()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isShortSingleLine(String text) {
        String value = Check.requireNonBlank(text, "value", text);
        // Accepts 1 to 40 chars with no newline, carriage return or '#'. For example, "hello"
        // passes, while "a#b" and a 41-char string fail.
        if (value.length() <= 0 || value.length() > 40 || StringUtils.containsChar(value, '\n') || StringUtils.containsChar(value, '\r') || StringUtils.containsChar(value, '#')) {
            return false;
        }
        return true;
    }

    public static String joinPreview(ArrayList items) {
        return MemorySnapshot.render(items);
    }
}
