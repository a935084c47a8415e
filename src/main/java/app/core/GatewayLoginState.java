package app.core;

/**
 * State of the sign-in to the first-party connector gateway.
 */
public enum GatewayLoginState {
    NOT_OPEN,
    SIGN_IN,
    READY,
    EXPIRED
}
