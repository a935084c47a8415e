/*
 * Immutable pair of a status string and an optional quota; equals, hashCode and toString all use
 * both values.
 */
package app.core;

public final class QuotaStatus implements QuotaResult {
    public final String status;
    public final Long quota;

    /**
     * Takes the quota before the status, the reverse of the field order.
     */
    public QuotaStatus(Long l, String status) {
        this.status = status;
        this.quota = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuotaStatus)) {
            return false;
        }
        QuotaStatus qbVar = (QuotaStatus) obj;
        if (!AppUtilsKt2.objectsEqual(this.status, qbVar.status)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.quota, qbVar.quota);
    }

    /**
     * Calls hashCode on status directly, so status must not be null here; a null quota adds zero.
     */
    @Override
    public final int hashCode() {
        int iHashCode = this.status.hashCode() * 31;
        Long l = this.quota;
        return iHashCode + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "Ok(status=" + this.status + ", quota=" + this.quota + ")";
    }
}
