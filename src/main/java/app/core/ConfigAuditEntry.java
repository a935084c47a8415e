/*
 * Immutable record of one audited config change: the key and scope touched, the old and new values
 * as JSON text, who made it, when, and its status, with optional session, confirmation time,
 * revert link and caption. The full constructor takes every field; the shorter one fills revertOf
 * with null and category with AuditSource.CONFIG. equals and hashCode cover all thirteen fields,
 * so two entries match only when every field agrees.
 */
package app.core;

// One config audit entry. `category` classifies the entry's source; `caption` is an optional
// human-readable line.
public final class ConfigAuditEntry {
    public final String id;
    public final long at;
    public final AuditActor actor;
    public final String sessionId; // may be null
    public final String scope;
    public final String key;
    /**
     * Values are held as JSON text and compared as strings, so JSON that means the same thing but
     * is formatted differently counts as a different value.
     */
    public final String oldValueJson;
    public final String newValueJson;
    public final Long confirmedAt;    // may be null
    public final AuditStatus status;
    public final String revertOf;     // may be null
    public final String caption;      // may be null
    public final AuditSource category;

    public ConfigAuditEntry(String id, long at, AuditActor actor, String sessionId, String scope, String key,
                            String oldValueJson, String newValueJson, Long confirmedAt,
                            AuditStatus status, String revertOf, String caption, AuditSource category) {
        // Only id, scope, key and category pass through checkParameterNotNull; actor, status and
        // the fields marked as possibly null are stored as given.
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(scope, "scope");
        AppUtilsKt2.checkParameterNotNull(key, "key");
        AppUtilsKt2.checkParameterNotNull(category, "category");
        this.id = id;
        this.at = at;
        this.actor = actor;
        this.sessionId = sessionId;
        this.scope = scope;
        this.key = key;
        this.oldValueJson = oldValueJson;
        this.newValueJson = newValueJson;
        this.confirmedAt = confirmedAt;
        this.status = status;
        this.revertOf = revertOf;
        this.caption = caption;
        this.category = category;
    }

    /** Convenience for a config entry with no revert target. */
    public ConfigAuditEntry(String id, long at, AuditActor actor, String sessionId, String scope, String key,
                            String oldValueJson, String newValueJson, Long confirmedAt,
                            AuditStatus status, String caption) {
        // Chains to the full constructor with revertOf null and category fixed to
        // AuditSource.CONFIG, so this form cannot build an entry whose revertOf is set or whose
        // category is another source.
        this(id, at, actor, sessionId, scope, key, oldValueJson, newValueJson, confirmedAt, status, null, caption, AuditSource.CONFIG);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigAuditEntry)) return false;
        ConfigAuditEntry that = (ConfigAuditEntry) other;
        // actor, status and category are compared with != by reference, at is compared by value,
        // and every other field goes through objectsEqual.
        if (!AppUtilsKt2.objectsEqual(id, that.id) || at != that.at || actor != that.actor
                || !AppUtilsKt2.objectsEqual(sessionId, that.sessionId)
                || !AppUtilsKt2.objectsEqual(scope, that.scope)
                || !AppUtilsKt2.objectsEqual(key, that.key)
                || !AppUtilsKt2.objectsEqual(oldValueJson, that.oldValueJson)
                || !AppUtilsKt2.objectsEqual(newValueJson, that.newValueJson)
                || !AppUtilsKt2.objectsEqual(confirmedAt, that.confirmedAt)
                || status != that.status
                || !AppUtilsKt2.objectsEqual(revertOf, that.revertOf)
                || !AppUtilsKt2.objectsEqual(caption, that.caption)
                || category != that.category) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int r = id.hashCode();
        // Each field is folded in declaration order with a factor of 31, nullable fields counting
        // as 0, and category is added last without a further multiply, so the same fields that
        // equals compares feed the hash.
        r = FormatUtils.combineLongHash(r * 31, 31, at);
        r = (actor.hashCode() + r) * 31;
        r = HashUtils.combineStringHash(HashUtils.combineStringHash(HashUtils.combineStringHash(HashUtils.combineStringHash((r + (sessionId == null ? 0 : sessionId.hashCode())) * 31, 31, scope), 31, key), 31, oldValueJson), 31, newValueJson);
        r = (r + (confirmedAt == null ? 0 : confirmedAt.hashCode())) * 31;
        r = (status.hashCode() + r) * 31;
        r = (r + (revertOf == null ? 0 : revertOf.hashCode())) * 31;
        r = (r + (caption != null ? caption.hashCode() : 0)) * 31;
        return category.hashCode() + r;
    }

    public final String toString() {
        // The labels read oldValueJSON and newValueJSON rather than the field names, so anything
        // matching this text must use those spellings.
        return "ConfigAuditEntry(id=" + id + ", at=" + at + ", actor=" + actor
                + ", sessionId=" + sessionId + ", scope=" + scope + ", key=" + key
                + ", oldValueJSON=" + oldValueJson + ", newValueJSON=" + newValueJson
                + ", confirmedAt=" + confirmedAt + ", status=" + status
                + ", revertOf=" + revertOf + ", caption=" + caption + ", category=" + category + ")";
    }
}
