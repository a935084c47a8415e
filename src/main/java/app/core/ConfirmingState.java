/*
 * Immutable order state for a payment awaiting confirmation. It carries an optional quota and a
 * required orderId. Equality and hashing use only these two fields, so the fixed message text
 * printed by toString never affects comparisons.
 */
package app.core;

public final class ConfirmingState implements OrderState {
    public final Long quota;
    public final String orderId;

    public ConfirmingState(Long quota, String orderId) {
        // orderId must be non-null, which lets hashCode call orderId.hashCode without a guard.
        AppUtilsKt2.checkParameterNotNull(orderId, "orderId");
        this.quota = quota;
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmingState)) {
            return false;
        }
        ConfirmingState other = (ConfirmingState) obj;
        return AppUtilsKt2.objectsEqual(this.quota, other.quota) && AppUtilsKt2.objectsEqual(this.orderId, other.orderId);
    }

    @Override
    public final int hashCode() {
        Long quota = this.quota;
        // A null quota contributes 0, and the sum with the constant seed is multiplied by 31
        // before orderId's hash is added.
        return ((-651678209 + (quota == null ? 0 : quota.hashCode())) * 31) + this.orderId.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendStrings(new StringBuilder("Confirming(message=支付确认中，若已扣款请点刷新, quota=").append(this.quota).append(", orderId="), this.orderId, ")");
    }
}
