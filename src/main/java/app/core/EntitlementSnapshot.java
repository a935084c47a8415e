/*
 * Holds one user's entitlements: a plan id, a list of entitlement keys, issue and expiry times, a
 * key id, a publish time, a signature schema and a base64 signature. The constructor stores every
 * argument as given. equals, hashCode and toString each walk all nine fields in the same order, so
 * two snapshots are equal only when every field matches, the signature included.
 */
package app.core;

import java.util.ArrayList;

public final class EntitlementSnapshot {
    public final String userId;
    public final String planId;
    /**
     * This is a raw list held by reference. The constructor keeps the caller's own list, so any
     * later change the caller makes to it also changes this snapshot's keys and hash.
     */
    public final ArrayList entitlementKeys;
    public final long issuedAt;
    public final long expiresAt;
    public final String kid;
    public final long publishedAt;
    public final String sigSchema;
    public final String signatureB64;

    public EntitlementSnapshot(String userId, String planId, ArrayList entitlementKeys, long issuedAt, long expiresAt, String kid, long publishedAt, String sigSchema, String signatureB64) {
        this.userId = userId;
        this.planId = planId;
        this.entitlementKeys = entitlementKeys;
        this.issuedAt = issuedAt;
        this.expiresAt = expiresAt;
        this.kid = kid;
        this.publishedAt = publishedAt;
        this.sigSchema = sigSchema;
        this.signatureB64 = signatureB64;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EntitlementSnapshot)) return false;
        EntitlementSnapshot other = (EntitlementSnapshot) obj;
        // Each String field is compared by calling equals on this object's value. A null field
        // here therefore throws NullPointerException, while a null field in other just yields
        // false.
        if (!this.userId.equals(other.userId)) return false;
        if (!planId.equals(other.planId)) return false;
        if (!entitlementKeys.equals(other.entitlementKeys)) return false;
        if (issuedAt != other.issuedAt) return false;
        if (expiresAt != other.expiresAt) return false;
        if (!kid.equals(other.kid)) return false;
        if (publishedAt != other.publishedAt) return false;
        if (!sigSchema.equals(other.sigSchema)) return false;
        if (!signatureB64.equals(other.signatureB64)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from userId's hash times 31. The running value, the multiplier 31 and
        // each next field then go to a helper in declaration order. signatureB64's hash is added
        // last, with no further multiply.
        int hash = userId.hashCode() * 31;
        hash = BackupUtils.combineStringHash(hash, 31, planId);
        hash = HashCodes.combineListHash(entitlementKeys, hash, 31);
        hash = HashCodes.combineLongHash(hash, 31, this.issuedAt);
        hash = HashCodes.combineLongHash(hash, 31, this.expiresAt);
        hash = BackupUtils.combineStringHash(hash, 31, kid);
        hash = HashCodes.combineLongHash(hash, 31, this.publishedAt);
        hash = BackupUtils.combineStringHash(hash, 31, sigSchema);
        return signatureB64.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EntitlementSnapshot(userId=");
        sb.append(userId);
        sb.append(", planId=").append(planId);
        sb.append(", entitlementKeys=").append(entitlementKeys);
        sb.append(", issuedAt=").append(issuedAt);
        sb.append(", expiresAt=").append(expiresAt);
        sb.append(", kid=").append(kid);
        sb.append(", publishedAt=").append(publishedAt);
        sb.append(", sigSchema=").append(sigSchema);
        sb.append(", signatureB64=");
        return StringBuilders.appendTail(sb, signatureB64, ")");
    }
}
