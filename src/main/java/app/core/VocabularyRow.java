/*
 * Holds one vocabulary entry as an immutable value. It has an id, a term, its phonetic key, a
 * locale, an optional part-of-speech tag and two counts, frequency and distinctDays. Equality,
 * hashing and the text form all cover the seven fields.
 */
package app.core;

public final class VocabularyRow {
    public final int distinctDays;
    public final int frequency;
    public final String id;
    public final String locale;
    public final String phoneticKey;
    public final String posTag;
    public final String term;

    public VocabularyRow(String id, String term, String phoneticKey, String locale, String posTag, int frequency, int distinctDays) {
        this.id = id;
        this.term = term;
        this.phoneticKey = phoneticKey;
        this.locale = locale;
        this.posTag = posTag;
        this.frequency = frequency;
        this.distinctDays = distinctDays;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VocabularyRow)) {
            return false;
        }
        VocabularyRow vocabularyRow = (VocabularyRow) other;
        // Compares every field: the strings through RuntimeChecks.objectsEqual and the two counts
        // with ==. Two rows match only when all seven agree.
        return RuntimeChecks.objectsEqual(this.id, vocabularyRow.id) && RuntimeChecks.objectsEqual(this.term, vocabularyRow.term) && RuntimeChecks.objectsEqual(this.phoneticKey, vocabularyRow.phoneticKey) && RuntimeChecks.objectsEqual(this.locale, vocabularyRow.locale) && RuntimeChecks.objectsEqual(this.posTag, vocabularyRow.posTag) && this.frequency == vocabularyRow.frequency && this.distinctDays == vocabularyRow.distinctDays;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31 and chains term, phoneticKey and locale with multiplier
        // 31. id.hashCode() is called directly, so a null id throws NullPointerException.
        int hash = Hashing.combineStringHash(Hashing.combineStringHash(Hashing.combineStringHash(this.id.hashCode() * 31, 31, this.term), 31, this.phoneticKey), 31, this.locale);
        // posTag gets an explicit null check here and adds 0 to the hash when it is null.
        String str = this.posTag;
        // Folds in frequency, then adds the hash of distinctDays last. Integer.hashCode of an int
        // is the int itself, so a distinctDays of 3 adds exactly 3.
        return Integer.hashCode(this.distinctDays) + IntHashing.combineIntHash(this.frequency, (hash + (str == null ? 0 : str.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VocabularyRow(id=");
        sb.append(this.id);
        sb.append(", term=");
        sb.append(this.term);
        sb.append(", phoneticKey=");
        sb.append(this.phoneticKey);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", posTag=");
        sb.append(this.posTag);
        sb.append(", frequency=");
        sb.append(this.frequency);
        sb.append(", distinctDays=");
        // Ends the text with distinctDays and a closing parenthesis, for example "…,
        // distinctDays=3)".
        return CompositionHelpers.finishWithInt(sb, this.distinctDays, ")");
    }
}
