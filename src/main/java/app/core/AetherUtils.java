/*
 * Maps digest and source strings to prefixed canonical forms so equal values compare equal. Both
 * methods trim their input first and treat null like an empty string.
 */
package app.core;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/** Normalizes the digests and source paths that evidence checks and read grants compare. */
public abstract class AetherUtils {
    public static String normalizeDigest(String value) {
        String normalized = value != null ? StringUtil.trim(value).toString() : null;
        if (normalized == null) {
            normalized = "";
        }
        // An empty or null digest becomes "unavailable".
        if (normalized.length() == 0) {
            return "unavailable";
        }
        // The markers are matched case-sensitively, so "ABSENT" goes on and ends as "raw:ABSENT".
        if (normalized.equals("absent") || normalized.equals("unavailable")) {
            return normalized;
        }
        String lower = normalized.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        // The prefix is matched on the lowercased text and the rest is not checked for hex. For
        // example, "SHA256:AB" gives "sha256:ab".
        if (KotlinStrings.startsWith(lower, "sha256:", false)) {
            return "sha256:" + StringUtil.substringAfter(lower, "sha256:");
        }
        Pattern pattern = Pattern.compile("[0-9a-f]{64}");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        // Uppercase hex passes because the text was lowercased. Anything else keeps its original
        // case under "raw:".
        if (pattern.matcher(lower).matches()) {
            return "sha256:" + lower;
        }
        return "raw:" + normalized;
    }

    public static String normalizeSource(String value) {
        String normalized = value != null ? StringUtil.trim(value).toString() : null;
        if (normalized == null) {
            normalized = "";
        }
        if (normalized.length() == 0) {
            // An empty source stays "" rather than taking a marker.
            return "";
        }
        if (SettingsWidgets.isTeamPath(normalized)) {
            String teamPath = SettingsWidgets.normalizeTeamPath(normalized);
            // When normalizeTeamPath returns null, the path falls back to its raw form.
            return teamPath == null ? "raw:" + normalized : "team:" + teamPath;
        }
        // This prefix check is case-sensitive.
        if (!KotlinStrings.startsWith(normalized, "/var/aether/workspace/", false)) {
            return "raw:" + normalized;
        }
        // Keeps only the last segment. For example, "/var/aether/workspace/a/b/f.txt" gives
        // "private:f.txt".
        return Strings.join("private:", StringUtil.substringAfterLast(StringUtil.substringAfter(normalized, "/var/aether/workspace/"), '/'));
    }
}
