package app.core;

/**
 * A parsed SKILL.md: the name, description and version of its front matter (the `key: value` lines
 * between the leading `---` lines) and the content after it.
 */
public final class ParsedSkill {
    public final String name;
    public final String description;
    public final String version;
    public final String content;

    public ParsedSkill(String name, String description, String version, String content) {
        this.name = name;
        this.description = description;
        this.version = version;
        this.content = content;
    }

    @Override
    public String toString() {
        return "ParsedSkill(name=" + name + ", description=" + description + ", version=" + version + ")";
    }
}
