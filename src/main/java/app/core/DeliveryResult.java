/*
 * Value for one destination's backup delivery; equals, hashCode and toString all use the three
 * fields. The second constructor is the decoding path: DeliveryResultSerializer.deserialize passes
 * a bit mask of the elements it read, and decoding fails when destination or delivered is missing.
 */
package app.core;

import com.priviren.app.backup.BackupHistory$DestinationOutcome$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Outcome of delivering one backup package to one destination; reason tells why a delivery
 * failed.
 */
@Serializable
public final class DeliveryResult {
    public static final BackupHistory$DestinationOutcome$Companion Companion = new BackupHistory$DestinationOutcome$Companion();
    public final String destination;
    public final boolean delivered;
    public final String reason;

    public DeliveryResult(String destination, boolean delivered, String reason) {
        AppUtilsKt2.checkParameterNotNull(destination, "destination");
        this.destination = destination;
        this.delivered = delivered;
        this.reason = reason;
    }

    /** Decoding constructor: destination and delivered are required; reason defaults to null. */
    public DeliveryResult(int seen, String destination, boolean delivered, String reason) {
        // Bits 0 and 1 stand for destination and delivered. For example, seen 5 (binary 101) lacks
        // delivered: 5 & 3 is 1, not 3, so the missing-field exception is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, DeliveryResultSerializer.INSTANCE.getDescriptor());
        }
        this.destination = destination;
        this.delivered = delivered;
        // Without bit 2 the reason argument is ignored, so an absent reason reads as null.
        this.reason = (seen & 4) == 0 ? null : reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveryResult)) {
            return false;
        }
        DeliveryResult other = (DeliveryResult) obj;
        return AppUtilsKt2.objectsEqual(this.destination, other.destination) && this.delivered == other.delivered && AppUtilsKt2.objectsEqual(this.reason, other.reason);
    }

    @Override
    public final int hashCode() {
        // A null reason adds 0, so a result without a reason still hashes.
        return ((this.destination.hashCode() * 31) + Boolean.hashCode(this.delivered)) * 31 + (this.reason == null ? 0 : this.reason.hashCode());
    }

    @Override
    public final String toString() {
        return "DestinationOutcome(destination=" + this.destination + ", delivered=" + this.delivered + ", reason=" + this.reason + ")";
    }
}
