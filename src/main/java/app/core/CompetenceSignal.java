/*
 * Immutable value type for a competence signal whose source and outcome are fixed constants, so
 * only the five string fields vary. The constructor rejects a blank ref, eventFingerprint or
 * provenanceKey, and equals, hashCode and toString all work over the same fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;
import app.core.fm1;

/**
 * Competence signal whose source is always {@link CompetenceSource#PROVENANCE_ONLY} and whose
 * outcome is always {@link CompetenceOutcome#UNKNOWN}. The ref, eventFingerprint and
 * provenanceKey must not be blank.
 */
public final class CompetenceSignal {

    /**
     * Nullable: the constructor never checks it, and equals and hashCode handle null here.
     */
    public final String capabilityId;
    public final String ref;
    public final String eventFingerprint;
    public final String provenanceKey;
    /**
     * Nullable like capabilityId; a null detail adds 0 to the hash.
     */
    public final String detail;

    public CompetenceSignal(String capabilityId, String ref, String eventFingerprint, String provenanceKey, String detail) {
        CompetenceSource source = CompetenceSource.PROVENANCE_ONLY;
        CompetenceOutcome outcome = CompetenceOutcome.UNKNOWN;
        Ll0.x(ref, "ref");
        Ll0.x(eventFingerprint, "eventFingerprint");
        Ll0.x(provenanceKey, "provenanceKey");
        this.capabilityId = capabilityId;
        this.ref = ref;
        this.eventFingerprint = eventFingerprint;
        this.provenanceKey = provenanceKey;
        this.detail = detail;
        // The blank checks run in the order ref, eventFingerprint, provenanceKey, so when several
        // are blank the exception names ref first; a throw means the object is never handed out.
        if (fm1.Z0(ref)) {
            throw new IllegalArgumentException("signal ref must not be blank");
        }
        if (fm1.Z0(eventFingerprint)) {
            throw new IllegalArgumentException("signal eventFingerprint must not be blank");
        }
        if (fm1.Z0(provenanceKey)) {
            throw new IllegalArgumentException("signal provenanceKey must not be blank");
        }
    }

    /**
     * Source and outcome are the same constants on every instance, so two signals are equal
     * exactly when capabilityId, ref, eventFingerprint, provenanceKey and detail all match, with
     * two nulls counting as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompetenceSignal)) {
            return false;
        }
        CompetenceSignal competenceSignal = (CompetenceSignal) other;
        competenceSignal.getClass();
        CompetenceSource source = CompetenceSource.PROVENANCE_ONLY;
        if (!Intrinsics.areEqual(this.capabilityId, competenceSignal.capabilityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ref, competenceSignal.ref)) {
            return false;
        }
        CompetenceOutcome outcome = CompetenceOutcome.UNKNOWN;
        if (!Intrinsics.areEqual(this.eventFingerprint, competenceSignal.eventFingerprint) || !Intrinsics.areEqual(this.provenanceKey, competenceSignal.provenanceKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, competenceSignal.detail)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the constant source and outcome hashes in among the fields, in field order with
     * multiplier 31, so equal signals always give the same hash.
     */
    @Override
    public final int hashCode() {
        int k = CompetenceSource.PROVENANCE_ONLY.hashCode() * 31;
        String str = this.capabilityId;
        // A null capabilityId contributes 0 before the ref hash is combined.
        int combineStringHash = BackupUtils.combineStringHash((k + (str == null ? 0 : str.hashCode())) * 31, 31, this.ref);
        int combineStringHash2 = BackupUtils.combineStringHash(BackupUtils.combineStringHash((CompetenceOutcome.UNKNOWN.hashCode() + combineStringHash) * 31, 31, this.eventFingerprint), 31, this.provenanceKey);
        String str3 = this.detail;
        return combineStringHash2 + (str3 != null ? str3.hashCode() : 0);
    }

    /**
     * Builds text of the form CompetenceSignal(source=PROVENANCE_ONLY, capabilityId=..., ref=...,
     * outcome=UNKNOWN, eventFingerprint=..., provenanceKey=..., detail=...); a null capabilityId
     * is appended as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompetenceSignal(source=");
        sb.append(CompetenceSource.PROVENANCE_ONLY);
        sb.append(", capabilityId=");
        sb.append(this.capabilityId);
        sb.append(", ref=");
        sb.append(this.ref);
        sb.append(", outcome=");
        sb.append(CompetenceOutcome.UNKNOWN);
        sb.append(", eventFingerprint=");
        sb.append(this.eventFingerprint);
        sb.append(", provenanceKey=");
        sb.append(this.provenanceKey);
        sb.append(", detail=");
        return StringBuilders.appendAndClose(sb, this.detail, ")");
    }
}
