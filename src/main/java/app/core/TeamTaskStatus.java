/*
 * Holds the task status transition map and two standalone helpers. One reads the maximum number of
 * running tasks from system properties; the other collapses whitespace and shortens text with an
 * ellipsis.
 */
package app.core;

import kotlin.collections.SetsKt;

import java.util.regex.Pattern;
import kotlin.Pair;

/**
 * Valid state transitions:
 *   pending → running | cancelled
 *   running → done | failed | timeout | cancelled
 *   done | failed | timeout | cancelled → terminal (no further transitions)
 */
public final class TeamTaskStatus {

    public static final TeamTaskStatus INSTANCE = new TeamTaskStatus();

    // Allowed status transitions for the team task lifecycle.
    public static final Object statusMap = MapUtils.mapOf(new Pair[]{
        new Pair("pending", SetsKt.setOf(new String[]{"running", "cancelled"})),
        new Pair("running", SetsKt.setOf(new String[]{"done", "failed", "timeout", "cancelled"})),
        new Pair("done", SetsKt.emptySet()),
        new Pair("failed", SetsKt.emptySet()),
        new Pair("timeout", SetsKt.emptySet()),
        new Pair("cancelled", SetsKt.emptySet())
    });

    /**
     * The debug property wins, and the second property is read only when the first is absent. The
     * value is trimmed and parsed; unparseable text or a number outside 1..2 yields 2, so "1"
     * gives 1, "5" gives 2 and "x" gives 2.
     */
    public static int readMaxRunningTasks() {
        String raw = FeatureFlags.getSystemProperty("debug.priviren.team_tasks.max_running");
        if (raw == null) {
            raw = FeatureFlags.getSystemProperty("priviren_team_max_running");
        }
        int parsed = 2;
        if (raw != null) {
            String trimmed = StringUtils.trim(raw).toString();
            Integer candidate = StringUtils2.toIntOrNull(trimmed);
            if (candidate != null) {
                int value = (int) candidate;
                parsed = value;
                if (value < 1 || value > 2) {
                    return 2;
                }
            }
        }
        return parsed;
    }

    /**
     * Collapses whitespace runs to single spaces and trims the result. If the text is still longer
     * than maxLength, it keeps maxLength - 1 characters, drops trailing spaces and appends an
     * ellipsis, so for a positive maxLength the result is at most maxLength characters. Example:
     * "hello   world" with maxLength 7 becomes "hello world", is cut to "hello ", then trimmed to
     * "hello…".
     */
    public static String truncateText(int maxLength, String text) {
        AppUtilsKt2.checkParameterNotNull(text, "text");
        Pattern pattern = Pattern.compile("\\s+");
        AppUtilsKt2.requireNonNullNamed(pattern, "compile(...)");
        String normalized = pattern.matcher(text).replaceAll(" ");
        AppUtilsKt2.requireNonNullNamed(normalized, "replaceAll(...)");
        String trimmed = StringUtils.trim(normalized).toString();
        return trimmed.length() <= maxLength
            ? trimmed
            : ComposerUtils.concat(StringUtils.trimEnd(StringUtils.take(maxLength - 1, trimmed)).toString(), "\u2026");
    }
}
