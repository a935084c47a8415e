package app.core;

import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * What the task verifier has found so far: each criterion's latest result by its key (results, also
 * read as criteria) and whether a replan is running (activeReplan, also read as replanInProgress).
 * Serialized by VerificationStateSerializer; both fields are optional there.
 */
public final class VerificationState {
    public static final VerificationState$Companion Companion = new VerificationState$Companion();

    /** Child serializers by element index: results, then activeReplan (a plain boolean). */
    public static final KSerializer[] serializers = {new LinkedHashMapSerializer(StringSerializer.INSTANCE, CheckResultSerializer.INSTANCE), null};

    public final Map results;
    public final Map criteria;
    public final boolean activeReplan;
    public final boolean replanInProgress;

    public VerificationState(Map results, boolean activeReplan) {
        this.results = results;
        this.criteria = results;
        this.activeReplan = activeReplan;
        this.replanInProgress = activeReplan;
    }

    /** Deserialization constructor: bit 1 of presenceMask marks results, bit 2 activeReplan; absent ones take their defaults. */
    public VerificationState(int presenceMask, Map results, boolean activeReplan) {
        this((presenceMask & 1) == 0 ? java.util.Collections.emptyMap() : results, (presenceMask & 2) != 0 && activeReplan);
    }

    public final Map getCriteria() {
        return this.criteria;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerificationState)) {
            return false;
        }
        VerificationState o = (VerificationState) other;
        return this.results.equals(o.results) && this.activeReplan == o.activeReplan;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.activeReplan) + this.results.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "VerificationState(results=" + this.results + ", activeReplan=" + this.activeReplan + ")";
    }
}
