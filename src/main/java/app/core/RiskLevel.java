package app.core;

/**
 * How risky an action is, from LOW up. The risk scorer uses LOW to CRITICAL, the capability
 * profiles MODERATE and UNKNOWN, tool approvals DESTRUCTIVE and IRREVERSIBLE.
 */
public enum RiskLevel {
    LOW,
    MODERATE,
    MEDIUM,
    HIGH,
    CRITICAL,
    DESTRUCTIVE,
    IRREVERSIBLE,
    UNKNOWN
}
