/*
 * Holds one correction result as an immutable value, with equality, hashing and text form over all
 * three fields; nothing here computes or checks the duration.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a correction: the corrected text, the model group that produced it and the duration.
 */
public final class CorrectionOutcome {

    public final String correctedText;

    public final String modelGroupUsed;

    public final int durationMs;

    public CorrectionOutcome(String correctedText, String modelGroupUsed, int durationMs) {
        // Both strings must be non-null, and checkNotNullParameter throws before any field is set,
        // so no partly built instance can escape.
        Intrinsics.checkNotNullParameter(correctedText, "correctedText");
        Intrinsics.checkNotNullParameter(modelGroupUsed, "modelGroupUsed");
        this.correctedText = correctedText;
        this.modelGroupUsed = modelGroupUsed;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CorrectionOutcome)) return false;
        CorrectionOutcome other = (CorrectionOutcome) o;
        if (!Intrinsics.areEqual(this.correctedText, other.correctedText)) return false;
        if (!Intrinsics.areEqual(this.modelGroupUsed, other.modelGroupUsed)) return false;
        if (this.durationMs != other.durationMs) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds correctedText, modelGroupUsed and durationMs in the same order that equals checks
        // them, with 31 as the step multiplier.
        int hash = BackupUtils.combineStringHash(this.correctedText.hashCode() * 31, 31, this.modelGroupUsed);
        return hash + Integer.hashCode(this.durationMs);
    }

    @Override
    public final String toString() {
        // The whole corrected text is printed, so a long correction gives an equally long string.
        return "CorrectionOutcome(correctedText=" + this.correctedText + ", modelGroupUsed=" + this.modelGroupUsed + ", durationMs=" + this.durationMs + ")";
    }
}
