package app.core;

/**
 * Why the first-party AI gateway refused the device: no device token, an expired one, the
 * upstream provider wants its own sign-in, or the gateway is closed.
 */
public enum DeviceTokenError {
    DEVICE_TOKEN_MISSING,
    DEVICE_TOKEN_EXPIRED,
    UPSTREAM_AUTH_REQUIRED,
    GATEWAY_CLOSED
}
