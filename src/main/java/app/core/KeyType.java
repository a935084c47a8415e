package app.core;

/**
 * Kind of a workflow node.
 */
public enum KeyType {
    SHELL,
    BROWSER,
    AGENT_RUN,
    APPROVAL,
    CONDITION,
    LOOP,
    SUBWORKFLOW
}
