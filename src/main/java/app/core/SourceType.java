package app.core;

/**
 * Sign-in source shown by the settings screen: the account, an API key, or Ready with a provider label (ReadyState3).
 */
public interface SourceType {
}
