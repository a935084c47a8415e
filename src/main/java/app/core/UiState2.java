/*
 * Immutable state snapshot that holds loading and login flags, lists of plans, products and
 * entitlement keys, a membership status and several status strings. Updates go through
 * copy$default, which builds a whole new instance and uses a bit mask to say which fields are kept
 * from the source. Equals, hashCode and toString cover the thirteen constructor values. Three
 * further fields repeat constructor arguments under second names.
 */
package app.core;

import java.util.List;

public final class UiState2 {
    public final boolean loading;
    public final boolean loggedIn;
    public final List plans;
    public final List upcoming;
    public final MembershipStatus status;
    public final List entitlementKeys;
    public final String freshness;
    public final boolean trialAvailable;
    public final boolean paymentConfigured;
    public final MarkerInterface install;
    public final List products;
    public final String installing;
    public final String message;
    /** The plan cards' names (ComposeLambda3 id 8) for paymentConfigured, upcoming and message. */
    public final boolean billingReady;
    public final List entitlements;
    public final String errorMessage;

    /**
     * plans, upcoming, entitlementKeys, freshness, install and products must be non-null, while
     * status, installing and message may be null, and hashCode allows for that.
     */
    public UiState2(boolean loading, boolean loggedIn, List plans, List upcoming, MembershipStatus status, List entitlementKeys, String freshness, boolean trialAvailable, boolean paymentConfigured, MarkerInterface install, List products, String installing, String message) {
        AppUtilsKt2.checkParameterNotNull(plans, "plans");
        AppUtilsKt2.checkParameterNotNull(upcoming, "upcoming");
        AppUtilsKt2.checkParameterNotNull(entitlementKeys, "entitlementKeys");
        AppUtilsKt2.checkParameterNotNull(freshness, "freshness");
        AppUtilsKt2.checkParameterNotNull(install, "install");
        AppUtilsKt2.checkParameterNotNull(products, "products");
        this.loading = loading;
        this.loggedIn = loggedIn;
        this.plans = plans;
        this.upcoming = upcoming;
        this.status = status;
        this.entitlementKeys = entitlementKeys;
        this.freshness = freshness;
        this.trialAvailable = trialAvailable;
        this.paymentConfigured = paymentConfigured;
        this.install = install;
        this.products = products;
        this.installing = installing;
        this.message = message;
        // billingReady, entitlements and errorMessage store the paymentConfigured, upcoming and
        // message arguments a second time. They therefore always match those fields and are left
        // out of equals, hashCode and toString.
        this.billingReady = paymentConfigured;
        this.entitlements = upcoming;
        this.errorMessage = message;
    }

