package app.core;

import java.util.Objects;

/**
 * One installed skill: a row of the skills table (id, name, description, version, import_source,
 * source_url, is_enabled, installed_at, updated_at, use_count) with the body of its SKILL.md.
 * The Kotlin sources call it Skill.
 */
public final class ApiKeyEntry {
    public final String id;
    public final String name;
    public final String description;
    public final String version;
    public final SkillSource source;
    public final String sourceUrl;
    public final boolean enabled;
    public final long installedAt;
    /** updated_at: the time the skill's row was last written. */
    public final long modifiedAt;
    public final double useCount;
    /** SKILL.md after its front matter. */
    public final String body;

    public ApiKeyEntry(String id, String name, String description, String version, SkillSource source, String sourceUrl,
            boolean enabled, long installedAt, long modifiedAt, double useCount, String body) {
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(name, "name");
        this.id = id;
        this.name = name;
        this.description = description;
        this.version = version;
        this.source = source;
        this.sourceUrl = sourceUrl;
        this.enabled = enabled;
        this.installedAt = installedAt;
        this.modifiedAt = modifiedAt;
        this.useCount = useCount;
        this.body = body;
    }

    /** A copy with another enabled flag. */
    public final ApiKeyEntry withEnabled(boolean enabled) {
        return new ApiKeyEntry(id, name, description, version, source, sourceUrl, enabled, installedAt, modifiedAt, useCount, body);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiKeyEntry)) {
            return false;
        }
        ApiKeyEntry o = (ApiKeyEntry) other;
        return id.equals(o.id) && name.equals(o.name) && Objects.equals(description, o.description)
                && Objects.equals(version, o.version) && source == o.source && Objects.equals(sourceUrl, o.sourceUrl)
                && enabled == o.enabled && installedAt == o.installedAt && modifiedAt == o.modifiedAt
                && Double.compare(useCount, o.useCount) == 0 && Objects.equals(body, o.body);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, description, version, source, sourceUrl, enabled, installedAt, modifiedAt, useCount, body);
    }

    @Override
    public String toString() {
        return "Skill(id=" + id + ", name=" + name + ", version=" + version + ", source=" + source + ", enabled=" + enabled + ")";
    }
}
