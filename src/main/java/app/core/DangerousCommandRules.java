/*
 * Holds the text rules used to flag risky shell commands. These are a regex that splits a command
 * line into segments, regex/description pairs for raw block-device writes with dd, mkfs and wipe,
 * and the names of wrapper commands such as sudo and env. Two helper predicates detect a recursive
 * option in an argument list and references to the /sdcard or /storage roots.
 */
package app.core;

import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.text.Regex;
import kotlin.collections.SetsKt;
import kotlin.Pair;

public abstract class DangerousCommandRules {
    public static final Set<String> recursiveFlags;
    /**
     * Two-character operators come before their single forms, so && or || splits once instead of
     * leaving an empty segment between two single matches.
     */
    public static final Regex commandSplitter = new Regex("(?:&&|\\|\\||;|\\||&|\\n)");
    public static final List<Pair<Regex, String>> dangerousPatterns = ListFactory.listOf(new Pair[]{new Pair(new Regex("\\bdd\\b[^|;&\\n]*\\bof\\s*=\\s*/dev/block"), "direct write to a raw block device (dd of=/dev/block\u2026)"), new Pair(new Regex("\\bmkfs(\\.[a-z0-9_]+)?(\\s|$)"), "filesystem creation (mkfs)"), new Pair(new Regex("(^|[\\s;&|()])wipe(\\s|$)"), "wipe")});
    public static final Set<String> wrapperCommands = SetsKt.setOf(new String[]{"sudo", "command", "env", "time", "nohup", "busybox"});

    // True when an argument is --recursive or a short-option cluster containing r or R
    public static boolean hasRecursiveFlag(List<String> list) {
        for (String it : list) {
            if (AppUtilsKt2.objectsEqual(it, "--recursive")) {
                return true;
            }
            // Every character of a single-dash cluster is checked, so -rf, -fR and -r all count. A
            // lone '-', a long option other than --recursive, and plain words don't.
            if (it.length() > 1 && it.charAt(0) == '-' && it.charAt(1) != '-') {
                String shorts = it.substring(1);
                AppUtilsKt2.checkExpressionNotNull(shorts, "substring(...)");
                int i = 0;
                int length = shorts.length();
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    int i$iv = i;
                    i++;
                    char c = shorts.charAt(i$iv);
                    if (c == 'r' || c == 'R') {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean mentionsSharedStorage(String command) {
        AppUtilsKt2.checkParameterNotNull(command, "command");
        // Matches anywhere after whitespace runs collapse to single spaces, so any text containing
        // /sdcard or /storage counts.
        String normalized = Pattern.compile("\\s+").matcher(command).replaceAll(" ");
        AppUtilsKt2.checkExpressionNotNull(normalized, "replaceAll(...)");
        return StringUtils.contains(normalized, "/sdcard", false) || StringUtils.contains(normalized, "/storage", false);
    }

    public static boolean isSharedStoragePath(String cmd) {
        String lowerCase = StringUtils.trim(cmd).toString();
        // After trimming, only the exact roots or paths under them pass; /sdcardx fails because
        // the prefix test includes the trailing slash.
        return AppUtilsKt2.objectsEqual(lowerCase, "/sdcard") || AppUtilsKt2.objectsEqual(lowerCase, "/storage") || StringUtils2.startsWith(lowerCase, "/sdcard/", false) || StringUtils2.startsWith(lowerCase, "/storage/", false);
    }

    static {
        ListFactory.listOf((Object[]) new String[]{"/sdcard", "/storage"});
        recursiveFlags = SetsKt.setOf(new String[]{"-xdev", "-mount", "-maxdepth", "--max-depth", "-x", "--one-file-system"});
    }
}
