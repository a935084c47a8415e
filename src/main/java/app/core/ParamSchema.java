package app.core;

import java.util.List;

/**
 * One parameter of a tool's JSON schema: its JSON type ("string", "integer", "boolean", ...), the
 * description the model reads, and the allowed values when the parameter is an enum (null
 * otherwise).
 */
public final class ParamSchema {
    public final String type;
    public final String description;
    public final List<String> enumValues;

    public ParamSchema(String type, String description, List<String> enumValues) {
        this.type = type;
        this.description = description;
        this.enumValues = enumValues;
    }

    public final String getType() {
        return this.type;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<String> getEnumValues() {
        return this.enumValues;
    }

    @Override
    public final String toString() {
        return "ParamSchema(type=" + this.type + ", description=" + this.description + ", enumValues=" + this.enumValues + ")";
    }
}
