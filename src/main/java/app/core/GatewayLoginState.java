package app.core;

/**
 * State of the sign-in to the first-party connector gateway, in the order ConnectorDetailScreen reads
 * by ordinal (1 shows the sign-in hint, 2 the expired notice).
 */
public enum GatewayLoginState {
    READY,
    SIGN_IN,
    EXPIRED,
    NOT_OPEN
}
