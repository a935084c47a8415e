/*
 * Turns values into short display text in which credential-like values are masked with three
 * asterisks. Long strings are shortened around the middle, and maps and iterables are joined
 * inside braces or brackets. formatMap joins a whole map and caps the result at 200 characters.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class SecretRedactor {
    public static final Regex sensitiveKeyPattern;
    public static final Regex bearerTokenPattern;
    public static final Regex jwtPattern;

    public static String formatMap(Map m) {
        if (m.isEmpty()) return "{}";
        String joined = CollectionUtils.joinToString(m.entrySet(), ", ", null, null, new Projection(24), 30);
        // Past 200 characters, keeps the first 199 and appends an ellipsis, so the result is
        // exactly 200 long.
        if (joined.length() > 200) joined = StringUtils.take(199, joined).concat("…");
        return joined;
    }

    // Masks values whose key or content looks like a credential; other values are rendered and shortened.
    public static String redact(Object value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The key is checked before the value, so a key such as "apiKey" or "Authorization" masks
        // even a null value; the match ignores case and may fall anywhere in the key.
        boolean sensitiveKey = sensitiveKeyPattern.containsMatchIn(key);
        if (sensitiveKey) return "***";
        if (value == null) return "null";
        if (value instanceof String) {
            // The prefix checks are case-sensitive; the bearer and JWT patterns must match the
            // whole string, for example three dot-separated segments of letters, digits, '-' and
            // '_'.
            if (bearerTokenPattern.matches((String) value) || StringUtils2.startsWith((String) value, "sk-", false) || StringUtils2.startsWith((String) value, "ghp_", false) || StringUtils2.startsWith((String) value, "github_pat_", false) || jwtPattern.matches((String) value)) return "***";
            return truncate((String) value);
        }
        if (value instanceof Number || value instanceof Boolean) return value.toString();
        if (value instanceof Map) return CollectionUtils.joinToString(((Map) value).entrySet(), null, "{", "}", new Projection(26), 25);
        if (value instanceof Iterable) return CollectionUtils.joinToString((Iterable) value, null, "[", "]", new Projection(27), 25);
        return truncate(value.toString());
    }

    public static String truncate(String s) {
        // For example, a 100-character string becomes its first 32 characters, an ellipsis and its
        // last 32, 65 in all; strings of 64 characters or fewer pass through unchanged.
        if (s.length() > 64) return Strings.joinParts(StringUtils.take(32, s), "…", StringUtils.takeLast(32, s));
        return s;
    }

    static {
        // The patterns are compiled once when the class loads and are shared by every call.
        jwtPattern = new Regex("^[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+$");
        sensitiveKeyPattern = new Regex("(?i)(token|secret|password|passwd|api[-_]?key|authorization|cookie|credential)");
        bearerTokenPattern = new Regex("(?i)^bearer\\s+\\S+");
    }
}
