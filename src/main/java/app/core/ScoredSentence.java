/*
 * Immutable pair of a sentence text and an integer score, with value equality over both fields.
 */
package app.core;

public final class ScoredSentence {

    public final String text;
    public final int strongScore;

    public ScoredSentence(String text, int strongScore) {
        // The text must be non-null. The check runs before any field is set.
        AppUtilsKt2.checkParameterNotNull(text, "text");
        this.text = text;
        this.strongScore = strongScore;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScoredSentence)) {
            return false;
        }
        ScoredSentence other = (ScoredSentence) o;
        String thisText = this.text;
        String otherText = other.text;
        if (!AppUtilsKt2.objectsEqual(thisText, otherText)) {
            return false;
        }
        return this.strongScore == other.strongScore;
    }

    @Override
    public final int hashCode() {
        // Example: text "a" (hash 97) and score 2 give 97*31 + 2 = 3009.
        int result = this.text.hashCode() * 31;
        return Integer.hashCode(this.strongScore) + result;
    }

    @Override
    public final String toString() {
        // Example output: ScoredSentence(text=a, strongScore=2).
        StringBuilder sb = new StringBuilder("ScoredSentence(text=");
        sb.append(this.text);
        sb.append(", strongScore=");
        sb.append(this.strongScore);
        sb.append(")");
        return sb.toString();
    }
}
