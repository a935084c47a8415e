/*
 * An immutable value that describes a membership: plan id, entitlement keys, start and expiry
 * times, and two trial flags. Equality, hashing and the string form all compare or print every
 * field.
 */
package app.core;

import java.util.List;

public final class MembershipStatus {
    public final String planId;
    /**
     * Declared as Object, but the constructor only accepts a List, so equality depends on that
     * list's equals.
     */
    public final Object entitlementKeys;
    public final long startsAt;
    public final long expiresAt;
    public final boolean trial;
    public final boolean trialAvailable;

    /**
     * planId and entitlementKeys are dereferenced in equals and hashCode, so a null in either
     * makes those methods throw NullPointerException.
     */
    public MembershipStatus(String planId, List entitlementKeys, long startsAt, long expiresAt, boolean trial, boolean trialAvailable) {
        this.planId = planId;
        this.entitlementKeys = entitlementKeys;
        this.startsAt = startsAt;
        this.expiresAt = expiresAt;
        this.trial = trial;
        this.trialAvailable = trialAvailable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MembershipStatus)) {
            return false;
        }
        MembershipStatus membershipStatus = (MembershipStatus) o;
        // The two references are compared with equals and the longs and booleans by value. A
        // difference in any single field makes the instances unequal.
        if (!this.planId.equals(membershipStatus.planId) || !this.entitlementKeys.equals(membershipStatus.entitlementKeys) || this.startsAt != membershipStatus.startsAt || this.expiresAt != membershipStatus.expiresAt || this.trial != membershipStatus.trial || this.trialAvailable != membershipStatus.trialAvailable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from planId's hash times 31, then each helper folds in one more field with factor
        // 31, in the same order equals checks them. trialAvailable's hash is added last with no
        // multiplier.
        int hash = BackupUtils.combineBooleanHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(BackupUtils.combineObjectHash(this.planId.hashCode() * 31, 31, this.entitlementKeys), 31, this.startsAt), 31, this.expiresAt), 31, this.trial);
        return Boolean.hashCode(this.trialAvailable) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MembershipStatus(planId=");
        sb.append(this.planId);
        sb.append(", entitlementKeys=");
        sb.append(this.entitlementKeys);
        sb.append(", startsAt=");
        sb.append(this.startsAt);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", trial=");
        sb.append(this.trial);
        sb.append(", trialAvailable=");
        // The helper appends the final boolean and the closing parenthesis, giving for example
        // "MembershipStatus(planId=..., trialAvailable=true)".
        return FormatUtils.appendBooleanAndClose(sb, this.trialAvailable, ")");
    }
}
