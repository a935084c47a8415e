/*
 * Normalizes and checks usernames and tells whether a name is already held by another user. Input
 * is trimmed, one leading @ is removed and the rest lowercased before the length and pattern
 * checks, and the same normalized form is compared case-insensitively against existing names.
 */
package app.core;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.Pair;
import kotlin.text.Regex;

public final class UsernameValidator {
    public static final UsernameValidator INSTANCE = new UsernameValidator();

    /**
     * A first character of a lowercase letter or digit, followed by 1 to 19 of letters, digits,
     * underscore or hyphen, allows 2 to 20 characters.
     */
    public static final Regex usernamePattern =
            new Regex("^[a-z0-9][a-z0-9_-]{1,19}$");

    public static NormalizedCheck validate(String rawUsername) {
        String normalized = normalize(rawUsername);
        // Length is checked before the pattern so names over 20 report TOO_LONG rather than
        // INVALID; "a" passes both length checks but fails the pattern, and "  @Alice " normalizes
        // to "alice" with no error.
        HandleError error =
                normalized.length() == 0 ? HandleError.EMPTY
                : normalized.length() > 20 ? HandleError.TOO_LONG
                : usernamePattern.matches(normalized) ? null
                : HandleError.INVALID;
        return new NormalizedCheck(normalized, error);
    }

    public static boolean isTakenByOther(String normalized,
                                         String selfUserId,
                                         ArrayList<Pair> existing) {
        if (existing.isEmpty()) return false;
        for (Pair entry : existing) {
            String userId = (String) entry.getFirst();
            String username = (String) entry.getSecond();
            // The caller's own entry is skipped, so keeping one's current name is never reported
            // as taken.
            if (AppUtilsKt2.objectsEqual(userId, selfUserId)) continue;
            String otherLower = username.toLowerCase(Locale.ROOT);
            String normalizedLower = normalized.toLowerCase(Locale.ROOT);
            // Both sides are lowercased with Locale.ROOT, so "Alice" held by another user blocks
            // "alice".
            if (otherLower.equals(normalizedLower)) return true;
        }
        return false;
    }

    public static String normalize(String str) {
        String trimmed = StringUtils.trim(str).toString();
        String stripped = StringUtils.removePrefix(trimmed, "@");
        String lower = stripped.toLowerCase(Locale.ROOT);
        return lower;
    }
}
