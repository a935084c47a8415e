package app.core;

/**
 * The companion shared by the gateway callers: reads the error code of a gateway reply as the
 * reason the gateway refused the device. The mapping is the one of AppServices3.Companion.fromErrorCode.
 */
public final class SharedCompanion {
    private SharedCompanion() {
    }

    /** The code is trimmed but compared case-sensitively. Null or unknown codes return null. */
    public static DeviceTokenError reasonFromCode(String errorCode) {
        if (errorCode == null) {
            return null;
        }
        switch (errorCode.trim()) {
            case "device_token_missing":
                return DeviceTokenError.DEVICE_TOKEN_MISSING;
            case "device_token_expired":
            case "device_mismatch":
            case "invalid_device_token":
                return DeviceTokenError.DEVICE_TOKEN_EXPIRED;
            case "needs_auth":
                return DeviceTokenError.UPSTREAM_AUTH_REQUIRED;
            case "dev_gateway_closed":
                return DeviceTokenError.GATEWAY_CLOSED;
            default:
                return null;
        }
    }
}
