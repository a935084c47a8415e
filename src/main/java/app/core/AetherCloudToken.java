/*
 * Immutable value holding a device token, its remaining lifetime in seconds and a renewal flag,
 * compared, hashed and printed by all three fields. The constructor rejects a null token, which
 * lets equals and hashCode use it without null tests.
 */
package app.core;

/**
 * Device token together with its remaining lifetime and whether it was renewed.
 */
public final class AetherCloudToken {
    public final String deviceToken;
    public final long expiresInSeconds;
    public final boolean renewed;

    public AetherCloudToken(long expiresInSeconds, String deviceToken, boolean renewed) {
        // Checked here because hashCode calls deviceToken.hashCode() directly and would fail on
        // null.
        NullChecks.checkNotNullParameter(deviceToken, "deviceToken");
        this.deviceToken = deviceToken;
        this.expiresInSeconds = expiresInSeconds;
        this.renewed = renewed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AetherCloudToken)) {
            return false;
        }
        AetherCloudToken other = (AetherCloudToken) o;
        if (!NullChecks.areEqual(deviceToken, other.deviceToken)) {
            return false;
        }
        if (expiresInSeconds != other.expiresInSeconds) {
            return false;
        }
        return renewed == other.renewed;
    }

    @Override
    public final int hashCode() {
        // Folds the token's hash, then expiresInSeconds, then renewed, so two tokens that are
        // equal under equals always hash alike.
        int result = DataClassHelpers.hashLong(deviceToken.hashCode() * 31, 31, expiresInSeconds);
        return Boolean.hashCode(renewed) + result;
    }

    @Override
    public final String toString() {
        return DataClassHelpers.appendLast(new StringBuilder("AetherCloudToken(deviceToken=").append(deviceToken)
                .append(", expiresInSeconds=").append(expiresInSeconds).append(", renewed="), renewed, ")");
    }
}
