/*
 * Holds four detection thresholds as a value object: three integer counts set to 3 and a
 * similarity value of 0.80. The only constructor takes no arguments, so every instance carries
 * these same numbers, and any two instances are equal and hash alike. Changing a threshold means
 * editing the constructor.
 */
package app.core;

public final class FailureConfig {
    public final int actionRepetitionThreshold;
    public final double semanticSimilarityThreshold;
    public final int semanticRepetitionThreshold;
    public final int noProgressThreshold;

    public FailureConfig() {
        this.actionRepetitionThreshold = 3;
        this.semanticSimilarityThreshold = 0.80;
        this.semanticRepetitionThreshold = 3;
        this.noProgressThreshold = 3;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FailureConfig)) {
            return false;
        }
        FailureConfig other = (FailureConfig) object;
        if (this.actionRepetitionThreshold != other.actionRepetitionThreshold) {
            return false;
        }
        // Double.compare rather than == keeps equals in step with Double.hashCode: NaN matches
        // NaN, while 0.0 and -0.0 differ.
        if (Double.compare(this.semanticSimilarityThreshold, other.semanticSimilarityThreshold) != 0) {
            return false;
        }
        if (this.semanticRepetitionThreshold != other.semanticRepetitionThreshold) {
            return false;
        }
        return this.noProgressThreshold == other.noProgressThreshold;
    }

    @Override
    public final int hashCode() {
        // Starts from the first count, folds in the similarity hash and the second count with
        // multiplier 31, then adds noProgressThreshold, covering the same four fields equals
        // reads.
        int result = Integer.hashCode(this.actionRepetitionThreshold);
        result = Strings.combineIntHash(
                this.semanticRepetitionThreshold,
                (Double.hashCode(this.semanticSimilarityThreshold) + result * 31) * 31,
                31
        );
        return Integer.hashCode(this.noProgressThreshold) + result;
    }

    @Override
    public final String toString() {
        // The fields are copied to locals and written as name=value pairs in declaration order.
        int action = this.actionRepetitionThreshold;
        double similarity = this.semanticSimilarityThreshold;
        int repetition = this.semanticRepetitionThreshold;
        int noProgress = this.noProgressThreshold;
        StringBuilder sb = new StringBuilder();
        sb.append("FailureConfig(");
        sb.append("actionRepetitionThreshold=");
        sb.append(action);
        sb.append(", ");
        sb.append("semanticSimilarityThreshold=");
        sb.append(similarity);
        sb.append(", ");
        sb.append("semanticRepetitionThreshold=");
        sb.append(repetition);
        sb.append(", ");
        sb.append("noProgressThreshold=");
        sb.append(noProgress);
        sb.append(")");
        return sb.toString();
    }
}
