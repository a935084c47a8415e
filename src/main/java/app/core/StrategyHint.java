package app.core;

/**
 * What the metacognitive controller advises for the next step of the agent.
 */
public enum StrategyHint {
    DIRECT,
    THINK_MORE,
    OBSERVE_MORE,
    RETRIEVE_CAPABILITY,
    ESCALATE_COMPUTE,
    ASK_USER
}
