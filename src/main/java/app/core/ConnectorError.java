package app.core;

/**
 * Why a connector endpoint URL is refused. The connector form maps the ordinal to its message: 0
 * invalid URL, 1 not https, 2 credentials in the URL, 3 to 7 a non-public address (the
 * AddressType kinds), 8 a host that does not resolve.
 */
public enum ConnectorError {
    INVALID_URL,
    NOT_HTTPS,
    CREDENTIALS_IN_URL,
    UNSPECIFIED_ADDRESS,
    LOOPBACK,
    MULTICAST,
    LINK_LOCAL,
    PRIVATE_NETWORK,
    UNRESOLVABLE
}
