package app.core;

/**
 * The health state a provider card shows (Card.status). The health check that would set it (ActionRunner4 variants 6
 * and 7, StatusParser's ProviderStatus/StatusValue) is in no file, so the only state built is the untested one.
 */
public enum CardStatus {
    UNTESTED
}
