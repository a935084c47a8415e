/*
 * Value record of one model invocation: its ids, model name and display name, three optional token
 * counts and a status. Equality, hashing and text form cover all eight fields.
 */
package app.core;

public final class InvocationUsage {
    /**
     * Token counts are nullable; null is stored as is, compares equal only to null and adds 0 to
     * the hash.
     */
    public final Integer inputTokens;
    public final String invocationId;

    public final Integer latestContextTokens;
    public final String modelDisplayName;
    public final String modelId;
    public final Integer outputTokens;
    public final String providerId;
    public final InvocationStatus status;

    /**
     * The four strings and the status are null-checked. The three Integer arguments map in order
     * to input, output and latest context tokens, and any of them may be null.
     */
    public InvocationUsage(String invocationId, String providerId, String modelId, String modelDisplayName, Integer num, Integer num2, Integer num3, InvocationStatus status) {
        Checks.checkParameter(invocationId, "invocationId");
        Checks.checkParameter(providerId, "providerId");
        Checks.checkParameter(modelId, "modelId");
        Checks.checkParameter(modelDisplayName, "modelDisplayName");
        Checks.checkParameter(status, "status");
        this.invocationId = invocationId;
        this.providerId = providerId;
        this.modelId = modelId;
        this.modelDisplayName = modelDisplayName;
        this.inputTokens = num;
        this.outputTokens = num2;
        this.latestContextTokens = num3;
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvocationUsage)) {
            return false;
        }
        InvocationUsage invocationUsage = (InvocationUsage) obj;
        // Strings and counts are compared with Checks.areEqual and status by identity; all eight
        // must match.
        return Checks.areEqual(this.invocationId, invocationUsage.invocationId) && Checks.areEqual(this.providerId, invocationUsage.providerId) && Checks.areEqual(this.modelId, invocationUsage.modelId) && Checks.areEqual(this.modelDisplayName, invocationUsage.modelDisplayName) && Checks.areEqual(this.inputTokens, invocationUsage.inputTokens) && Checks.areEqual(this.outputTokens, invocationUsage.outputTokens) && Checks.areEqual(this.latestContextTokens, invocationUsage.latestContextTokens) && this.status == invocationUsage.status;
    }

    public final int hashCode() {
        // Fields are folded in with a factor of 31 in the order invocationId, providerId, modelId,
        // modelDisplayName, then input, output and latest context tokens, and status is added last
        // without a multiply. For example, with string part S and all counts null, the result is S
        // × 31 × 31 × 31 + status hash, wrapping on int overflow.
        int iCombineStringHash = BackupUtils.combineStringHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.invocationId.hashCode() * 31, 31, this.providerId), 31, this.modelId), 31, this.modelDisplayName);
        Integer num = this.inputTokens;
        int iHashCode = (iCombineStringHash + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.outputTokens;
        int iHashCode2 = (iHashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.latestContextTokens;
        return this.status.hashCode() + ((iHashCode2 + (num3 != null ? num3.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // Gives InvocationUsage(invocationId=..., ..., status=...), with null counts printed as
        // null.
        return new StringBuilder("InvocationUsage(invocationId=").append(this.invocationId).append(", providerId=").append(this.providerId).append(", modelId=").append(this.modelId).append(", modelDisplayName=").append(this.modelDisplayName).append(", inputTokens=").append(this.inputTokens).append(", outputTokens=").append(this.outputTokens).append(", latestContextTokens=").append(this.latestContextTokens).append(", status=").append(this.status).append(')').toString();
    }
}
