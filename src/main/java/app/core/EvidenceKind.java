package app.core;

/**
 * What a piece of agent evidence is. Two groups of callers share this name: the kind of record it
 * came from (TASK, CAPABILITY, EVIDENCE, TOOL_OUTCOME, NONE) and how much it can be trusted
 * (OBSERVED_REALITY, DERIVED_ASSESSMENT, SELF_REPORT, UNKNOWN; AppUtils2.toDataLevel).
 */
public enum EvidenceKind {
    NONE,
    TASK,
    CAPABILITY,
    EVIDENCE,
    TOOL_OUTCOME,
    OBSERVED_REALITY,
    DERIVED_ASSESSMENT,
    SELF_REPORT,
    UNKNOWN
}
