package app.core;

import java.util.List;

public abstract class SecretPatterns {
    /**
     * All patterns except the sk- one are case-insensitive. The sk- pattern needs at least six
     * characters after its prefix.
     */
    public static final List redactionPatterns = ListFactory.listOf(
        new c21[]{
            new c21("sk-[A-Za-z0-9_\\-]{6,}"),
            new c21("(?i)bearer\\s+[A-Za-z0-9._\\-]+"),
            new c21("(?i)(api[_-]?key|authorization|access[_-]?token|password|secret)\\s*[:=]\\s*\\S+"),
            new c21("(?i)cookie\\s*[:=]\\s*\\S+")
        }
    );
}
