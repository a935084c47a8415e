package app.core;

import java.util.Locale;

/**
 * Where an installed skill came from. The skills table stores it lowercased in import_source
 * ('file' by default); the skill screens label each ordinal (URL, file, bundled, chat, official
 * pack), so the order must stay.
 */
public enum SkillSource {
    URL,
    FILE,
    BUNDLED,
    SESSION,
    OFFICIAL_PACK;

    /** The import_source text of this source. */
    public final String value() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** Reads an import_source text; unknown or null text is FILE, the column's default. */
    public static SkillSource fromValue(String value) {
        for (SkillSource source : values()) {
            if (source.value().equals(value)) {
                return source;
            }
        }
        return FILE;
    }
}
