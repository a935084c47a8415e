package app.core;

import java.util.List;
import java.util.Map;

/**
 * A tool the agent offers to the model: its name and description, its parameters by name, the
 * names the model must always send (required), and the order in which the parameters are listed
 * (propertyOrdering; Gemini sends it as is).
 */
public final class ToolSpec {
    public final String name;
    public final String description;
    public final Map<String, ParamSchema> properties;
    public final List<String> required;
    public final List<String> requiredParameters;
    public final List<String> propertyOrdering;

    public ToolSpec(String name, String description, Map<String, ParamSchema> properties, List<String> required, List<String> propertyOrdering) {
        this.name = name;
        this.description = description;
        this.properties = properties;
        this.required = required;
        this.requiredParameters = required;
        this.propertyOrdering = propertyOrdering;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Map<String, ParamSchema> getProperties() {
        return this.properties;
    }

    public final List<String> getRequiredParams() {
        return this.required;
    }

    public final List<String> getPropertyOrdering() {
        return this.propertyOrdering;
    }

    @Override
    public final String toString() {
        return "ToolSpec(name=" + this.name + ", properties=" + this.properties.keySet() + ", required=" + this.required + ")";
    }
}
