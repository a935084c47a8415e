/*
 * Immutable value describing a recharge order: id, amount, optional quota, status text and
 * optional payment parameters. equals and hashCode cover all five fields, so two orders with the
 * same id but different status are not equal.
 */
package app.core;

public final class RechargeOrder {

    public final String orderId;
    public final double amountYuan;
    public final Long quota;
    public final String status;
    public final WeChatPayParams payParams;

    /**
     * Only orderId is null-checked; quota, status and payParams may be null.
     */
    public RechargeOrder(String orderId, double d, Long l, String str2, WeChatPayParams weChatPayParams) {
        AppUtilsKt.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
        this.amountYuan = d;
        this.quota = l;
        this.status = str2;
        this.payParams = weChatPayParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RechargeOrder)) {
            return false;
        }
        RechargeOrder aiRechargeOrder = (RechargeOrder) obj;
        // Double.compare makes NaN equal to NaN and keeps 0.0 distinct from -0.0, unlike ==.
        return AppUtilsKt.areEqual(this.orderId, aiRechargeOrder.orderId) && Double.compare(this.amountYuan, aiRechargeOrder.amountYuan) == 0 && AppUtilsKt.areEqual(this.quota, aiRechargeOrder.quota) && AppUtilsKt.areEqual(this.status, aiRechargeOrder.status) && AppUtilsKt.areEqual(this.payParams, aiRechargeOrder.payParams);
    }

    @Override
    public final int hashCode() {
        // Chains the fields with a multiplier of 31 in declaration order; null quota and payParams
        // each add 0.
        int hash = (Double.hashCode(this.amountYuan) + this.orderId.hashCode() * 31) * 31;
        Long quota = this.quota;
        int withStatus = MusicPlayerUtils.addHash((hash + (quota == null ? 0 : quota.hashCode())) * 31, 31, this.status);
        WeChatPayParams weChatPayParams = this.payParams;
        return withStatus + (weChatPayParams == null ? 0 : weChatPayParams.hashCode());
    }

    @Override
    public final String toString() {
        return "AiRechargeOrder(orderId=" + this.orderId + ", amountYuan=" + this.amountYuan + ", quota=" + this.quota + ", status=" + this.status + ", payParams=" + this.payParams + ")";
    }
}
