/*
 * Validated value naming one provenance source, the weight of its strongest signal and its
 * signals. The constructor rejects a null key, a blank key and an empty signal list. equals and
 * hashCode cover all three fields, with the weight compared by reference.
 */
package app.core;

import java.util.List;

/**
 * The signals one provenance source contributed, together with the weight of
 * its strongest signal. Immutable and equal-by-value.
 */
public final class ProvenanceContribution {
    public final String provenanceKey;
    public final SignalWeight strongestWeight;
    public final List signals;

    public ProvenanceContribution(String provenanceKey, SignalWeight strongestWeight, List signals) {
        AppUtilsKt2.requireParamNonNull(provenanceKey, "provenanceKey");
        this.provenanceKey = provenanceKey;
        this.strongestWeight = strongestWeight;
        this.signals = signals;
        // Fields are assigned before validation, but a failing check throws from the constructor,
        // so no invalid instance is returned.
        if (StringChecks.isBlank(provenanceKey)) {
            throw new IllegalArgumentException("provenanceKey must not be blank");
        }
        // A null signals list throws NullPointerException here rather than
        // IllegalArgumentException; strongestWeight is not checked, though hashCode needs it
        // non-null.
        if (signals.isEmpty()) {
            throw new IllegalArgumentException("a contribution must carry at least one signal");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProvenanceContribution)) {
            return false;
        }
        ProvenanceContribution other = (ProvenanceContribution) o;
        if (!AppUtilsKt2.objectsEqual(provenanceKey, other.provenanceKey)) {
            return false;
        }
        // The weight is compared with !=, so only the same SignalWeight instance counts as equal.
        if (strongestWeight != other.strongestWeight) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(signals, other.signals)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the three fields as (key * 31 + weight) * 31 + signals.
        int i = provenanceKey.hashCode() * 31;
        int i1 = (strongestWeight.hashCode() + i) * 31;
        return signals.hashCode() + i1;
    }

    @Override
    public final String toString() {
        return "ProvenanceContribution(provenanceKey=" + provenanceKey + ", strongestWeight=" + strongestWeight
                + ", signals=" + signals + ")";
    }
}
