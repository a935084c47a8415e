package app.core;

/** The soul body (SOUL.md) is mostly English and its word count is over the cap (6250). */
public final class EnglishOverLimit extends LengthResult {
    public EnglishOverLimit(int wordCount) { this.wordCount = wordCount; }

    public final int wordCount;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EnglishOverLimit)) return false;
        return wordCount == ((EnglishOverLimit) obj).wordCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(wordCount) * 31 + Integer.hashCode(6250);
    }

    @Override
    public String toString() {
        return ComposerUtils.appendIntAndString(new StringBuilder("EnglishOverLimit(words="), wordCount, ", cap=6250)");
    }
}
