package app.core;

/**
 * A backup category. value is the key the category has in the backup index and manifest.
 */
public enum Category {
    PROVIDERS("providers"),
    CHATS("chats"),
    SKILLS("skills"),
    MCP_SERVERS("mcp_servers"),
    VOICE_CORRECTIONS("voice_corrections");

    public final String value;

    Category(String value) {
        this.value = value;
    }

    /**
     * Matching on value is exact and case-sensitive. Null means no match.
     */
    public static Category findByValue(String key) {
        AppUtilsKt2.checkParameterNotNull(key, "key");
        for (Category category : values()) {
            if (category.value.equals(key)) {
                return category;
            }
        }
        return null;
    }
}
