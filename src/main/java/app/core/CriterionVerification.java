/*
 * Serializable record of one criterion check: the key, its status, a reason, an optional evidence
 * reference and a confidence value. One constructor serves deserialization and rejects input
 * missing any of the five properties. The other serves code and null-checks key, status and
 * reason. equals, hashCode and toString all walk the fields in the order key, status, reason,
 * evidenceRef, confidence.
 */
package app.core;

import com.priviren.app.agent.task.CriterionVerification$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CriterionVerification {
    /**
     * The array index follows property order; only status, at index 1, names its own serializer,
     * and the null slots fall back to default handling.
     */
    public static final KSerializer[] childSerializers = {null, CriterionStatus.Companion.serializer(), null, null, null};
    public static final CriterionVerification$Companion Companion = new CriterionVerification$Companion();
    public final double confidence;
    public final String evidenceRef;
    public final String key;
    public final String reason;
    public final CriterionStatus status;

    public CriterionVerification(
            int seenFields, String key, CriterionStatus status, String reason, String evidenceRef, double confidence) {
        // All five properties are required when deserializing
        if (31 != (seenFields & 0x1f)) {
            // Each bit of seenFields marks one decoded property. For example, 15 (evidenceRef's
            // bit missing) masks to 15, which is not 31, so the missing-field exception is thrown
            // using the CheckResultSerializer descriptor.
            PluginExceptionsKt.throwMissingFieldException(
                    seenFields, 31, CheckResultSerializer.INSTANCE.getDescriptor());
        }
        this.key = key;
        this.status = status;
        this.reason = reason;
        this.evidenceRef = evidenceRef;
        this.confidence = confidence;
    }

    /**
     * The parameter order is confidence, status, key, reason, evidenceRef. evidenceRef is not
     * checked, so it may be null.
     */
    public CriterionVerification(
            double d, CriterionStatus criterionStatus, String str, String str2, String str3) {
        AppUtilsKt2.checkParameterNotNull(str, "key");
        AppUtilsKt2.checkParameterNotNull(criterionStatus, "status");
        AppUtilsKt2.checkParameterNotNull(str2, "reason");
        this.key = str;
        this.status = criterionStatus;
        this.reason = str2;
        this.evidenceRef = str3;
        this.confidence = d;
    }

    public final String getReason() {
        return this.reason;
    }

    public final CriterionStatus getStatus() {
        return this.status;
    }

    public final boolean equals(Object obj) {
        boolean zObjectsEqual;
        String str;
        boolean zObjectsEqual2;
        String str2;
        boolean zObjectsEqual3;
        String str3;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CriterionVerification)) {
            return false;
        }
        CriterionVerification criterionVerification = (CriterionVerification) obj;
        String str5 = criterionVerification.key;
        str = this.key;
        zObjectsEqual = AppUtilsKt2.objectsEqual(str, str5);
        if (!zObjectsEqual) {
            return false;
        }
        // Status is compared by reference, not through objectsEqual.
        if (this.status != criterionVerification.status) {
            return false;
        }
        String str6 = criterionVerification.reason;
        str2 = this.reason;
        zObjectsEqual2 = AppUtilsKt2.objectsEqual(str2, str6);
        if (!zObjectsEqual2) {
            return false;
        }
        String str7 = criterionVerification.evidenceRef;
        str3 = this.evidenceRef;
        zObjectsEqual3 = AppUtilsKt2.objectsEqual(str3, str7);
        if (!zObjectsEqual3) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so equality is
        // exact on the stored bits of the value.
        return Double.compare(this.confidence, criterionVerification.confidence) == 0;
    }

    public final int hashCode() {
        int iHashCode;
        CriterionStatus criterionStatus;
        int iCombineStringHash;
        int iHashCode2;
        int iHashCode3;
        int iHashCode4;
        int iHashCode5;
        int iHashCode6;
        // The hash chains with multiplier 31 in field order: key, status, reason through
        // combineStringHash, then evidenceRef (a null contributes 0), then Double.hashCode of
        // confidence.
        iHashCode = this.key.hashCode() * 31;
        criterionStatus = this.status;
        iCombineStringHash = BackupUtils.combineStringHash((criterionStatus.hashCode() + iHashCode) * 31, 31, this.reason);
        iHashCode2 = iCombineStringHash * 31;
        String str = this.evidenceRef;
        iHashCode3 = iHashCode2 + (str == null ? 0 : str.hashCode());
        iHashCode4 = iHashCode3 * 31;
        iHashCode5 = Double.hashCode(this.confidence);
        iHashCode6 = iHashCode4 + iHashCode5;
        return iHashCode6;
    }

    public final String toString() {
        String str;
        CriterionStatus criterionStatus;
        String sbValueOf;
        String sbValueOf2;
        String sbValueOf3;
        String sbValueOf4;
        str = this.key;
        criterionStatus = this.status;
        sbValueOf = String.valueOf(criterionStatus);
        String str2 = this.reason;
        sbValueOf2 = String.valueOf(str2);
        String str3 = this.evidenceRef;
        sbValueOf3 = String.valueOf(str3);
        sbValueOf4 = String.valueOf(this.confidence);
        String sbStringPlus = sbValueOf4;
        // For example, the output is CriterionVerification(key=k1, status=…, reason=ok,
        // evidenceRef=null, confidence=0.9), and a null evidenceRef prints as null.
        String str4 = "CriterionVerification(key=" +
                str + ", status=" +
                sbValueOf +
                ", reason=" +
                sbValueOf2 +
                ", evidenceRef=" +
                sbValueOf3 +
                ", confidence=" +
                sbStringPlus +
                ")";
        return str4;
    }
}
