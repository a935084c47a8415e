/*
 * Immutable value holding a quota, the amount used and a status, compared and hashed on all three
 * fields.
 */
package app.core;

/**
 * Cloud quota with the amount used and a status code.
 */
public final class CloudQuota {

    public final long quota;
    public final long usedQuota;
    public final int status;

    /**
     * Takes the status first, unlike the field order, so callers pass (status, quota, usedQuota).
     */
    public CloudQuota(int status, long quota, long usedQuota) {
        this.quota = quota;
        this.usedQuota = usedQuota;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudQuota)) {
            return false;
        }
        CloudQuota quota = (CloudQuota) obj;
        if (this.quota != quota.quota) {
            return false;
        }
        if (this.usedQuota != quota.usedQuota) {
            return false;
        }
        return this.status == quota.status;
    }

    @Override
    public final int hashCode() {
        // Seeds with the quota hash times 31, folds in usedQuota through
        // BackupUtils.combineLongHash, then adds the status hash.
        int hash = BackupUtils.combineLongHash(Long.hashCode(this.quota) * 31, 31, this.usedQuota);
        return Integer.hashCode(this.status) + hash;
    }

    @Override
    public final String toString() {
        return "AetherCloudQuota(quota=" + this.quota + ", usedQuota=" + this.usedQuota + ", status=" + this.status + ")";
    }

}
