package app.core;

/**
 * The health state a provider card shows (Card.status), from the stored check (StatusParser's ProviderStatus): never
 * checked, answered, refused or failed, or a kind with no check.
 */
public enum CardStatus {
    UNTESTED,
    HEALTHY,
    ABNORMAL,
    UNSUPPORTED
}
