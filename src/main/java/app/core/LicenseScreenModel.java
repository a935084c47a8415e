/*
 * Immutable value model for a license screen: a status kind, two int text values, optional license
 * details and seven show flags. equals, hashCode and toString each cover all sixteen fields in
 * declaration order. Two models are therefore equal only when every field matches, and equal
 * models hash alike.
 */
package app.core;

import java.util.List;

public final class LicenseScreenModel {
    /**
     * Must be non-null, because hashCode calls kind.hashCode() directly.
     */
    public final LicenseStatus kind;
    public final int statusTextRes;
    public final int activationButtonRes;
    public final String licenseId;
    /**
     * Must be non-null, because equals and hashCode use it without a null check; the list's own
     * equals decides how elements compare.
     */
    public final List features;
    /**
     * Nullable, like licenseId, trialDaysLeft, fingerprint and reasonTextRes; these compare
     * through AppUtilsKt2.objectsEqual and add 0 to the hash when null.
     */
    public final Long expiresAt;
    public final Integer trialDaysLeft;
    public final String fingerprint;
    public final Integer reasonTextRes;
    /**
     * The seven show flags take part in equality, so models that differ only in which parts are
     * visible are unequal.
     */
    public final boolean showLicenseId;
    public final boolean showFeatures;
    public final boolean showExpiresAt;
    public final boolean showTrialEntitlement;
    public final boolean showFingerprint;
    public final boolean showPurchase;
    public final boolean showActivation;

    /**
     * Stores every argument as given, with no checks and without copying the features list.
     */
    public LicenseScreenModel(LicenseStatus kind, int statusTextRes, int activationButtonRes, String licenseId, List features, Long expiresAt, Integer trialDaysLeft, String fingerprint, Integer reasonTextRes, boolean showLicenseId, boolean showFeatures, boolean showExpiresAt, boolean showTrialEntitlement, boolean showFingerprint, boolean showPurchase, boolean showActivation) {
        this.kind = kind;
        this.statusTextRes = statusTextRes;
        this.activationButtonRes = activationButtonRes;
        this.licenseId = licenseId;
        this.features = features;
        this.expiresAt = expiresAt;
        this.trialDaysLeft = trialDaysLeft;
        this.fingerprint = fingerprint;
        this.reasonTextRes = reasonTextRes;
        this.showLicenseId = showLicenseId;
        this.showFeatures = showFeatures;
        this.showExpiresAt = showExpiresAt;
        this.showTrialEntitlement = showTrialEntitlement;
        this.showFingerprint = showFingerprint;
        this.showPurchase = showPurchase;
        this.showActivation = showActivation;
    }

    /**
     * @param other The object to compare with this instance.
     * @return true if the specified object is equal to this instance; false otherwise.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference skips every field check.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicenseScreenModel)) {
            return false;
        }
        LicenseScreenModel that = (LicenseScreenModel) other;
        LicenseStatus otherKind = that.kind;
        // kind is compared by reference with !=, not with equals.
        if (this.kind != otherKind) {
            return false;
        }
        if (this.statusTextRes != that.statusTextRes) {
            return false;
        }
        if (this.activationButtonRes != that.activationButtonRes) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.licenseId, that.licenseId)) {
            return false;
        }
        // Called on this.features with no null guard, unlike the nullable fields around it.
        if (!this.features.equals(that.features)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.expiresAt, that.expiresAt)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.trialDaysLeft, that.trialDaysLeft)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.fingerprint, that.fingerprint)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.reasonTextRes, that.reasonTextRes)) {
            return false;
        }
        // The flags are compared last, after every reference field has matched.
        if (this.showLicenseId != that.showLicenseId) {
            return false;
        }
        if (this.showFeatures != that.showFeatures) {
            return false;
        }
        if (this.showExpiresAt != that.showExpiresAt) {
            return false;
        }
        if (this.showTrialEntitlement != that.showTrialEntitlement) {
            return false;
        }
        if (this.showFingerprint != that.showFingerprint) {
            return false;
        }
        if (this.showPurchase != that.showPurchase) {
            return false;
        }
        return this.showActivation == that.showActivation;
    }

    /**
     * @return a hash code value for this instance.
     */
    @Override
    public final int hashCode() {
        // Seeds the running hash with kind's hash times 31; each later field is added and the sum
        // is multiplied by 31 again.
        int hash = this.kind.hashCode() * 31;
        int statusHash = Strings.combineIntHash(this.statusTextRes, hash, 31);
        int activationHash = Strings.combineIntHash(this.activationButtonRes, statusHash, 31);
        String licenseId = this.licenseId;
        int featuresHash = FormatUtils.combineHash((activationHash + (licenseId == null ? 0 : licenseId.hashCode())) * 31, 31, this.features);
        Long expiresAt = this.expiresAt;
        // Worked example: with expiresAt null this is featuresHash * 31; with a value it is
        // (featuresHash + expiresAt.hashCode()) * 31.
        int expiresHash = (featuresHash + (expiresAt == null ? 0 : expiresAt.hashCode())) * 31;
        Integer trialDaysLeft = this.trialDaysLeft;
        int trialHash = (expiresHash + (trialDaysLeft == null ? 0 : trialDaysLeft.hashCode())) * 31;
        String fingerprint = this.fingerprint;
        int fingerprintHash = (trialHash + (fingerprint == null ? 0 : fingerprint.hashCode())) * 31;
        Integer reasonTextRes = this.reasonTextRes;
        // Folds six of the seven flags through nested combineBooleanHash calls, innermost first,
        // starting from the fingerprint and reasonTextRes step.
        int flagsHash = BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash((fingerprintHash + (reasonTextRes != null ? reasonTextRes.hashCode() : 0)) * 31, 31, this.showLicenseId), 31, this.showFeatures), 31, this.showExpiresAt), 31, this.showTrialEntitlement), 31, this.showFingerprint), 31, this.showPurchase);
        // The last flag is added without a further multiply, which ends the chain.
        return Boolean.hashCode(this.showActivation) + flagsHash;
    }

    /**
     * @return a string representation of this instance.
     */
    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order and ends with showActivation and a
        // closing parenthesis.
        return FormatUtils.appendAndClose(new StringBuilder("LicenseScreenModel(kind=").append(this.kind).append(", statusTextRes=").append(this.statusTextRes).append(", activationButtonRes=").append(this.activationButtonRes).append(", licenseId=").append(this.licenseId).append(", features=").append(this.features).append(", expiresAt=").append(this.expiresAt).append(", trialDaysLeft=").append(this.trialDaysLeft).append(", fingerprint=").append(this.fingerprint).append(", reasonTextRes=").append(this.reasonTextRes).append(", showLicenseId=").append(this.showLicenseId).append(", showFeatures=").append(this.showFeatures).append(", showExpiresAt=").append(this.showExpiresAt).append(", showTrialEntitlement=").append(this.showTrialEntitlement).append(", showFingerprint=").append(this.showFingerprint).append(", showPurchase=").append(this.showPurchase).append(", showActivation="), this.showActivation, ")");
    }
}
