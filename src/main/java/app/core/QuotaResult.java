package app.core;

/** Result of fetching the account's quota: the quota, or its status when it could not be read; each outcome is its own class. */
public interface QuotaResult {
}
