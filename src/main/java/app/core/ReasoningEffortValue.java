package app.core;

/**
 * How a provider's request carries the thinking level (ThinkingRule's wire format): a
 * reasoning_effort field, a nested reasoning.effort object, a toggle in the extra body, or a value
 * at a custom JSON path. Each format is its own class implementing this interface.
 */
public interface ReasoningEffortValue {
}
