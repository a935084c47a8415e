/*
 * Value holder for one nullable hypothesis string; equality, hashing and toString depend on that
 * string alone.
 */
package app.core;

public final class HypothesisSet implements Hypothesis {
    public final String hypothesis;

    @Override
    public final boolean equals(final Object o) {
        // Only another HypothesisSet can be equal; other Hypothesis types never are, even with the
        // same text.
        return this == o || (o instanceof HypothesisSet && AppUtilsKt2.objectsEqual(this.hypothesis, ((HypothesisSet)o).hypothesis));
    }

    @Override
    public final int hashCode() {
        final String hypothesis = this.hypothesis;
        int hashCode;
        // A null hypothesis hashes to 0.
        if (hypothesis == null) {
            hashCode = 0;
        }
        else {
            hashCode = hypothesis.hashCode();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("HypothesisSet(hypothesis=").append(this.hypothesis).append(")").toString();
    }

    public HypothesisSet(final String hypothesis) {
        this.hypothesis = hypothesis;
    }
}
