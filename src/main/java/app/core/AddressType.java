package app.core;

/**
 * The kind of non-public address a connector endpoint resolves to (UrlFactory.classifyAddress).
 */
public enum AddressType {
    UNSPECIFIED_ADDRESS,
    LOOPBACK,
    MULTICAST,
    LINK_LOCAL,
    PRIVATE_NETWORK
}
