/*
 * Immutable record of where an experience came from: the source task and step ids, action keys,
 * evidence and verification ids, environment, model id and feedback. The constructor takes only
 * some fields plus a bitmask that swaps chosen arguments for defaults. The two fingerprints and
 * modelId are always null and userFeedback is always BackupTarget.empty. equals compares all ten
 * fields with null-safe equality, and hashCode folds all ten into a 31-based chain.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExperienceProvenance {
    public final String sourceTaskId;
    public final List sourceStepIds;
    public final List actionOccurrenceKeys;
    public final List evidenceIds;
    public final String evidenceFingerprint;
    public final List verificationIds;
    public final String verificationFingerprint;
    public final ExperienceEnvironment environment;
    public final String modelId;
    public final List userFeedback;

    // Each set bit in mask replaces the matching argument with its default value.
    public ExperienceProvenance(String sourceTaskId, ArrayList sourceStepIds, List actionOccurrenceKeys, List evidenceIds, List verificationIds, ExperienceEnvironment environment, int mask) {
        List stepIds = sourceStepIds;
        if ((mask & 1) != 0) {
            sourceTaskId = null;
        }
        // The same empty object serves as the default for every list field, including
        // userFeedback.
        BackupTarget empty = BackupTarget.empty;
        if ((mask & 2) != 0) {
            stepIds = empty;
        }
        if ((mask & 4) != 0) {
            actionOccurrenceKeys = empty;
        }
        if ((mask & 8) != 0) {
            evidenceIds = empty;
        }
        if ((mask & 0x20) != 0) {
            verificationIds = empty;
        }
        if ((mask & 0x80) != 0) {
            // The default environment is built fresh for each instance, not shared.
            environment = new ExperienceEnvironment(null, 7);
        }
        // The checks run after the defaults are applied, so a null list whose mask bit is set
        // passes, but a null with its bit clear throws.
        Intrinsics.checkNotNullParameter(stepIds, "sourceStepIds");
        Intrinsics.checkNotNullParameter(actionOccurrenceKeys, "actionOccurrenceKeys");
        Intrinsics.checkNotNullParameter(evidenceIds, "evidenceIds");
        Intrinsics.checkNotNullParameter(verificationIds, "verificationIds");
        Intrinsics.checkNotNullParameter(environment, "environment");
        this.sourceTaskId = sourceTaskId;
        this.sourceStepIds = stepIds;
        this.actionOccurrenceKeys = actionOccurrenceKeys;
        this.evidenceIds = evidenceIds;
        // There is no constructor parameter for the fingerprints or modelId, so they are always
        // null here.
        this.evidenceFingerprint = null;
        this.verificationIds = verificationIds;
        this.verificationFingerprint = null;
        this.environment = environment;
        this.modelId = null;
        this.userFeedback = empty;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExperienceProvenance)) {
            return false;
        }
        ExperienceProvenance experienceProvenance = (ExperienceProvenance) obj;
        if (!Intrinsics.areEqual(this.sourceTaskId, experienceProvenance.sourceTaskId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceStepIds, experienceProvenance.sourceStepIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionOccurrenceKeys, experienceProvenance.actionOccurrenceKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evidenceIds, experienceProvenance.evidenceIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evidenceFingerprint, experienceProvenance.evidenceFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verificationIds, experienceProvenance.verificationIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verificationFingerprint, experienceProvenance.verificationFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.environment, experienceProvenance.environment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelId, experienceProvenance.modelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userFeedback, experienceProvenance.userFeedback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.sourceTaskId;
        // Each step multiplies the running value by 31 before adding the next field's hash, and a
        // null string contributes 0.
        int e = Messages.mixHash(Messages.mixHash(Messages.mixHash((str == null ? 0 : str.hashCode()) * 31, 31, this.sourceStepIds), 31, this.actionOccurrenceKeys), 31, this.evidenceIds);
        String str2 = this.evidenceFingerprint;
        int e2 = Messages.mixHash((e + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.verificationIds);
        String str3 = this.verificationFingerprint;
        int h = (e2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        // environment is called directly without a null guard; the constructor check keeps it
        // non-null.
        int h1 = (this.environment.hashCode() + h) * 31;
        String str4 = this.modelId;
        int h2 = (h1 + (str4 != null ? str4.hashCode() : 0)) * 31;
        return this.userFeedback.hashCode() + h2;
    }

    @Override
    public final String toString() {
        // Nulls print as "null", and lists print through their own toString.
        return "ExperienceProvenance(sourceTaskId=" + this.sourceTaskId + ", sourceStepIds=" + this.sourceStepIds + ", actionOccurrenceKeys=" + this.actionOccurrenceKeys + ", evidenceIds=" + this.evidenceIds + ", evidenceFingerprint=" + this.evidenceFingerprint + ", verificationIds=" + this.verificationIds + ", verificationFingerprint=" + this.verificationFingerprint + ", environment=" + this.environment + ", modelId=" + this.modelId + ", userFeedback=" + this.userFeedback + ")";
    }
}
