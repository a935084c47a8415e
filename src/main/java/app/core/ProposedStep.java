/*
 * Immutable value record describing one proposed step and how its result would be checked.
 * Equality, hashing and the text form use every field in declaration order, so steps built from
 * equal values compare equal and share a hash.
 */
package app.core;

import java.util.List;

public final class ProposedStep {
    public final String id;
    public final String description;
    public final Object dependencies;
    public final String expectedOutcome;
    public final SuccessCriterion verification;
    public final boolean verificationMalformed;

    public ProposedStep(String id, String description, List<String> dependencies, String expectedOutcome,
                        SuccessCriterion verification, boolean verificationMalformed) {
        this.id = id;
        this.description = description;
        this.dependencies = dependencies;
        this.expectedOutcome = expectedOutcome;
        this.verification = verification;
        this.verificationMalformed = verificationMalformed;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProposedStep)) return false;
        ProposedStep other = (ProposedStep) obj;
        // The id and verification may be null, so they go through the null-tolerant helper;
        // description, dependencies and expectedOutcome are compared with equals and must be
        // non-null here.
        if (!AppUtilsKt2.objectsEqual(id, other.id)) return false;
        if (!description.equals(other.description)) return false;
        if (!dependencies.equals(other.dependencies)) return false;
        if (!expectedOutcome.equals(other.expectedOutcome)) return false;
        if (!AppUtilsKt2.objectsEqual(verification, other.verification)) return false;
        return verificationMalformed == other.verificationMalformed;
    }

    /**
     * Folds the fields in the order equals checks them, using 31 as the multiplier and 0 for a
     * null id or verification, so equal steps give equal hashes.
     */
    public int hashCode() {
        int hashCode = id == null ? 0 : id.hashCode();
        int hashCodeC = BackupUtils.mixObjectHash(
                BackupUtils.mixStringHash(hashCode * 31, 31, description),
                31,
                dependencies
        );
        int hashCodeD = BackupUtils.mixStringHash(hashCodeC, 31, expectedOutcome);
        int vHc = verification == null ? 0 : verification.hashCode();
        // The last step adds the verification hash, multiplies by 31 and adds the flag's hash; for
        // example, vHc 0 with the flag false gives hashCodeD times 31 plus 1237.
        int hashCodeF = (hashCodeD + vHc) * 31 + Boolean.hashCode(verificationMalformed);
        return hashCodeF;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ProposedStep(id=");
        sb.append(id);
        sb.append(", description=");
        sb.append(description);
        sb.append(", dependencies=");
        sb.append(dependencies);
        sb.append(", expectedOutcome=");
        sb.append(expectedOutcome);
        sb.append(", verification=");
        sb.append(verification);
        sb.append(", verificationMalformed=");
        return FormatUtils.finishToString(sb, verificationMalformed, ")");
    }
}
