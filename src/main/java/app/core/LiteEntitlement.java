/*
 * Describes a free-trial entitlement: whether the trial was used, the days remaining, the plan id
 * and a price in cents. The type can render that price as a yuan-per-month label and pick a status
 * line for an active or ended trial, with value equality over all four fields.
 */
package app.core;

import java.math.BigDecimal;

/** Free-trial entitlement. */
public final class LiteEntitlement {
    /**
     * The default has no trial days left, a price of 600 cents, the lite_monthly plan and the
     * trial already used, so statusText gives the ended-trial text.
     */
    public static final LiteEntitlement DEFAULT =
            new LiteEntitlement(0, 600, "lite_monthly", true);

    public final boolean trialUsed;
    public final int trialRemainingDays;
    public final String planId;
    public final int priceCents;

    public LiteEntitlement(int trialRemainingDays, int priceCents, String planId,
                           boolean trialUsed) {
        super();
        this.trialUsed = trialUsed;
        this.trialRemainingDays = trialRemainingDays;
        this.planId = planId;
        this.priceCents = priceCents;
    }

    /** ¥6/月 */
    public final String formattedPrice() {
        Object companion = LiteEntitlementCompanion.INSTANCE;
        // Negative prices are clamped to 0, so -50 formats as ¥0/月.
        int cents = this.priceCents < 0 ? 0 : this.priceCents;
        BigDecimal amount = new BigDecimal(cents).movePointLeft(2);
        // Whole amounts drop the decimals and others keep two; for example, 600 becomes 6.00, then
        // "6", and 650 becomes "6.50". Neither setScale call ever needs rounding, because
        // movePointLeft(2) already gives scale 2 and the whole-amount branch has only zero
        // fractional digits.
        String price = (cents % 100 == 0) ? amount.setScale(0).toPlainString()
                : amount.setScale(2).toPlainString();
        return StringBuilders.concat("\u00a5", price, "/\u6708");
    }

    public final String statusText() {
        // The trial counts as active only when it is unused and more than 0 days remain; then the
        // day count is placed between two fixed strings. Otherwise a fixed message is built around
        // formattedPrice().
        return (!this.trialUsed && this.trialRemainingDays > 0)
                ? FormatUtils.surround(this.trialRemainingDays, "\u8bd5\u7528\u4e2d \u00b7 \u5269\u4f59 ", " \u5929")
                : StringBuilders.concat("\u8bd5\u7528\u5df2\u7ed3\u675f\uff0c", formattedPrice(), " \u7ee7\u7eed\u4f7f\u7528");
    }

	@Override
	public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LiteEntitlement)) {
            return false;
        } else {
            LiteEntitlement other = (LiteEntitlement)o;
            if (this.trialUsed != other.trialUsed) {
                return false;
            } else if (this.trialRemainingDays != other.trialRemainingDays) {
                return false;
            } else if (!AppUtilsKt2.objectsEqual(this.planId,
			                other.planId)) {
                return false;
            } else {
                return this.priceCents == other.priceCents;
            }
        }
    }

	@Override
	public final int hashCode() {
        int result = Boolean.hashCode(this.trialUsed) * 31;
        // The fields are mixed in the same order as equals, with factor 31, so equal entitlements
        // always hash alike.
        result = BackupUtils.combineStringHash(Strings.combineIntHash(this.trialRemainingDays, result, 31), 31, this.planId);
        return Integer.hashCode(this.priceCents) + result;
    }

	@Override
	public final String toString() {
        return "LiteEntitlement(trialUsed=" + this.trialUsed + ", trialRemainingDays=" + this.trialRemainingDays + ", planId=" + this.planId + ", priceCents=" + this.priceCents + ")";
    }
}
