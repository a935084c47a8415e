package app.core;

/**
 * What the agent is uncertain about: the goal, its knowledge, the state, a tool, its capability,
 * or the environment.
 */
public enum UncertaintyDimension {
    GOAL_AMBIGUITY,
    KNOWLEDGE,
    STATE,
    TOOL,
    CAPABILITY,
    ENVIRONMENT
}