    /**
     * A set mask bit keeps the source's field and a clear bit takes the passed argument: bit 1 is
     * loading, 2 is loggedIn, 4 is plans, 8 is upcoming, and so on up to 4096 for message.
     * Example: mask 8190 (every bit except 1) keeps all fields except loading, which comes from
     * the argument.
     */
    public static UiState2 copy$default(UiState2 uiState2, boolean loading, boolean loggedIn, List plans, List upcoming, MembershipStatus status, List entitlementKeys, String freshness, boolean trialAvailable, boolean paymentConfigured, MarkerInterface install, List products, String installing, String message, int mask) {
        boolean newLoading = (mask & 1) != 0 ? uiState2.loading : loading;
        boolean newLoggedIn = (mask & 2) != 0 ? uiState2.loggedIn : loggedIn;
        List newPlans = (mask & 4) != 0 ? uiState2.plans : plans;
        List newUpcoming = (mask & 8) != 0 ? uiState2.upcoming : upcoming;
        MembershipStatus newStatus = (mask & 16) != 0 ? uiState2.status : status;
        List newEntitlementKeys = (mask & 32) != 0 ? uiState2.entitlementKeys : entitlementKeys;
        String newFreshness = (mask & 64) != 0 ? uiState2.freshness : freshness;
        boolean newTrialAvailable = (mask & 128) != 0 ? uiState2.trialAvailable : trialAvailable;
        boolean newPaymentConfigured = (mask & 256) != 0 ? uiState2.paymentConfigured : paymentConfigured;
        MarkerInterface newInstall = (mask & 512) != 0 ? uiState2.install : install;
        List newProducts = (mask & 1024) != 0 ? uiState2.products : products;
        String newInstalling = (mask & 2048) != 0 ? uiState2.installing : installing;
        String newMessage = (mask & 4096) != 0 ? uiState2.message : message;
        // Dereferences the source so that a null source fails even when mask is 0 and no field has
        // been read yet.
        uiState2.getClass();
        // The non-null checks run on the merged values, so passing null for a required field whose
        // bit is clear fails here, before construction.
        AppUtilsKt2.checkParameterNotNull(newPlans, "plans");
        AppUtilsKt2.checkParameterNotNull(newUpcoming, "upcoming");
        AppUtilsKt2.checkParameterNotNull(newEntitlementKeys, "entitlementKeys");
        AppUtilsKt2.checkParameterNotNull(newFreshness, "freshness");
        AppUtilsKt2.checkParameterNotNull(newInstall, "install");
        AppUtilsKt2.checkParameterNotNull(newProducts, "products");
        return new UiState2(newLoading, newLoggedIn, newPlans, newUpcoming, newStatus, newEntitlementKeys, newFreshness, newTrialAvailable, newPaymentConfigured, newInstall, newProducts, newInstalling, newMessage);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState2)) {
            return false;
        }
        UiState2 uiState2 = (UiState2) obj;
        // Compares all thirteen constructor values, the primitives with == and the rest with
        // AppUtilsKt2.objectsEqual.
        return this.loading == uiState2.loading && this.loggedIn == uiState2.loggedIn && AppUtilsKt2.objectsEqual(this.plans, uiState2.plans) && AppUtilsKt2.objectsEqual(this.upcoming, uiState2.upcoming) && AppUtilsKt2.objectsEqual(this.status, uiState2.status) && AppUtilsKt2.objectsEqual(this.entitlementKeys, uiState2.entitlementKeys) && AppUtilsKt2.objectsEqual(this.freshness, uiState2.freshness) && this.trialAvailable == uiState2.trialAvailable && this.paymentConfigured == uiState2.paymentConfigured && AppUtilsKt2.objectsEqual(this.install, uiState2.install) && AppUtilsKt2.objectsEqual(this.products, uiState2.products) && AppUtilsKt2.objectsEqual(this.installing, uiState2.installing) && AppUtilsKt2.objectsEqual(this.message, uiState2.message);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 through the mix helpers; the
        // nullable status, installing and message add 0 when null instead of being dereferenced.
        int d = FormatUtils.mixHash(FormatUtils.mixHash(BackupUtils.mixBooleanHash(Boolean.hashCode(this.loading) * 31, 31, this.loggedIn), 31, this.plans), 31, this.upcoming);
        MembershipStatus membershipStatus = this.status;
        int hashCode = d + (membershipStatus == null ? 0 : membershipStatus.hashCode());
        int e = BackupUtils.mixBooleanHash(BackupUtils.mixBooleanHash(BackupUtils.mixValueHash(FormatUtils.mixHash(hashCode * 31, 31, this.entitlementKeys), 31, this.freshness), 31, this.trialAvailable), 31, this.paymentConfigured);
        // install is dereferenced directly because the constructor requires it to be non-null.
        int d2 = FormatUtils.mixHash((this.install.hashCode() + e) * 31, 31, this.products);
        String str = this.installing;
        int hashCode2 = (d2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.message;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints UiState(field=value, ...) for the thirteen constructor values and closes with ')'
        // after message.
        StringBuilder sb = new StringBuilder("UiState(loading=");
        sb.append(this.loading);
        sb.append(", loggedIn=");
        sb.append(this.loggedIn);
        sb.append(", plans=");
        sb.append(this.plans);
        sb.append(", upcoming=");
        sb.append(this.upcoming);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", entitlementKeys=");
        sb.append(this.entitlementKeys);
        sb.append(", freshness=");
        sb.append(this.freshness);
        sb.append(", trialAvailable=");
        sb.append(this.trialAvailable);
        sb.append(", paymentConfigured=");
        sb.append(this.paymentConfigured);
        sb.append(", install=");
        sb.append(this.install);
        sb.append(", products=");
        sb.append(this.products);
        sb.append(", installing=");
        sb.append(this.installing);
        sb.append(", message=");
        return StringBuilders.appendWithSuffix(sb, this.message, ")");
    }
}
