/*
 * Fixed list of regexes for credential-like text: sk- keys with six or more trailing characters,
 * bearer tokens, and key/value pairs for api keys, authorization, tokens, passwords, secrets or
 * cookies.
 */
package app.core;

import java.util.List;
import kotlin.text.Regex;

public abstract class SecretPatterns {
    public static final List redactionPatterns = ListFactory.listOf(
        new Regex[]{
            new Regex("sk-[A-Za-z0-9_\\-]{6,}"),
            new Regex("(?i)bearer\\s+[A-Za-z0-9._\\-]+"),
            new Regex("(?i)(api[_-]?key|authorization|access[_-]?token|password|secret)\\s*[:=]\\s*\\S+"),
            new Regex("(?i)cookie\\s*[:=]\\s*\\S+")
        }
    );
}
