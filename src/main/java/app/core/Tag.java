package app.core;

/**
 * Result of a device-token request, as DeviceTokenManager.applyResult reads it; FailedState2 carries the failing status code.
 */
public interface Tag {
}
