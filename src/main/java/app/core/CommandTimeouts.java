/*
 * Picks a command timeout in milliseconds by matching the command text against CommandCatalog
 * prefix lists and name sets, and separately reports how many tasks may run in parallel. Both
 * methods are static. sessionMode and parallelismOverride are shared volatile fields, so a value
 * set on one thread is seen by the next call on any thread.
 */
package app.core;

import java.util.List;
import java.util.Locale;

/**
 * Computes command timeouts based on heuristic command classification.
 */
public abstract class CommandTimeouts {
    public static volatile ExecutionMode sessionMode = ExecutionMode.PROOT;
    public static volatile Integer parallelismOverride = null;

    /**
     * An explicit override wins. In PROOT mode half the core count is clamped to 2..8, so 12 cores
     * give 6 and 2 cores give 2. Any other mode gets 16.
     */
    public static int resolveParallelism() {
        Integer ov = parallelismOverride;
        if (ov != null) return ov;
        if (sessionMode == ExecutionMode.PROOT) {
            int cores = Runtime.getRuntime().availableProcessors();
            return AetherUiKt.coerceIn(cores / 2, 2, 8);
        } else {
            return 16;
        }
    }

    /** Returns the timeout for [command] in ms; 600000 when no rule matches. */
    public static long commandTimeout(String command) {
        String cmd = StringUtils.trimWhitespace(command).toString();
        // Empty or all-whitespace input gets the 10-minute default.
        if (cmd.length() == 0) return 600_000L;
        
        // The lowercased text is cut at &&, || and ; in turn, and the prefix checks below test the
        // cut text.
        String chained = cmd.toLowerCase(Locale.ROOT);
        chained = StringUtils.cutBefore(chained, "&&");
        chained = StringUtils.cutBefore(chained, "||");
        chained = StringUtils.cutBefore(chained, ";");
        chained = StringUtils.trimWhitespace(chained).toString();
        
        // first is used only for the exact lookups in the medium and short name sets.
        String first = StringUtils.cutBeforeChar(' ', chained, chained);
        
        // Order matters: very long prefixes (30 min) are tested before long ones (20 min), so a
        // command matching both lists gets 30 min.
        for (String prefix : (Iterable<String>) CommandCatalog.veryLongCommandPrefixes) {
            if (StringPrefixes.hasPrefix(chained, prefix, false)) return 1_800_000L;
        }
        for (String prefix : (Iterable<String>) CommandCatalog.longCommandPrefixes) {
            if (StringPrefixes.hasPrefix(chained, prefix, false)) return 1_200_000L;
        }
        // A package-manager prefix alone is not enough. The text must also contain a space
        // followed by an action word, or start with "apk " or "pip install", to return 10 minutes;
        // otherwise the checks go on.
        for (String prefix : (Iterable<String>) CommandCatalog.packageManagers) {
            if (StringPrefixes.hasPrefix(chained, prefix, false)) {
                List arr = (ListFactory.fromArray(new String[]{"install", "add", "get", "update", "upgrade"}));
                boolean hasAction = false;
                for (Object action : arr) {
                    if (StringUtils.containsText(chained, " " + (String) action, false)) {
                        hasAction = true;
                        break;
                    }
                }
                if (hasAction || StringPrefixes.hasPrefix(chained, "apk ", false) || StringPrefixes.hasPrefix(chained, "pip install", false)) {
                    return 600_000L;
                }
            }
        }
        // A name found in both sets gets 3 minutes, because the medium set is checked first.
        if (CommandCatalog.mediumCommands.contains(first)) return 180_000L;
        if (CommandCatalog.shortCommands.contains(first)) return 60_000L;
        return 600_000L;
    }
}
