/*
 * Immutable value of a device authorization. It holds the device and user codes, two verification
 * URIs, and the expiry and polling interval in seconds. Equality covers all six fields.
 */
package app.core;

public final class DeviceAuthorization {
    public final String deviceCode;
    public final String userCode;
    public final String verificationUri;
    public final String verificationUriComplete;
    public final long expiresInSeconds;
    public final long intervalSeconds;

    /**
     * The fourth and fifth fields are swapped in the argument list: the expiry comes before the
     * complete URI. Positional callers must follow this order.
     */
    public DeviceAuthorization(String str, String str2, String str3, long j, String str4, long j2) {
        this.deviceCode = str;
        this.userCode = str2;
        this.verificationUri = str3;
        this.expiresInSeconds = j;
        this.verificationUriComplete = str4;
        this.intervalSeconds = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceAuthorization)) {
            return false;
        }
        DeviceAuthorization deviceAuthorization = (DeviceAuthorization) obj;
        return AppUtilsKt2.areEqual(this.deviceCode, deviceAuthorization.deviceCode) && AppUtilsKt2.areEqual(this.userCode, deviceAuthorization.userCode) && AppUtilsKt2.areEqual(this.verificationUri, deviceAuthorization.verificationUri) && AppUtilsKt2.areEqual(this.verificationUriComplete, deviceAuthorization.verificationUriComplete) && this.expiresInSeconds == deviceAuthorization.expiresInSeconds && this.intervalSeconds == deviceAuthorization.intervalSeconds;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on deviceCode, so it must not be null. Only
        // verificationUriComplete is checked for null, and it adds 0 when absent.
        int iD = BackupUtils.combineHash(BackupUtils.combineHash(this.deviceCode.hashCode() * 31, 31, this.userCode), 31, this.verificationUri);
        String str = this.verificationUriComplete;
        // The expiry is mixed in first and the interval is added last, so both seconds fields
        // affect the hash, as equals requires.
        return Long.hashCode(this.intervalSeconds) + FormatUtils.combineHash((iD + (str == null ? 0 : str.hashCode())) * 31, 31, this.expiresInSeconds);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceAuthorization(deviceCode=");
        sb.append(this.deviceCode);
        sb.append(", userCode=");
        sb.append(this.userCode);
        sb.append(", verificationUri=");
        sb.append(this.verificationUri);
        sb.append(", verificationUriComplete=");
        sb.append(this.verificationUriComplete);
        sb.append(", expiresInSeconds=");
        sb.append(this.expiresInSeconds);
        sb.append(", intervalSeconds=");
        return FormatUtils.appendAndClose(this.intervalSeconds, ")", sb);
    }
}
