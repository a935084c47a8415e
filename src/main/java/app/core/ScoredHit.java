/*
 * Value pair of a connector tool hit and an integer score, compared and hashed on both fields.
 */
package app.core;

public final class ScoredHit {
    public final ConnectorToolHit hit;
    public final int score;

    public ScoredHit(ConnectorToolHit hit, int score) {
        this.hit = hit;
        this.score = score;
    }

    @Override
    public final String toString() {
        return "ScoredHit(hit=" + this.hit + ", score=" + this.score + ")";
    }

    @Override
    public final int hashCode() {
        // hit must not be null here. For example, a hit hashing to 2 with score 5 gives 2 * 31 + 5
        // = 67.
        int hit_ = this.hit.hashCode();
        return hit_ * 31 + Integer.hashCode(this.score);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScoredHit)) {
            return false;
        } else {
            ScoredHit scored = (ScoredHit) other;
            if (!AppUtilsKt2.objectsEqual(this.hit, scored.hit)) {
                return false;
            } else if (this.score != scored.score) {
                return false;
            } else {
                return true;
            }
        }
    }
}
