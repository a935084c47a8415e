package app.core;

/**
 * The next step an agent can choose (ActionSets.DIRECT_ACTIONS holds these six).
 */
public enum AgentAction {
    DIRECT,
    THINK_MORE,
    OBSERVE_MORE,
    RETRIEVE_CAPABILITY,
    ASK_USER,
    ESCALATE_COMPUTE
}
