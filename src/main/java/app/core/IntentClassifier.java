/*
 * Chooses a TaskKind from a task's title, description and optional path, using file extensions and
 * keyword lists. Checks run in a fixed priority order: code extension, conversion keywords,
 * document extension, then lookup keywords when no usable path is given. Chinese keywords are
 * matched as plain phrases through containsAnyPhrase. English keywords must stand as whole words
 * through containsWholeWord.
 */
package app.core;

import kotlin.collections.SetsKt;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Rule-based classification of a request into a {@link TaskKind}.
 */
public abstract class IntentClassifier {
    public static final List convertKeywords = ListFactory.t0(new String[]{"convert", "export", "render"});
    public static final List convertKeywordsZh = ListFactory.t0(new String[]{"转换", "转成", "转为", "导出", "合成为"});
    public static final Set codeExtensions = SetsKt.setOf(new String[]{"kt", "kts", "java", "py", "js", "ts", "tsx", "jsx", "sh", "go", "rs"});
    public static final Set documentExtensions = SetsKt.setOf(new String[]{"md", "txt", "json", "csv", "yaml", "yml", "html"});
    public static final List lookupKeywords = ListFactory.t0(new String[]{"lookup", "search", "summarize", "summarise"});
    public static final List lookupKeywordsZh = ListFactory.t0(new String[]{"查", "找", "搜索", "汇总", "整理"});

    public static TaskKind classify(String title, String description, String path) {
        String text = CollectionUtils.W0(ArrayUtils.d0(new String[]{title, description}), "\n", null, null, null, 62);
        String extension = null;
        String trimmedPath = path != null ? StringUtils.z1(path).toString() : null;
        // A null path becomes the empty string, which skips extension parsing, so extension stays
        // null.
        if (trimmedPath == null) {
            trimmedPath = "";
        }
        if (trimmedPath.length() != 0) {
            String afterSlash = StringUtils.s1('/', trimmedPath, trimmedPath);
            String fileName = StringUtils.s1(':', afterSlash, afterSlash);
            int dotIndex = StringUtils.c1(fileName, '.', 0, 6);
            // An extension is taken only when the dot is neither the first nor the last character.
            // For a fileName of "Main.KT" with dotIndex 4, the extension becomes "kt", lowercased
            // with Locale.ROOT so the result does not depend on the device locale.
            if (dotIndex > 0 && dotIndex != fileName.length() - 1) {
                String substring = fileName.substring(dotIndex + 1);
                extension = substring.toLowerCase(Locale.ROOT);
            }
        }
        // Code extensions win over everything else: a ".py" path with "export" in the title is
        // still CODE_CHANGE.
        if (extension != null && codeExtensions.contains(extension)) {
            return TaskKind.CODE_CHANGE;
        }
        // Checked before document extensions, so "export report" with path "notes.md" yields
        // CONVERT rather than FILE_WRITE.
        if (containsAnyPhrase(text, convertKeywordsZh) || containsWholeWord(text, convertKeywords)) {
            return TaskKind.CONVERT;
        }
        if (extension != null && documentExtensions.contains(extension)) {
            return TaskKind.FILE_WRITE;
        }
        // Lookup keywords count only when path is null or passes StringUtils.Z0. A lookup request
        // that names a file of no listed type therefore falls to OTHER.
        if ((path == null || StringUtils.Z0(path)) && (containsAnyPhrase(text, lookupKeywordsZh) || containsWholeWord(text, lookupKeywords))) {
            return TaskKind.INFO_LOOKUP;
        }
        return TaskKind.OTHER;
    }

    /**
     * Returns true at the first phrase that StringUtils.J0 reports for the text, with no
     * word-boundary check; an empty phrase list gives false.
     */
    public static boolean containsAnyPhrase(String text, List phrases) {
        if (phrases != null && phrases.isEmpty()) {
            return false;
        }
        for (Object phrase : phrases) {
            if (StringUtils.J0(text, (String) phrase, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty text or an empty word list gives false without compiling any pattern.
     */
    public static boolean containsWholeWord(String text, List words) {
        boolean containsMatchIn;
        if (text.length() == 0) {
            return false;
        }
        if (words != null && words.isEmpty()) {
            return false;
        }
        for (Object word : words) {
            // Pattern.quote makes each keyword literal. The lookarounds reject matches touching an
            // ASCII letter, digit or underscore, so "render" matches "render it" but not
            // "renderer" or "pre_render".
            String quote = Pattern.quote((String) word);
            String regex = StringBuilders.concat("(?<![A-Za-z0-9_])", quote, "(?![A-Za-z0-9_])");
            d21 regexOption = d21.IGNORE_CASE;
            Pattern pattern = Pattern.compile(regex, ZR0.f(2));
            containsMatchIn = pattern.matcher(text).find();
            if (containsMatchIn) {
                return true;
            }
        }
        return false;
    }
}
