package app.core;

/**
 * The notices under the usage ledger's summary (ScreenBlocks' ledger card). The card adds them in
 * this order and picks each text by ordinal: degraded mode, retention over its cap, unresolved
 * gaps, failed migration.
 */
public enum UsageNotice {
    DEGRADED,
    RETENTION_OVER_CAP,
    GAP,
    MIGRATION_FAILED
}
