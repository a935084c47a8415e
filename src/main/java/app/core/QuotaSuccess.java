/*
 * Success case of QuotaResult carrying a nullable quota; equality and hashing depend only on that
 * quota.
 */
package app.core;

/** 充值成功的结果，附带额度。 */
public final class QuotaSuccess implements QuotaResult {
    public final Long quota;

    public QuotaSuccess(Long quota) {
        this.quota = quota;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuotaSuccess)) return false;
        QuotaSuccess other = (QuotaSuccess) o;
        return AppUtilsKt2.objectsEqual(quota, other.quota);
    }

    @Override
    public final int hashCode() {
        // A null quota contributes 0, leaving the fixed constant as the whole hash.
        return -1624294310 + (quota == null ? 0 : quota.hashCode());
    }

    @Override
    public final String toString() {
        // The message text is fixed; only quota varies.
        return "Success(message=充值成功, quota=" + quota + ")";
    }
}
