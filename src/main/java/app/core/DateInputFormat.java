/*
 * Describes a typed date format: a pattern containing a delimiter character, that delimiter, and a
 * copy of the pattern with the delimiter replaced by the empty string. The copy is derived once in
 * the constructor.
 */
package app.core;

public final class DateInputFormat {
    public final String patternWithDelimiters;
    public final char delimiter;
    public final String patternWithoutDelimiters;

    public DateInputFormat(String patternWithDelimiters, char delimiter) {
        this.patternWithDelimiters = patternWithDelimiters;
        this.delimiter = delimiter;
        // For example, "dd/MM/yyyy" with '/' gives "ddMMyyyy". The copy is left out of equals and
        // hashCode because it follows from the other two fields.
        this.patternWithoutDelimiters = StringUtils2.replace(patternWithDelimiters, String.valueOf(delimiter), "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateInputFormat)) {
            return false;
        }
        DateInputFormat dateInputFormat = (DateInputFormat) obj;
        if (!AppUtilsKt2.objectsEqual(this.patternWithDelimiters, dateInputFormat.patternWithDelimiters)) {
            return false;
        }
        return this.delimiter == dateInputFormat.delimiter;
    }

    /**
     * Delimiter hash plus the pattern hash times 31; these are the same two fields that equals
     * compares.
     */
    @Override
    public final int hashCode() {
        return Character.hashCode(this.delimiter) + (this.patternWithDelimiters.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DateInputFormat(patternWithDelimiters=");
        sb.append(this.patternWithDelimiters);
        sb.append(", delimiter=");
        sb.append(this.delimiter);
        sb.append(")");
        return sb.toString();
    }
}
